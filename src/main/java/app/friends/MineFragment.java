/*
 * Builds and runs the "mine" tab. onCreateView inflates the layout and checks every required child
 * view into a MineBinding. initData then styles the status bar, subscribes to the event bus and
 * wires each row to its click listener. loadUserInfo fills the avatar, nickname and account from
 * the login JSON saved in preferences, and onEvent reloads that info when event 1 or 7 arrives.
 * All of these share the binding field, so initData and loadUserInfo need onCreateView to have run
 * first.
 */
package app.friends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltarel.remind.R;
import com.google.gson.Gson;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;

import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import app.friend2.ActionClickListener;
import app.statusbar.StatusBarUtils;
import app.ui.binding.MineBinding;
import app.ui.binding.ProfileBinding;
import app.util.AppUtils;
import app.util.PrefUtils;
import app.view.finder.ViewFinder;

public class MineFragment extends BaseFragment implements EventSubscriber {

    /**
     * Holds the views found in onCreateView. It stays null until that method completes, and every
     * listener setup and loader here reads from it.
     */
    public MineBinding binding;

    public static final int tabIndex = 0;

    @Override
    public final int getLayoutId() {
        // onCreateView inflates this same layout id directly instead of calling this method, so
        // the two values must be changed together.
        return 2131493025;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the method returns the view itself and the framework adds
        // it to the container.
        View root = inflater.inflate(2131493025, container, false);
        // Records the id of the view being looked up, so the throw after the labeled block can
        // name the one that was missing.
        int missingId;
        // Each break leaves the block with missingId set to the failed lookup, and only a full
        // pass reaches the return, so falling out of the block always means a view was absent.
        missing:
        {
            missingId = 2131296320;
            TextView accountText = (TextView) ViewFinder.findChildViewById(root, 2131296320);
            if (accountText == null) {
                break missing;
            }
            missingId = 2131296388;
            ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(root, 2131296388);
            if (avatarImage == null) {
                break missing;
            }
            missingId = 2131296800;
            // Some views, like this one, are only checked for presence and are not kept in the
            // binding.
            if ((ImageView) ViewFinder.findChildViewById(root, 2131296800) == null) {
                break missing;
            }
            missingId = 2131296835;
            if ((ImageView) ViewFinder.findChildViewById(root, 2131296835) == null) {
                break missing;
            }
            missingId = 2131296850;
            LinearLayout aboutLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131296850);
            if (aboutLayout == null) {
                break missing;
            }
            missingId = 2131296923;
            LinearLayout familyAccountLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131296923);
            if (familyAccountLayout == null) {
                break missing;
            }
            missingId = 2131296925;
            LinearLayout feedbackLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131296925);
            if (feedbackLayout == null) {
                break missing;
            }
            missingId = 2131296939;
            View labeledCard = ViewFinder.findChildViewById(root, 2131296939);
            if (labeledCard == null) {
                break missing;
            }
            // 内嵌布局的必需子视图
            if ((RoundLayout) ViewFinder.findChildViewById(labeledCard, 2131297005) == null) {
                // Throws at once rather than breaking, because missingId still holds the card's
                // own id and would not name the absent child.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(labeledCard.getResources().getResourceName(2131297005)));
            }
            if ((TextView) ViewFinder.findChildViewById(labeledCard, 2131297727) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(labeledCard.getResources().getResourceName(2131297727)));
            }
            // The cast requires the card view to be a RoundLinearLayout, and any other type throws
            // ClassCastException.
            RoundLinearLayout labeledCardLayout = (RoundLinearLayout) labeledCard;
            missingId = 2131296960;
            ImageView qrCodeImage = (ImageView) ViewFinder.findChildViewById(root, 2131296960);
            if (qrCodeImage == null) {
                break missing;
            }
            missingId = 2131296975;
            View plainCard = ViewFinder.findChildViewById(root, 2131296975);
            if (plainCard == null) {
                break missing;
            }
            // This card needs only the RoundLayout child, unlike the first card, which also needs
            // a TextView.
            if ((RoundLayout) ViewFinder.findChildViewById(plainCard, 2131297005) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(plainCard.getResources().getResourceName(2131297005)));
            }
            RoundLinearLayout plainCardLayout = (RoundLinearLayout) plainCard;
            missingId = 2131296977;
            LinearLayout noticeLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131296977);
            if (noticeLayout == null) {
                break missing;
            }
            missingId = 2131296990;
            LinearLayout privacyLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131296990);
            if (privacyLayout == null) {
                break missing;
            }
            missingId = 2131297036;
            LinearLayout downloadLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131297036);
            if (downloadLayout == null) {
                break missing;
            }
            missingId = 2131297039;
            RoundLinearLayout actionLayout = (RoundLinearLayout) ViewFinder.findChildViewById(root, 2131297039);
            if (actionLayout == null) {
                break missing;
            }
            missingId = 2131297076;
            LinearLayout helpLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131297076);
            if (helpLayout == null) {
                break missing;
            }
            missingId = 2131297084;
            RelativeLayout userInfoLayout = (RelativeLayout) ViewFinder.findChildViewById(root, 2131297084);
            if (userInfoLayout == null) {
                break missing;
            }
            missingId = 2131297199;
            TextView nickNameText = (TextView) ViewFinder.findChildViewById(root, 2131297199);
            if (nickNameText == null) {
                break missing;
            }
            missingId = 2131297426;
            if ((TextView) ViewFinder.findChildViewById(root, 2131297426) == null) {
                break missing;
            }
            missingId = 2131297489;
            View profileView = ViewFinder.findChildViewById(root, 2131297489);
            if (profileView == null) {
                break missing;
            }
            // The profile header gets its own ProfileBinding, which initData uses to set the title
            // text and hide the info area.
            ProfileBinding profile = ProfileBinding.bind(profileView);
            // Uses R.id.top from the imported com.caltarel.remind.R, not a literal id.
            missingId = R.id.top;
            View statusBarView = ViewFinder.findChildViewById(root, R.id.top);
            if (statusBarView == null) {
                break missing;
            }
            missingId = 2131297702;
            TextView versionText = (TextView) ViewFinder.findChildViewById(root, 2131297702);
            if (versionText == null) {
                break missing;
            }
            // The cast requires the layout's top element to be a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) root;
            binding = new MineBinding(rootLayout, accountText, avatarImage, aboutLayout,
                    familyAccountLayout, feedbackLayout, qrCodeImage, noticeLayout,
                    privacyLayout, downloadLayout, actionLayout, helpLayout,
                    userInfoLayout, nickNameText, profile, statusBarView, versionText);
            return rootLayout;
        }
        // Reached only through a break, and getResourceName turns the recorded id into a readable
        // name for the error message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initData() {
        // These status bar calls need an attached activity and its window, so initData must run
        // while the fragment is attached.
        StatusBarUtils.setTransparent(getActivity());
        StatusBarUtils.setLightStatusBar(getActivity().getWindow(), true);
        StatusBarUtils.setStatusBarPadding(getActivity(), binding.statusBarView);
        // Registering lets onEvent receive events from the bus, and a fresh EventBusHelper is
        // created just for this call.
        new EventBusHelper().addListener(this);
        binding.profile.labelText.setText("我的");
        binding.profile.infoLayout.setVisibility(View.GONE);
        // The version name comes from AppUtils.getVersionName, which is given the host activity.
        binding.versionText.setText("版本" + AppUtils.getVersionName(getActivity()));
        binding.userInfoLayout.setOnClickListener(new UserInfoClickListener(this));
        binding.qrCodeImage.setOnClickListener(new QrCodeClickListener(this));
        binding.aboutLayout.setOnClickListener(new AboutClickListener(this));
        binding.feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
        binding.noticeLayout.setOnClickListener(new NoticeClickListener(this));
        binding.privacyLayout.setOnClickListener(new PrivacyClickListener(this));
        binding.familyAccountLayout.setOnClickListener(new FamilyAccountClickListener(this));
        binding.helpLayout.setOnClickListener(new HelpClickListener(this));
        binding.downloadLayout.setOnClickListener(new DownloadClickListener(this));
        // ActionClickListener lives in another package and takes an extra argument, 14, whose
        // handling lies in that class.
        binding.actionLayout.setOnClickListener(new ActionClickListener(this, 14));
        // Fills the profile views right away, before any event arrives.
        loadUserInfo();
    }

    public final void loadUserInfo() {
        // Returns when the fragment is detached, because the preference read needs the activity as
        // its context.
        if (getActivity() == null) {
            return;
        }
        String jsonString = PrefUtils.getString(getActivity(), RemindUtils.userInfoKey);
        // With no stored JSON, the views keep whatever they showed before.
        if (jsonString != null) {
            Gson gson = new Gson();
            LoginInfo currentLogin = gson.fromJson(jsonString, LoginInfo.class);
            // Glide.with(this) ties the image load to this fragment's lifecycle.
            Glide.with(this).load(currentLogin.getHeadPic()).into(binding.avatarImage);
            binding.nickNameText.setText(currentLogin.getNickName());
            String account;
            // The mobile number wins when it is present and is shown through AppUtils.maskMiddle;
            // otherwise the email is shown.
            if (!TextUtils.isEmpty(currentLogin.getMobile())) {
                account = AppUtils.maskMiddle(currentLogin.getMobile());
            } else {
                account = currentLogin.getEmail();
            }
            binding.accountText.setText(account);
        }
    }

    @Override
    public final void onEvent(EventData eventData) {
        // Only event ids 1 and 7 trigger a reload, and all other events are ignored.
        switch (eventData.getEventId()) {
            case 1:
            case 7:
                loadUserInfo();
                break;
        }
    }
}
