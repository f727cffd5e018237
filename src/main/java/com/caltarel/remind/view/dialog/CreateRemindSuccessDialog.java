/*
 * Shows a card dialog confirming that a reminder was created, and lets the user share that
 * reminder with friends. onCreate binds the inflated layout's views, registers the dialog on the
 * event bus and fills the card through refreshContent, which show also calls. refreshContent
 * installs the taps that either dismiss the dialog or open the contact picker. The picker's result
 * arrives in onEvent as event id 2, which builds a signed friend-reminder request from the stored
 * reminder and sends it; on success it dispatches event 48, saves a point log and dismisses.
 * dismiss resets the shared location-requesting flag that show sets and unregisters from the bus.
 */
package com.caltarel.remind.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DateUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.friend.CreateFriendRemindRQ;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.friend.NewFriendRemindRQ;
import com.caltarel.remind.database.PointLogUpload;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.R;

import app.common.AppContext;
import app.common.RemindUtils;
import creation.RemindCreator.CreateRemindHandler;
import app.ui.binding.RoundCardBinding;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import remind.data.AppContextProvider;
import static remind.data.RemindUtils.savePointLog;
import app.view.finder.ViewFinder;

public class CreateRemindSuccessDialog extends Dialog implements EventSubscriber {
    /**
     * Used only to load the card's animation in refreshContent.
     */
    public Context context;
    /**
     * Chooses which of two images refreshContent puts into leftImage.
     */
    public boolean showSuccessIcon;

    /**
     * Only checked for null and then cast to CreateRemindHandler, so a non-null value must be that
     * type; when it is null, tapping cardA dismisses instead of opening the picker.
     */
    public CreateRemindListener listener;

    /**
     * Assigned in onCreate; refreshContent and every click handler read it, so they must not run
     * before onCreate has finished.
     */
    public RoundCardBinding binding;

    /**
     * Supplies the card's texts and every field of the share request built in onEvent.
     */
    public RealmRemindModel remind;

    /**
     * model may be null. The card then keeps the layout's default texts, and onEvent ignores the
     * picked friends.
     */
    public CreateRemindSuccessDialog(Context context, boolean showSuccessIcon, RealmRemindModel model) {
        super(context, 2131886316);
        this.context = context;
        this.showSuccessIcon = showSuccessIcon;
        remind = model;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to RelativeLayout for the binding, so
        // the layout's root must be of that type.
        View v = getLayoutInflater().inflate(2131493014, null, false);
        // bind the layout's views; a missing one aborts with its resource name
        int id = 2131296535;
        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(v, id);
        if (relativeLayout != null) {
            id = R.id.content;
            // The content view is only checked for presence and is not passed to the binding.
            if ((RelativeLayout) ViewFinder.findChildViewById(v, id) != null) {
                id = 2131296598;
                RoundLayout roundLayout = (RoundLayout) ViewFinder.findChildViewById(v, id);
                if (roundLayout != null) {
                    id = 2131296782;
                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(v, id);
                    if (imageView != null) {
                        id = 2131296942;
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(v, id);
                        if (linearLayout != null) {
                            id = 2131297064;
                            RoundLinearLayout roundLinearLayout = (RoundLinearLayout) ViewFinder.findChildViewById(v, id);
                            if (roundLinearLayout != null) {
                                id = 2131297378;
                                RoundLayout secondRoundLayout = (RoundLayout) ViewFinder.findChildViewById(v, id);
                                if (secondRoundLayout != null) {
                                    id = 2131297552;
                                    TextView textView = (TextView) ViewFinder.findChildViewById(v, id);
                                    if (textView != null) {
                                        id = 2131297692;
                                        TextView secondTextView = (TextView) ViewFinder.findChildViewById(v, id);
                                        if (secondTextView != null) {
                                            // The argument order decides which found view lands in
                                            // which binding field, so it must match
                                            // RoundCardBinding's constructor.
                                            binding = new RoundCardBinding((RelativeLayout) v, relativeLayout, roundLayout,
                                                    imageView, linearLayout, roundLinearLayout, secondRoundLayout,
                                                    textView, secondTextView);
                                            setContentView(binding.getRoot());
                                            // From here until dismiss removes it, the dialog
                                            // receives bus events in onEvent.
                                            new EventBusHelper().addListener(this);
                                            this.refreshContent();
                                            // Outside taps do not close the dialog; only the click
                                            // handlers and a successful share do.
                                            setCanceledOnTouchOutside(false);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; id still holds that view's id, so the message
        // names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    /**
     * setOnClickListener keeps a single listener per view, so calling this again from show
     * replaces the handlers rather than stacking them, but it does restart the animation.
     */
    public final void refreshContent() {
        binding.leftImage.setImageResource(showSuccessIcon ? 2131624074 : 2131624073);
        if(null != remind) {
            binding.subtitleText.setText(remind.getTitle());
            // The start date is in epoch milliseconds; it is formatted with the default locale and
            // time zone as month-day and hour:minute.
            long time = remind.getStartDate();
            Date date = new Date(time);
            binding.titleText.setText(new SimpleDateFormat("MM-dd HH:mm").format(date));
        }

        Animation am = AnimationUtils.loadAnimation(this.context, R.anim.dialog_create_remind);
        am.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The two texts are set to visible only once the card animation has finished.
                binding.subtitleText.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ((RoundLinearLayout) binding.cardC).startAnimation(am);

        ((RoundLayout) binding.cardLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ((RelativeLayout) binding.centerView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ((RoundLayout) binding.cardA).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, the dialog stays open while the picker runs, so onEvent is
                // still registered when the picked friends come back.
                if(listener != null) {
                    CreateRemindHandler handler = (CreateRemindHandler) listener;
                    // let the user pick friends to share this reminder with
                    if (RemindUtils.currentLogin != null) {
                        Intent intent = new Intent(AppContext.getCurrentActivity(), SelectContactActivity.class);
                        // These extras configure the picker: a draggable flag, plus the button
                        // text and the title text it shows.
                        intent.putExtra("isDraggable", true);
                        intent.putExtra("btnTextStr", "同步");
                        intent.putExtra("titleTextStr", "同步提醒给Ta");
                        handler.owner.activity.startActivity(intent);
                    }
                } else {
                    dismiss();
                }
            }
        });
    }

    @Override
    public final void show() {
        // Dialog.show runs onCreate on the first call, so binding exists before refreshContent
        // uses it.
        super.show();
        // The flag stays true until dismiss resets it.
        RemindUtils.isLocationRequesting = true;
        refreshContent();
    }

    @Override
    public final void dismiss() {
        // Reached from the two dismiss taps, from cardA when there is no listener, and after a
        // successful share.
        super.dismiss();
        RemindUtils.isLocationRequesting = false;
        // After this, onEvent receives no further events, even if the dialog is shown again.
        new EventBusHelper().removeListener(this);
    }

    @Override
    public final void onEvent(EventData event) {
        // The event's data is cast to ArrayList<FriendInfo>, so an event with id 2 must carry that
        // type.
        if (event.getEventId() == 2 && remind != null) {
            ArrayList<FriendInfo> result = (ArrayList<FriendInfo>) event.getData();
            // An empty selection sends nothing and leaves the dialog open.
            if (result.size() > 0) {
                ArrayList<String> userIds = new ArrayList<>();
                // Friend ids keep the order of the selection, and duplicates are not removed.
                for (FriendInfo friendInfo : result) {
                    userIds.add(friendInfo.getFriendId());
                }
                //创建远程任务bean类
                CreateFriendRemindRQ friendRemindBean = new CreateFriendRemindRQ();
                friendRemindBean.setUserIdList(userIds);
                friendRemindBean.setTitle(remind.getTitle());
                friendRemindBean.setStartDate(remind.getStartDate());
                friendRemindBean.setEndDate(remind.getEndDate());
                friendRemindBean.setPic(remind.getPic());
                friendRemindBean.setNotes(remind.getNotes());
                friendRemindBean.setLocation(remind.getLocationName());
                friendRemindBean.setItemId(remind.getItemID());

                // The minutes are converted to milliseconds and subtracted from the start: 10
                // minutes gives startDate − 600000. A negative value leaves the first time unset.
                if (remind.getAdvanceRemindMinute() >= 0) {
                    friendRemindBean.setFirstTime(remind.getStartDate() - remind.getAdvanceRemindMinute() * 60 * 1000);
                }

                // Computed the same way as the first time, for example 30 minutes gives startDate
                // − 1800000; a negative value leaves it unset.
                if (remind.getQuadraticRemindMinute() >= 0) {
                    friendRemindBean.setSecondTime(remind.getStartDate() - remind.getQuadraticRemindMinute() * 60 * 1000);
                }

                if (remind.getFrequency() != null) {
                    friendRemindBean.setFrequency(remind.getFrequency());
                    //判断是按每周、每月还是每年
                    switch (friendRemindBean.getFrequency()) {
                        case 1:
                            friendRemindBean.setDaysWeek(remind.getDaysOfTheWeek());
                            break;
                        case 2:
                            // The day of month is formatted with the pattern "dd", giving a
                            // two-digit string.
                            friendRemindBean.setDaysMonth(DateUtils.format(remind.getStartDate(), "dd"));
                            break;
                        case 3:
                            friendRemindBean.setDaysMonth(DateUtils.format(remind.getStartDate(), "dd"));
                            friendRemindBean.setMonths(DateUtils.format(remind.getStartDate(), "MM"));
                            break;
                    }
                }
                friendRemindBean.setPriority(remind.getPriority());

                //签名
                friendRemindBean.setSign(RemindUtils.generateSign(friendRemindBean));

                NewFriendRemindRQ rq = new NewFriendRemindRQ();
                // The whole bean, including its own sign, is serialized to JSON as the request's
                // data string.
                rq.setData(new Gson().toJson(friendRemindBean));
                StringBuilder ids = new StringBuilder();
                Iterator<String> it = userIds.iterator();
                // Joins the ids with commas and no trailing comma: ["a","b"] becomes "a,b", and a
                // single id has no comma.
                while (it.hasNext()) {
                    ids.append(it.next());
                    if (it.hasNext()) {
                        ids.append(",");
                    }
                }
                rq.setReceiverIds(ids.toString());
                rq.setType("3001");
                // The outer sign is computed only after data, receiverIds and type are all set.
                rq.setSign(RemindUtils.generateSign(rq));

                RetrofitApiFactory.createApi(BaseApi.class).createFriendRemind(rq)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .subscribe(new BaseObserver<Object>() {
                            @Override
                            public void onNext(Object result) {
                                // Tells other bus listeners that the share succeeded.
                                new EventBusHelper().dispatch(new EventData(48));
                                // save event log
                                savePointLog(AppContextProvider.getRealm(),
                                        new PointLogUpload(RemindUtils.pointSyncRemind, 0, System.currentTimeMillis()));
                                // The dialog closes only on success; on an error, the toast shows
                                // the message and the dialog stays open, so the user can pick
                                // friends again.
                                dismiss();
                            }

                            @Override
                            public void onError(ApiException e) {
                                ToastUtils.showToast(e.getMessage());
                            }
                        });
            }
        }


    }

    /**
     * Has no methods; it only types the listener field, which onClick casts to
     * CreateRemindHandler.
     */
    public interface CreateRemindListener {
    }


}
