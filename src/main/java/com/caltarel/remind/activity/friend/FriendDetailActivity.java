/*
 * Shows one friend's detail screen and lets the user change how that friend is kept. onCreate
 * checks and binds the layout, reads the friend id and FriendInfo from the launching Intent,
 * attaches listeners and calls loadDetail. loadDetail fills the name and avatar at once, then
 * starts two requests: one for the friend detail, whose response fills the remark, blacklist,
 * star, label and note views and is kept in friendDetail, and one for the friend's event list.
 * Later changes arrive through the event bus: onEvent turns an annex event into a partial
 * FriendDetail and sends it through updateDetail, or calls loadDetail again. The activity joins
 * the event bus in onCreate, leaves it in onDestroy, and reports page start and end to analytics
 * in onResume and onPause.
 */
package com.caltarel.remind.activity.friend;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ToastUtils;

import com.lihang.ShadowLayout;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.friend.FriendDetail;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.remind.RemindAnnex;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.RoundLayout;
import com.umeng.analytics.MobclickAgent;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import app.common.RemindUtils;

import app.friend2.ActionClickListener;
import app.friend2.BlackListToggleListener;
import app.friend2.EditRemarkClickListener;
import app.friend2.FriendAvatarImageGetter;
import app.friend2.FriendCountObserver;
import app.friend2.FriendRemarkObserver;
import app.friend2.InviteFriendClickListener;
import app.friend2.OpenFriendEventClick;
import app.friend2.OpenFriendReportClick;
import app.friend2.RemarkClickListener;
import app.friend2.ShareClickListener;
import app.friend2.StarToggleListener;

import app.remind.listener2.BaseActivity;
import app.remind.listener2.DispatchingClickListener;

import app.ui.binding.FriendDetailBinding;
import app.ui.binding.ProfileBinding;

import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

import java.util.Iterator;
import java.util.List;

/**
 * The fields are public, so the helper listeners and observers that are given this activity can
 * read and change them.
 */
public class FriendDetailActivity extends BaseActivity implements EventSubscriber {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set from the "FriendID" extra in onCreate before loadDetail runs; every request and every
     * update sent from this screen carries it.
     */
    public String friendId;
    /**
     * Read from the "FriendData" extra; loadDetail takes the nickname and head picture from it, so
     * these show before any response arrives.
     */
    public FriendInfo friendInfo;
    public FriendDetailBinding binding;
    /**
     * Stays null until the first detail response arrives, and is replaced by each later successful
     * load.
     */
    public FriendDetail friendDetail;

    @Override
    public final void onEvent(EventData event) {
        // Event 95 carries a RemindAnnex; its remark and pictures are saved for this friend as
        // remarks2 and pic.
        if (event.getEventId() == 95) {
            RemindAnnex annex = (RemindAnnex) event.getData();
            // Only friendId, remarks2 and pic are set on this object; no other field is filled
            // here.
            FriendDetail update = new FriendDetail();
            update.setFriendId(friendId);
            update.setRemarks2(annex.getRemark());
            List<String> pics = annex.getPics();
            StringBuilder pictures = new StringBuilder();
            // Join the picture paths with commas
            Iterator<String> iterator = pics.iterator();
            // The comma is added only when another path follows, so there is no trailing comma.
            // For example ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg", one path gives just that path,
            // and an empty list gives "".
            while (iterator.hasNext()) {
                pictures.append(iterator.next());
                if (iterator.hasNext()) {
                    pictures.append(",");
                }
            }
            update.setPic(pictures.toString());
            // updateDetail shows a loading indicator, signs the object and sends it; the annex is
            // not shown on screen here, only sent.
            updateDetail(update);
        } else if (event.getEventId() == 49) {
            // Event 49 repeats both requests, so every view filled by loadDetail is refreshed.
            loadDetail();
        }
    }

    /**
     * The header views are filled at once from friendInfo; the two requests below run on their own
     * and their responses can arrive in either order. Each request is signed only after its friend
     * id is set, so the sign is generated from the filled request.
     */
    public final void loadDetail() {

        binding.nicknameText.setText(friendInfo.getNickName());
        RemindUtils.loadCachedImage(this, friendInfo.getHeadPic(), binding.avatarImage);

        ListRQ friendDetailRQ = new ListRQ();
        friendDetailRQ.setFriendId(friendId);
        friendDetailRQ.setSign(RemindUtils.generateSign(friendDetailRQ));
        // rxSchedulerHelper, handleResult and bindToLifecycle are applied to both requests in the
        // same order; bindToLifecycle ties the subscription to this activity's lifecycle.
        RetrofitApiFactory.createApi(BaseApi.class)
                .friendInfo(friendDetailRQ)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<FriendDetail>() {
                    @Override
                    public void onError(ApiException t) {
                        // Hides the indicator shown in onCreate before the first load, then shows
                        // the error message as a toast; the views keep whatever they showed
                        // before.
                        FriendDetailActivity.this.hideLoading();
                        ToastUtils.showToast(t.getMessage());
                    }

                    @Override
                    public void onNext(FriendDetail r) {
                        FriendDetailActivity.this.hideLoading();
                        // A null response only hides the indicator and changes nothing else.
                        // noteText is built as legacy-mode HTML and FriendAvatarImageGetter turns
                        // the img source into a drawable; a null remarks2 becomes "", so the note
                        // may show only the image, or nothing.
                        if (r != null) {
                            friendDetail = r;
                            // A null or empty remark shows a fixed placeholder text instead, so
                            // the row is never blank.
                            binding.remarkText.setText(!TextUtils.isEmpty(r.getRemarks()) ? r.getRemarks() : "添加备注名");
                            // The flags are ints: any nonzero value counts as set, and the star
                            // icon is shown or hidden with the star flag. The check listeners are
                            // already attached at this point, so these setChecked calls also
                            // trigger them whenever the state changes.
                            binding.blackListCheck.setChecked(r.getIsBlack() != 0);
                            binding.starCheck.setChecked(r.getIsStar() != 0);
                            binding.starIcon.setVisibility(r.getIsStar() != 0 ? View.VISIBLE : View.GONE);
                            if (friendDetail.getLabelList() != null) {
                                StringBuilder labels = new StringBuilder();
                                // Label names are joined with "、" and no separator follows the
                                // last one; for example labels A, B, C give "A、B、C". An empty list
                                // sets an empty text, and a null list leaves labelsText as it was.
                                for (int i = 0; i < friendDetail.getLabelList().size(); i++) {
                                    labels.append(friendDetail.getLabelList().get(i).getName());
                                    if (i != friendDetail.getLabelList().size() - 1) {
                                        labels.append("、");
                                    }
                                }
                                binding.labelsText.setText(labels.toString());
                            }

                            // Prefix an inline image when the friend has pictures attached
                            binding.noteText.setText(Html.fromHtml(
                                            (!TextUtils.isEmpty(r.getPic()) ? "<img src='2131624092'/>  " : "") + (r.getRemarks2() == null ? "" : r.getRemarks2()),
                                    Html.FROM_HTML_MODE_LEGACY, new FriendAvatarImageGetter(FriendDetailActivity.this), null));
                        }
                    }
                });

        // The second request asks for the friend's event list; FriendCountObserver handles its
        // result, whatever the detail request does.
        ListRQ eventListRQ = new ListRQ();
        eventListRQ.setFriendId(friendId);
        eventListRQ.setSign(RemindUtils.generateSign(eventListRQ));
        RetrofitApiFactory.createApi(BaseApi.class)
                .friendEventList(eventListRQ)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new FriendCountObserver(this));
    }

    /**
     * Shows a loading indicator, signs the body only after the caller has set all its fields, and
     * sends it. FriendRemarkObserver gets both this activity and the body it sent, so it has the
     * submitted values when the response arrives.
     */
    public final void updateDetail(FriendDetail body) {
        showLoading("");
        body.setSign(RemindUtils.generateSign(body));
        RetrofitApiFactory.createApi(BaseApi.class)
                .updateFriendDetail(body)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new FriendRemarkObserver(this, body));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up every required child view; missingId holds the one being checked
        View root = getLayoutInflater().inflate(2131492939, null, false);
        // missingId always holds the id being looked up now. If a lookup returns null, the nested
        // ifs are skipped and the throw at the end names that id, so the error reports the first
        // missing view in this order.
        int missingId = 2131296388;
        ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(root, 2131296388);
        if (avatarImage != null) {
            missingId = 2131296444;
            ShadowLayout shadowButton = (ShadowLayout) ViewFinder.findChildViewById(root, 2131296444);
            if (shadowButton != null) {
                missingId = 2131296672;
                TextView remarkText = (TextView) ViewFinder.findChildViewById(root, 2131296672);
                if (remarkText != null) {
                    missingId = 2131296781;
                    ImageView starIcon = (ImageView) ViewFinder.findChildViewById(root, 2131296781);
                    if (starIcon != null) {
                        missingId = 2131296862;
                        // The RoundLayout is only checked for presence; it is not passed on to the
                        // binding.
                        if ((RoundLayout) ViewFinder.findChildViewById(root, 2131296862) != null) {
                            missingId = 2131296920;
                            LinearLayout eventLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131296920);
                            if (eventLayout != null) {
                                missingId = 2131296942;
                                LinearLayout remarkLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131296942);
                                if (remarkLayout != null) {
                                    missingId = 2131297006;
                                    LinearLayout inviteLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131297006);
                                    if (inviteLayout != null) {
                                        missingId = 2131297010;
                                        LinearLayout editRemarkLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131297010);
                                        if (editRemarkLayout != null) {
                                            missingId = 2131297011;
                                            LinearLayout shareLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131297011);
                                            if (shareLayout != null) {
                                                missingId = 2131297019;
                                                LinearLayout reportLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131297019);
                                                if (reportLayout != null) {
                                                    missingId = 2131297432;
                                                    CheckBox blackListCheck = (CheckBox) ViewFinder.findChildViewById(root, 2131297432);
                                                    if (blackListCheck != null) {
                                                        missingId = 2131297433;
                                                        CheckBox starCheck = (CheckBox) ViewFinder.findChildViewById(root, 2131297433);
                                                        if (starCheck != null) {
                                                            missingId = 2131297489;
                                                            View profileView = ViewFinder.findChildViewById(root, 2131297489);
                                                            if (profileView != null) {
                                                                // The included profile view is bound into its own
                                                                // ProfileBinding, which then reaches the header
                                                                // views as binding.profile.
                                                                ProfileBinding profile = ProfileBinding.bind(profileView);
                                                                missingId = 2131297574;
                                                                TextView titleText = (TextView) ViewFinder.findChildViewById(root, 2131297574);
                                                                if (titleText != null) {
                                                                    missingId = 2131297590;
                                                                    TextView labelsText = (TextView) ViewFinder.findChildViewById(root, 2131297590);
                                                                    if (labelsText != null) {
                                                                        missingId = 2131297607;
                                                                        TextView nicknameText = (TextView) ViewFinder.findChildViewById(root,
                                                                                2131297607);
                                                                        if (nicknameText != null) {
                                                                            missingId = 2131297627;
                                                                            TextView noteText = (TextView) ViewFinder.findChildViewById(root,
                                                                                    2131297627);
                                                                            if (noteText != null) {
                                                                                // The cast requires the layout's root to be a
                                                                                // LinearLayout; any other root type throws
                                                                                // ClassCastException here.
                                                                                LinearLayout rootLayout = (LinearLayout) root;
                                                                                binding = new FriendDetailBinding(rootLayout, avatarImage,
                                                                                        shadowButton, remarkText, starIcon, eventLayout,
                                                                                        remarkLayout, inviteLayout, editRemarkLayout,
                                                                                        shareLayout, reportLayout, blackListCheck, starCheck,
                                                                                        profile, titleText, labelsText, nicknameText, noteText);
                                                                                setContentView(rootLayout);
                                                                                // Joining the event bus here is what lets onEvent
                                                                                // receive events; onDestroy leaves it again.
                                                                                new EventBusHelper().addListener(this);
                                                                                StatusBarUtils.setTransparent(this);
                                                                                StatusBarUtils.setLightStatusBar(getWindow(), false);

                                                                                // Both extras are read before loadDetail is called,
                                                                                // because loadDetail uses friendId and friendInfo
                                                                                // straight away.
                                                                                friendId = getIntent().getStringExtra("FriendID");
                                                                                friendInfo = (FriendInfo) getIntent().getSerializableExtra("FriendData");

                                                                                // The indicator stays until the detail request ends,
                                                                                // through onNext or onError.
                                                                                showLoading("");

                                                                                binding.profile.labelText.setText("个人信息");
                                                                                binding.profile.labelText.setTextColor(Color.WHITE);
                                                                                binding.profile.arrowImage.setColorFilter(Color.WHITE);
                                                                                // The header is turned white to suit the transparent
                                                                                // status bar with dark icons set just above.
                                                                                binding.profile.infoLayout.setOnClickListener(new ActionClickListener(this, 1));
                                                                                binding.shadowButton.setOnClickListener(new DispatchingClickListener(this, 1));
                                                                                // These listeners are attached before loadDetail, so
                                                                                // the checked states set from the detail response
                                                                                // also reach them.
                                                                                binding.starCheck.setOnCheckedChangeListener(new StarToggleListener(this));
                                                                                binding.blackListCheck.setOnCheckedChangeListener(new BlackListToggleListener(this));
                                                                                binding.reportLayout.setOnClickListener(new OpenFriendReportClick(this));
                                                                                loadDetail();

                                                                                binding.inviteLayout.setOnClickListener(new InviteFriendClickListener(this));
                                                                                binding.editRemarkLayout.setOnClickListener(new EditRemarkClickListener(this));
                                                                                binding.shareLayout.setOnClickListener(new ShareClickListener(this));
                                                                                binding.remarkLayout.setOnClickListener(new RemarkClickListener(this));
                                                                                binding.eventLayout.setOnClickListener(new OpenFriendEventClick(this));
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns missingId into the resource
        // name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Leaves the event bus so that no events reach onEvent after the activity is destroyed.
        new EventBusHelper().removeListener(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume, or the start and end
        // of this page would not pair up in the analytics.
        MobclickAgent.onPageEnd("好友设置");
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("好友设置");
        MobclickAgent.onResume(this);
    }
}
