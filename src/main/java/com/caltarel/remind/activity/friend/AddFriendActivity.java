/*
 * Provides the add-friend screen. onCreate binds the views by hand, gives each option row its own
 * click listener, and loads suggested friends into GuessFriendAdapter through the guessFriend
 * request, with an empty-state layout registered on the adapter. openScanner is the entry to QR
 * scanning: it opens CaptureActivity at once when the camera permission is held, and otherwise
 * shows a tip dialog whose listener carries on from there. Permission results arrive in
 * onRequestPermissionsResult and are forwarded to PermissionChecker with this activity as the
 * callback; a grant for request code 114 also opens CaptureActivity. onResume and onPause record
 * the page in analytics under one page name.
 */
package com.caltarel.remind.activity.friend;

import app.friend2.FriendApplyClickListener;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remind.listener2.BaseActivity;
import app.common.AppContext;
import app.ui.binding.AddFriendBinding;
import app.ui.binding.ProfileBinding;
import app.view.helper.SpacingDecoration;
import app.friend2.ActionClickListener;
import app.friend2.AddFriendBackClickListener;
import app.friend2.AddFriendInviteClick;
import app.friend2.AddFriendObserver;
import app.friend2.AddFriendOnClick;
import app.friend2.CameraPermissionTipListener;
import app.friend2.ContactsSearchClick;
import app.friend2.OpenMyQrCodeClick;
import app.friend2.SearchFriendTransitionClick;
import app.view.finder.ViewFinder;

import com.caltarel.remind.activity.qrcode.CaptureActivity;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.umeng.analytics.MobclickAgent;
import com.caltarel.remind.R;

import app.permission.PermissionChecker;

import friend.adapter.GuessFriendAdapter;

import app.statusbar.StatusBarUtils;

import java.util.Objects;

public class AddFriendActivity extends BaseActivity implements PermissionChecker.PermissionCallback {

    public static final int DEFAULT_VALUE = 0;
    public AddFriendBinding binding;
    public GuessFriendAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492912, null, false);
        // missingId is set to each ID just before its lookup, so when a lookup returns null the
        // exception reports that view; e.g. if every view up to the friend list is found but the
        // title bar is not, the title bar's ID is reported.
        int missingId = 2131296451;
        RoundLinearLayout backLayout = (RoundLinearLayout) ViewFinder.findChildViewById(root, 2131296451);
        if (backLayout != null) {
            missingId = 2131296487;
            ImageView addFriendLayout = (ImageView) ViewFinder.findChildViewById(root, 2131296487);
            if (addFriendLayout != null) {
                missingId = 2131296673;
                TextView searchLayout = (TextView) ViewFinder.findChildViewById(root, 2131296673);
                if (searchLayout != null) {
                    missingId = 2131296893;
                    RoundLinearLayout contactsSearchLayout = (RoundLinearLayout) ViewFinder.findChildViewById(root, 2131296893);
                    if (contactsSearchLayout != null) {
                        missingId = 2131296964;
                        RoundLinearLayout myQrCodeLayout = (RoundLinearLayout) ViewFinder.findChildViewById(root, 2131296964);
                        if (myQrCodeLayout != null) {
                            missingId = 2131297026;
                            RoundLinearLayout inviteLayout = (RoundLinearLayout) ViewFinder.findChildViewById(root, 2131297026);
                            if (inviteLayout != null) {
                                missingId = 2131297027;
                                RoundLinearLayout optionLayout = (RoundLinearLayout) ViewFinder.findChildViewById(root, 2131297027);
                                if (optionLayout != null) {
                                    missingId = 2131297328;
                                    // This container has to exist, but it is not kept in the
                                    // binding; only its presence is checked.
                                    if ((LinearLayout) ViewFinder.findChildViewById(root, 2131297328) != null) {
                                        missingId = 2131297343;
                                        RecyclerView friendList = (RecyclerView) ViewFinder.findChildViewById(root, 2131297343);
                                        if (friendList != null) {
                                            missingId = 2131297489;
                                            View profileView = ViewFinder.findChildViewById(root, 2131297489);
                                            if (profileView != null) {
                                                ProfileBinding profileBinding = ProfileBinding.bind(profileView);
                                                LinearLayout rootLayout = (LinearLayout) root;
                                                // The binding holds every checked view except the
                                                // container above; the content view is the root
                                                // layout itself, the same view the binding wraps.
                                                binding = new AddFriendBinding(rootLayout, backLayout, addFriendLayout, searchLayout,
                                                        contactsSearchLayout, myQrCodeLayout, inviteLayout, optionLayout, friendList,
                                                        profileBinding);
                                                setContentView(rootLayout);
                                                StatusBarUtils.setTransparent(this);
                                                StatusBarUtils.setLightStatusBar(getWindow(), true);

                                                binding.profileBinding.labelText.setText("添加好友");
                                                binding.profileBinding.infoLayout.setOnClickListener(new AddFriendBackClickListener(this, 0));
                                                binding.myQrCodeLayout.setOnClickListener(new OpenMyQrCodeClick(this));
                                                binding.inviteLayout.setOnClickListener(new AddFriendInviteClick(this));
                                                binding.addFriendLayout.setOnClickListener(new AddFriendOnClick(this));
                                                binding.searchLayout.setOnClickListener(new SearchFriendTransitionClick(this));
                                                binding.contactsSearchLayout.setOnClickListener(new ContactsSearchClick(this));


                                                adapter = new GuessFriendAdapter();
                                                // Clearing the item animator turns off
                                                // RecyclerView's default add, remove and change
                                                // animations for this list.
                                                binding.friendList.setItemAnimator(null);
                                                binding.friendList.setLayoutManager(new LinearLayoutManager(this));
                                                binding.friendList.addItemDecoration(new SpacingDecoration(15, true));
                                                binding.friendList.setAdapter(adapter);
                                                // The empty-state layout is registered before the
                                                // request starts, so it is already in place when the
                                                // response arrives.
                                                adapter.setEmptyView(R.layout.item_friend_empty_layout);

                                                // guessFriend takes no signed request object; the
                                                // response goes to AddFriendObserver, which receives
                                                // this activity, after the scheduler,
                                                // result-handling and bindToLifecycle transformers.
                                                RetrofitApiFactory.createApi(BaseApi.class).guessFriend().compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(bindToLifecycle()).subscribe(new AddFriendObserver(this));

                                                // Clicks on views inside a row, rather than on the
                                                // row itself, go to FriendApplyClickListener.
                                                adapter.setOnItemChildClickListener(new FriendApplyClickListener(this));

                                                binding.backLayout.setOnClickListener(new ActionClickListener(this, 0));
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
        // report the required view that could not be found
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }



    /**
     * The activity must be non-null: requireNonNull throws before any permission check or dialog.
     */
    public static void openScanner(AddFriendActivity addFriendActivity) {
        Objects.requireNonNull(addFriendActivity);
        // With the camera permission, the scanner opens directly; without it, no system permission
        // request is made here, and the tip dialog's listener decides what follows.
        if (PermissionChecker.hasPermissions(addFriendActivity, Manifest.permission.CAMERA)) {
            Intent intent = new Intent(addFriendActivity, CaptureActivity.class);
            addFriendActivity.startActivity(intent);
        } else {
            // The dialog and the app name both come from AppContext.getCurrentActivity(), while
            // the listener gets the passed activity. The title puts the app name in curly quotes
            // before the message, with a line break before its final phrase, at title size 14.
            CommonTipDialog commonTipDialog = new CommonTipDialog(AppContext.getCurrentActivity());
            commonTipDialog.title = "“" + AppContext.getCurrentActivity().getResources().getString(R.string.app_name) + "”" + "想访问您的相机权限\n进行扫码";
            commonTipDialog.cancelText = "不允许";
            commonTipDialog.confirmText = "去设置";
            commonTipDialog.titleSize = 14;
            commonTipDialog.listener = new CameraPermissionTipListener(addFriendActivity);
            commonTipDialog.show();
        }
    }

    @Override
    public final void onPause() {
        // The page end is recorded before the analytics pause, using the same page name as
        // onResume so that start and end match.
        super.onPause();
        MobclickAgent.onPageEnd("添加好友");
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The platform result is forwarded with this activity as the PermissionCallback, so
        // results can reach onPermissionsGranted or onPermissionsDenied.
        PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The page start is recorded before the analytics resume, mirroring the order in onPause.
        MobclickAgent.onPageStart("添加好友");
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
        // Only request code 114 leads anywhere: a grant opens CaptureActivity, the same screen
        // openScanner opens when the permission is already held, and other codes are ignored.
        if (requestCode == 114) {
            Intent intent = new Intent(this, CaptureActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onPermissionsDenied(int requestCode) {

    }
}
