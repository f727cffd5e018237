/*
 * Shows the details of one event passed as the "data" intent extra: header and cover image, time
 * range, team member avatars, up to two vote rows and an hour/count picker. onCreate decides
 * isOwner before loadTeamMembers runs, because the number of avatars and the invite slot depend on
 * it. loadTeamMembers stores groupInfo and then requests the friend list. The activity registers
 * with EventBusHelper in onCreate and unregisters in onDestroy. onEvent reacts to event ids 2, 3,
 * 4, 6 and 8 by sending invitations, updating the description, swapping the cover image, finishing
 * or reloading votes. calendar and count are shared with the time listeners and are shown by
 * updateTimeAndCount.
 */
package com.caltarel.remind.activity.event;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.DateUtils;
import app.util.ToastUtils;

import app.view.finder.ViewFinder;

import app.statusbar.StatusBarUtils;

import app.common.RemindUtils;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import app.remind.listener2.BaseActivity;

import databinding.ActivityEventInfoBinding;

import com.bumptech.glide.Glide;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.GroupInfo;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.event.EventInfo;
import com.caltarel.remind.bean.event.TeamInvitationUserRQ;
import com.caltarel.remind.bean.event.VoteData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.RoundLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.event.listener.CoverOpenListener;
import app.event.listener.AllVoteListener;
import app.event.listener.EventInfoCheckedChangeListener;
import app.event.listener.EventInfoCreateVoteClick;
import app.event.listener.EventInfoDecreaseTimeClick;
import app.event.listener.EventInfoFriendObserver;
import app.event.listener.EventInfoIncreaseTimeClick;
import app.event.listener.EventInfoInviteClick;
import app.event.listener.EventInfoRefreshObserver;
import app.event.listener.EventInfoShareLocationClick;
import app.event.listener.InfoCloseListener;
import app.event.listener.InfoDescriptionClickListener;
import app.event.listener.InfoDescriptionOpenListener;
import app.event.listener.InfoScrollListener;
import app.event.listener.InfoTouchListener;
import app.event.listener.JoinTeamListener;
import app.event.listener.NumberOpenListener;
import app.event.listener.VoteItemClickListener;

public class EventInfoActivity extends BaseActivity implements EventSubscriber {

    public ActivityEventInfoBinding binding;

    /**
     * Read from the intent in onCreate and may be null there; onCreate only calls loadTeamMembers
     * and loadVotes when it is non-null.
     */
    public EventInfo eventInfo;

    /**
     * Set to the current time plus one hour in onCreate and shown by updateTimeAndCount.
     */
    public Calendar calendar;
    /**
     * Cached on the first call to setContentMargin and reused for every later margin change.
     */
    public RelativeLayout.LayoutParams contentLayoutParams;

    /**
     * Holds the last successful team member response; null until loadTeamMembers gets one.
     */
    public GroupInfo groupInfo;

    /**
     * Shown in tipText; updateTimeAndCount greys the decrease button at 1 and the increase button
     * at 24 or more.
     */
    public int count = 1;

    /**
     * True only when the event creator id equals the logged-in user's id, as checked in onCreate.
     */
    public boolean isOwner = false;

    public Rect rect = new Rect();
    public int[] location = new int[2];

    /**
     * Inflates one vote row and appends it to footerLayout; loadVotes calls it at most twice per
     * load.
     */
    public static void addVoteView(EventInfoActivity activity, VoteData data) {

        View inflate = LayoutInflater.from(activity).inflate(2131493113, null);

        LinearLayout itemLayout = inflate.findViewById(2131296842);
        TextView vote = inflate.findViewById(2131297739);
        TextView voteNumber = inflate.findViewById(2131297736);
        RoundLayout voteLayout = inflate.findViewById(2131296862);
        ImageView icon = inflate.findViewById(2131297733);

        // only real votes (those with a create time) show their details
        if (data.getCreateTime() != null) {
            vote.setText(data.getName());
            // Rows for votes without a create time keep the inflated layout's own text, colour and
            // visibility.
            vote.setTextColor(Color.parseColor("#040D37"));

            // Shows the remaining count: total 10 with 3 hits displays 7.
            voteNumber.setText(String.valueOf(data.getTotal() - data.getHits()));

            voteLayout.setVisibility(View.VISIBLE);

            Glide.with(activity).load(data.getHeadPic()).into(icon);
        }

        // Every row, template or real, gets a click listener that carries its own VoteData.
        itemLayout.setOnClickListener(new VoteItemClickListener(activity, data));

        activity.binding.footerLayout.addView(inflate);
    }

    /**
     * Appends one member's avatar to the member row. The null entry is the owner's slot for
     * inviting friends.
     */
    public static void addMemberView(EventInfoActivity activity, GroupInfo.UserInfoDtoListDTO member) {
        ImageView avatar = new ImageView(activity);
        // Each avatar is a 32dp square with a 6dp end margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.dpToPx(32), activity.dpToPx(32));
        params.setMarginEnd(activity.dpToPx(6));
        avatar.setBackgroundColor(Color.parseColor("#E5E8F0"));
        if (member == null) {
            avatar.setImageResource(R.mipmap.ic_add);
            avatar.setOnClickListener(new EventInfoInviteClick(activity));
        } else if (TextUtils.isEmpty(member.getHeadPic())) {
            avatar.setImageResource(R.mipmap.ic_label_default_avatar);
        } else {
            Glide.with(activity).load(member.getHeadPic()).into(avatar);
        }
        activity.binding.memberLayout.addView(avatar, params);
    }

    /**
     * Moves roundContainer by a left margin. A margin of 0 gives square corners, and any other
     * value, such as 40, sets square corners to false.
     */
    public static void setContentMargin(EventInfoActivity activity, int left) {
        if (activity.contentLayoutParams == null) {
            activity.contentLayoutParams =
                    (RelativeLayout.LayoutParams) activity.binding.roundContainer.getLayoutParams();
        }
        activity.contentLayoutParams.setMargins(left, 0, 0, 0);
        activity.binding.roundContainer.setLayoutParams(activity.contentLayoutParams);

        activity.binding.roundContainer.setSquareCorners(left == 0);
    }

    @Override
    public final void onEvent(EventData event) {
        // Event id 2 carries the friends picked for invitation; only the owner acts on it.
        if (event.getEventId() == 2) {
            if (isOwner) {
                List<String> userIds = new ArrayList<>();
                // The payload for this id is cast to a List of FriendInfo without a check.
                for (FriendInfo friend : (List<FriendInfo>) event.getData()) {
                    userIds.add(friend.getFriendId());
                }
                TeamInvitationUserRQ team = new TeamInvitationUserRQ();
                // Friend ids are sent as one comma-joined string: ids a and b become "a,b".
                team.setUserId(TextUtils.join(",", userIds));
                team.setTeamId(eventInfo.getId());
                // The sign is generated from the request after the user and team ids are filled
                // in, so it is set last.
                String sign = RemindUtils.generateSign(team);
                team.setSign(sign);
                // A loading indicator is shown before the request; bindToLifecycle ties the
                // subscription to this activity's lifecycle.
                showLoading("");
                RetrofitApiFactory.createApi(BaseApi.class).teamInvitationUser(team)
                        .compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
                        .compose(this.bindToLifecycle())
                        .subscribe(new EventInfoRefreshObserver(EventInfoActivity.this));
            }
        } else if (event.getEventId() == 3) {
            if (eventInfo != null) {
                // Only the in-memory model is updated; no view is changed here.
                eventInfo.setDes(event.getData().toString());
            }
        } else if (event.getEventId() == 4) {
            // The payload is a local file path; the cover image is reloaded from that file.
            String localPic = String.valueOf(event.getData());
            File file = new File(localPic);
            Glide.with(this).load(file.getAbsolutePath()).into(binding.leftIcon);
        } else if (event.getEventId() == 6) {
            EventInfoActivity.this.finish();
        } else if (event.getEventId() == 8) {
            loadVotes();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The binding must be inflated before any binding field is used, and the activity
        // registers for bus events right after.
        super.onCreate(savedInstanceState);
        binding = ActivityEventInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(getWindow(), true);
        StatusBarUtils.setStatusBarPadding(this, binding.separatorBottom);
        new EventBusHelper().addListener(this);

        eventInfo = (EventInfo) getIntent().getSerializableExtra("data");

        // An 87dp distance, passed to the scroll listener.
        int onePoint = dpToPx(87);

        //得到屏幕对象
        int height = ViewFinder.getScreenSize(this)[1] - dpToPx(43) - BaseActivity.getStatusBarHeight(this);
        binding.roundContainer.getLayoutParams().height = height;
        // The title bar and separator start fully transparent.
        binding.includedLayout.rootLayout.setBackgroundColor(Color.WHITE);
        binding.includedLayout.rootLayout.getBackground().setAlpha(0);
        // mutate() gives this view its own drawable copy, so the zero alpha does not spread to
        // other views that share the drawable.
        binding.separatorBottom.getBackground().mutate().setAlpha(0);
        binding.includedLayout.labelText.setText("详情");

        binding.includedLayout.infoLayout.setOnClickListener(new InfoCloseListener(this));

        binding.scrollView.setOnTouchListener(new InfoTouchListener(this));
        binding.scrollView.setOnScrollChanged(new InfoScrollListener(this, onePoint));

        binding.roundBottom.setOnClickListener(new JoinTeamListener(this));

        binding.subtitleText.setOnClickListener(new AllVoteListener(this));

        binding.panelLayout.setOnClickListener(new NumberOpenListener(this));
        binding.arrowImage.setOnClickListener(new CoverOpenListener(this));
        binding.roundRight.setOnClickListener(new InfoDescriptionClickListener(this));
        binding.roundLeft.setOnClickListener(new InfoDescriptionOpenListener(this));
        binding.contentLayout.setOnClickListener(new EventInfoShareLocationClick(this));
        binding.roundCard.setOnClickListener(new EventInfoCreateVoteClick(this));

        // The switch is unchecked before its listener is attached, so setting it here does not
        // trigger the listener.
        binding.toggleSwitch.setChecked(false);
        binding.toggleSwitch.setOnCheckedChangeListener(new EventInfoCheckedChangeListener(this));

        binding.iconImage.setOnClickListener(new EventInfoIncreaseTimeClick(this));
        binding.closeImage.setOnClickListener(new EventInfoDecreaseTimeClick(this));

        if (eventInfo != null) {
            if (eventInfo.getCreateUserId().equals(RemindUtils.currentLogin.getId())) {
                isOwner = true;
            }

            // The owner gets no join button; a participant whose isJoin is 1 sees the joined state
            // instead.
            if (isOwner) {
                binding.roundBottom.setVisibility(View.GONE);
                binding.roundLeft.setBackgroundColor(Color.parseColor("#7E96E9"));
                binding.valueText.setTextColor(Color.WHITE);
            } else {
                if (eventInfo.getIsJoin() == 1) {
                    binding.hintText.setText("已加入");
                    binding.roundBottom.setBackgroundColor(Color.parseColor("#454545"));
                }
            }

            binding.titleText.setText(eventInfo.getName());
            binding.captionText.setText(eventInfo.getAddress());
            String startTime = DateUtils.format(eventInfo.getStartTime(), "MM/dd HH:mm");
            String stopTime = DateUtils.format(eventInfo.getEndTime(), "MM/dd HH:mm");
            binding.labelText.setText(startTime + " - " + stopTime);

            binding.helperText.setTextColor(Color.parseColor("#7E96E9"));
            binding.rightIcon.setColorFilter(Color.parseColor("#7E96E9"));
            binding.includedLayout.labelText.setTextColor(Color.WHITE);
            binding.includedLayout.arrowImage.setColorFilter(Color.WHITE);

            loadTeamMembers();

            if (!TextUtils.isEmpty(eventInfo.getActivityPic())) {
                // activityPic may hold several comma-separated images, and only the first is
                // shown.
                if (eventInfo.getActivityPic().contains(",")) {
                    String[] localPic = eventInfo.getActivityPic().split(",");
                    // The check matters because "," split on commas gives an empty array, while
                    // "a," gives ["a"].
                    if (localPic.length > 0) {
                        Glide.with(this).load(localPic[0]).into(binding.leftIcon);
                    }
                } else {
                    Glide.with(this).load(eventInfo.getActivityPic()).into(binding.leftIcon);
                }
            } else {
                // With no picture, an icon is chosen from the event id, which must parse as a long
                // or parseLong throws.
                int icon = AppUtils.getEventIconId(this, Long.parseLong(eventInfo.getId()));
                Glide.with(this).load(icon).into(binding.leftIcon);
            }
        }

        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.HOUR, 1);

        // Runs even when eventInfo is null, since it only needs calendar and count.
        updateTimeAndCount();
        if (eventInfo != null) {
            loadVotes();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters so bus events stop reaching the destroyed activity.
        new EventBusHelper().removeListener(this);
    }

    public final void updateTimeAndCount() {
        // For example, a calendar at 14:05 on 3 March shows "yyyy-MM-dd HH:mm" as that date and
        // 14:05.
        String startTime = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm");
        binding.errorText.setText(startTime);

        binding.tipText.setText(String.valueOf(count));

        // At count 1 the increase button is blue and the decrease button dark; at count 24 it is
        // the reverse.
        if (count < 24) {
            binding.iconImage.setColorFilter(Color.parseColor("#7E96E9"));
        } else {
            binding.iconImage.setColorFilter(Color.parseColor("#040D37"));
        }

        if (count == 1) {
            binding.closeImage.setColorFilter(Color.parseColor("#040D37"));
        } else {
            binding.closeImage.setColorFilter(Color.parseColor("#7E96E9"));
        }
    }

    /**
     * Clears footerLayout first so a reload after event 8 does not duplicate rows; eventInfo must
     * be non-null.
     */
    public final void loadVotes() {
        binding.footerLayout.removeAllViews();
        ListRQ comm = new ListRQ(2, eventInfo.getId());
        ((BaseApi) RxUtils.getApi(comm, BaseApi.class)).voteByEventId(comm)
                .compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
                .compose(this.bindToLifecycle()).subscribe(new BaseObserver<List<VoteData>>() {
                    @Override
                    public void onNext(List<VoteData> vote) {
                        if (vote != null) {
                            // The badge shows the full number of votes even though at most two
                            // rows are drawn.
                            binding.badgeText.setText(String.valueOf(vote.size()));
                            for (int i = 0; i < vote.size(); i++) {
                                // Caps the rows at two: with 5 votes only the first two are added.
                                if (binding.footerLayout.getChildCount() < 2) {
                                    addVoteView(EventInfoActivity.this, vote.get(i));
                                }
                            }

                            // Pads with one template vote when fewer than two rows exist. No votes
                            // gives one template row; one vote gives that vote plus the template.
                            if (binding.footerLayout.getChildCount() < 2) {
                                addVoteView(EventInfoActivity.this, new VoteData("【模版】中秋节聚餐地点选在哪里"));
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.showToast(error.getMessage());
                    }
                });
    }

    public final void loadTeamMembers() {

        ListRQ comm = new ListRQ(2, eventInfo.getId());
        ((BaseApi) RxUtils.getApi(comm, BaseApi.class)).teamNumberList(comm)
                .compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
                .compose(this.bindToLifecycle()).subscribe(new BaseObserver<GroupInfo>() {
                    @Override
                    public void onNext(GroupInfo group) {

                        groupInfo = group;

                        List<GroupInfo.UserInfoDtoListDTO> localInfo = new ArrayList<>();

                        // The owner shows at most 4 members so the invite slot fits in 5. With 7
                        // members, the owner sees 4 avatars plus the invite slot and a participant
                        // sees 5.
                        int max = isOwner ? 4 : 5;

                        for (GroupInfo.UserInfoDtoListDTO canyu : group.getUserInfoDtoList()) {
                            if (localInfo.size() < max) {
                                localInfo.add(canyu);
                            }
                        }

                        // Shows the full member count, not just the avatars drawn.
                        binding.helperText.setText(String.valueOf(group.getUserInfoDtoList().size()));

                        if (isOwner) {
                            // For an owner the list holds at most 4, so the invite slot is always
                            // appended.
                            if (localInfo.size() < 5) {
                                localInfo.add(null);
                            }
                        }
                        // Removes old avatars so a reload does not stack duplicates.
                        binding.memberLayout.removeAllViews();
                        for (GroupInfo.UserInfoDtoListDTO member : localInfo) {
                            addMemberView(EventInfoActivity.this, member);
                        }

                        // The friend list is requested only after members load, and its result
                        // goes to EventInfoFriendObserver.
                        ListRQ friendRQ = new ListRQ();
                        ((BaseApi) RxUtils.getApi(friendRQ, BaseApi.class)).friendList(friendRQ)
                                .compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult())
                                .compose(EventInfoActivity.this.bindToLifecycle())
                                .subscribe(new EventInfoFriendObserver(EventInfoActivity.this));
                    }

                    @Override
                    public void onError(ApiException error) {
                        ToastUtils.showToast(error.getMessage());
                    }
                });
    }

    /**
     * Returns the larger of value and lowerBound, clamping from below: (3, 5) gives 5 and (8, 5)
     * gives 8.
     */
    public static int getMax(EventInfoActivity activity, int value, int lowerBound) {
        return value < lowerBound ? lowerBound : value;
    }
}
