/*
 * Screen for creating or editing a reminder. onCreate binds the tab bar and title bar, reads the
 * intent extras into fields (some of them static), and shows AddRemindFragment or
 * LocationSearchFragment in the content frame according to remindType. saveRemind takes the
 * reminder built by AddRemindFragment. With selected friends, or when setting one for someone
 * else, it is sent to the server by sendFriendRemind. Otherwise it needs calendar permission,
 * inserts a calendar event and stores the model in Realm. Without permission, a dialog requests it
 * with code 115, and onPermissionsGranted runs saveRemind again; the title bar's titleRelative is
 * disabled while a save runs.
 */
package com.caltarel.remind.activity.remind;

import androidx.fragment.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.remind.listener2.BaseActivity;
import app.remind.listener2.DispatchingClickListener;
import callback.SaveRemindCallback;
import app.common.AppContext;
import app.common.RemindUtils;
import app.compat.PermissionRequester;
import remind.data.AppContextProvider;
import app.ui.binding.ProfileBinding;
import databinding.RemindTabBinding;
import app.event.EventBusHelper;
import androidx.core.content.res.ResourcesCompat;
import app.remind.ui2.AddRemindFragment;
import app.remind.ui2.LocationSearchFragment;
import app.friend2.ActionClickListener;
import app.friend2.AddFriendBackClickListener;
import app.friend2.MultiActionClickListener;
import app.ui.binding.AddRemindBinding;
import app.permission.PermissionChecker;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;
import app.util.CalendarUtils;
import app.util.PrefUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.friend.CreateFriendRemindRQ;
import com.caltarel.remind.bean.friend.NewFriendRemindRQ;
import com.caltarel.remind.bean.label.LabelInfo;
import com.caltarel.remind.bean.remind.RemindHistory;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.umeng.analytics.MobclickAgent;
import com.caltarel.remind.R;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

// 新建提醒 界面
public class AddRemindActivity extends BaseActivity implements PermissionChecker.PermissionCallback {
    /**
     * Static, so these outlive the activity and are shared by all instances; each onCreate
     * overwrites them from the intent, with hideLocationRemind falling back to true.
     */
    public static String friendId;
    public static boolean isOthers;
    public static boolean hideLocationRemind = true;
    public AddRemindBinding binding;
    /**
     * true selects the AddRemindFragment tab and false selects the LocationSearchFragment tab; it
     * drives both showFragment and updateStepViews.
     */
    public boolean remindType = true;
    /**
     * Reset to false in onCreate, then set equal to remindType by updateStepViews.
     */
    public boolean stepVisible;
    /**
     * Both are -1 when the extra is absent; saveRemind treats editRemindId != -1 as editing an
     * existing reminder.
     */
    public long editRemindId, selectDateTime;
    public AddRemindFragment remindFragment;
    public LocationSearchFragment friendRemindFragment;
    /**
     * The reminder being edited; when an edit saves, its calendar event is deleted by start date
     * and title.
     */
    public RealmRemindModel oldRemind;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492914, null, false);
        // 逐个查找布局中的必需控件，缺失时记录其 ID
        int missingId = 2131296689;
        FrameLayout contentFrame = (FrameLayout) ViewFinder.findChildViewById(view, 2131296689);
        if (contentFrame != null) {
            missingId = 2131297048;
            View stepView = ViewFinder.findChildViewById(view, 2131297048);
            if (stepView != null) {
                // The step view is itself the tab bar root, which is why it is passed twice to
                // RemindTabBinding, as root and as tabBar.
                LinearLayout tabBar = (LinearLayout) stepView;
                RemindTabBinding stepBinding = null;
                // The tab bar has its own missing-ID chain, and its failure is reported through
                // stepView's resources before the outer chain continues.
                int stepMissingId = 2131297049;
                RelativeLayout firstTab = (RelativeLayout) ViewFinder.findChildViewById(stepView, 2131297049);
                if (firstTab != null) {
                    stepMissingId = 2131297050;
                    RoundLayout firstIndicator = (RoundLayout) ViewFinder.findChildViewById(stepView, 2131297050);
                    if (firstIndicator != null) {
                        stepMissingId = 2131297051;
                        RelativeLayout secondTab = (RelativeLayout) ViewFinder.findChildViewById(stepView, 2131297051);
                        if (secondTab != null) {
                            stepMissingId = 2131297052;
                            RoundLayout secondIndicator = (RoundLayout) ViewFinder.findChildViewById(stepView, 2131297052);
                            if (secondIndicator != null) {
                                stepMissingId = 2131297677;
                                TextView firstTabText = (TextView) ViewFinder.findChildViewById(stepView, 2131297677);
                                if (firstTabText != null) {
                                    stepMissingId = 2131297678;
                                    TextView secondTabText = (TextView) ViewFinder.findChildViewById(stepView, 2131297678);
                                    if (secondTabText != null) {
                                        stepBinding = new RemindTabBinding(tabBar, tabBar, firstTab, firstIndicator,
                                                secondTab, secondIndicator, firstTabText, secondTabText);
                                    }
                                }
                            }
                        }
                    }
                }
                if (stepBinding == null) {
                    String resourceName = stepView.getResources().getResourceName(stepMissingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                missingId = 2131297489;
                View titleView = ViewFinder.findChildViewById(view, 2131297489);
                if (titleView != null) {
                    ProfileBinding titleBar = ProfileBinding.bind(titleView);
                    // Built only after the content frame, the full tab bar and the title bar were
                    // all found.
                    binding = new AddRemindBinding((LinearLayout) view, contentFrame, stepBinding, titleBar, 1);
                    setContentView(binding.getRoot());
                    stepVisible = false;
                    StatusBarUtils.setTransparent(this);
                    StatusBarUtils.setLightStatusBar(this.getWindow(), true);
                    remindType = getIntent().getBooleanExtra("RemindType", true);
                    hideLocationRemind = getIntent().getBooleanExtra("isHideLocationRemind", true);
                    editRemindId = getIntent().getLongExtra("EditRemindID", -1L);
                    selectDateTime = getIntent().getLongExtra("SelectDateTime", -1L);
                    oldRemind = (RealmRemindModel) getIntent().getSerializableExtra("OldRemindData");
                    friendId = getIntent().getStringExtra("FriendID");
                    isOthers = getIntent().getBooleanExtra("Others", false);
                    LabelInfo labelInfo = (LabelInfo) getIntent().getSerializableExtra("teamInfo");
                    // After recreation the FragmentManager restores the fragments itself, so they
                    // are found again by the class-name tags that showFragment uses; calling
                    // showFragment here would add duplicates.
                    if (savedInstanceState != null) {
                        remindFragment = (AddRemindFragment) getSupportFragmentManager().findFragmentByTag(AddRemindFragment.class.getName());
                        friendRemindFragment = (LocationSearchFragment) getSupportFragmentManager().findFragmentByTag(LocationSearchFragment.class.getName());
                    } else {
                        showFragment();
                    }
                    // Hiding location reminders removes the whole tab bar and sets the title by
                    // isOthers; otherwise nameText is shown instead.
                    if (hideLocationRemind) {
                        ((LinearLayout) ((RemindTabBinding) binding.stepBinding).tabBar).setVisibility(View.GONE);
                        ((ProfileBinding) binding.profileBinding).labelText.setText(!isOthers ? "日历提醒" : "给TA设日历提醒");
                    } else {
                        ((ProfileBinding) binding.profileBinding).nameText.setVisibility(View.VISIBLE);
                    }
                    // Runs after remindType is read, so the tab styling matches the fragment that
                    // was just shown.
                    updateStepViews();
                    ((ProfileBinding) binding.profileBinding).titleRelative.setVisibility(View.VISIBLE);
                    ((ProfileBinding) binding.profileBinding).infoLayout.setOnClickListener(new ActionClickListener(this, 12));
                    ((ProfileBinding) binding.profileBinding).titleRelative.setOnClickListener(new DispatchingClickListener(this, 11));
                    ((RelativeLayout) ((RemindTabBinding) binding.stepBinding).firstTab).setOnClickListener(new AddFriendBackClickListener(this, 11));
                    ((RelativeLayout) ((RemindTabBinding) binding.stepBinding).secondTab).setOnClickListener(new MultiActionClickListener(this, 7));
                    // Returning here skips the throw below, which is reached only when an outer
                    // lookup failed.
                    return;
                }
            }
        }
        // Reports the view named by the last missingId set, which is the first one found missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The page name must match the one passed to onPageStart in onResume so the analytics page
        // time pairs up.
        MobclickAgent.onPageEnd("创建提醒");
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The activity is passed as the callback, so a result arrives in onPermissionsGranted or
        // onPermissionsDenied.
        PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        // The location tab asks through this activity (request 1111); its own handler sets its map up.
        if (friendRemindFragment != null) {
            friendRemindFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("创建提醒");
        MobclickAgent.onResume(this);
    }

    /**
     * Hides both fragments, then adds or shows only the one for remindType, so at most one is
     * visible. Fragments are created lazily and kept, so switching tabs keeps their state; the
     * class-name tags are what onCreate uses to find them after recreation.
     */
    public final void showFragment() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        if (remindFragment != null) fragmentTransaction.hide(remindFragment);
        if (friendRemindFragment != null) fragmentTransaction.hide(friendRemindFragment);
        if (remindType) {
            if (remindFragment == null) {
                remindFragment = new AddRemindFragment();
                fragmentTransaction.add(((FrameLayout) binding.contentFrame).getId(), remindFragment, AddRemindFragment.class.getName());
            } else {
                fragmentTransaction.show(remindFragment);
            }
        } else {
            if (friendRemindFragment == null) {
                friendRemindFragment = new LocationSearchFragment();
                fragmentTransaction.add(((FrameLayout) binding.contentFrame).getId(), friendRemindFragment, LocationSearchFragment.class.getName());
            } else {
                fragmentTransaction.show(friendRemindFragment);
            }
        }
        // commit() is asynchronous, so a newly added fragment is attached only when the
        // transaction runs.
        fragmentTransaction.commit();
    }

    /**
     * Requires remindFragment to exist, since the reminder and the selected friend IDs both come
     * from it.
     */
    public final void saveRemind() {
        ((ProfileBinding) binding.profileBinding).titleRelative.setEnabled(false);
        RealmRemindModel realmRemindModel = remindFragment.buildRemind();

        ArrayList<String> friendIds = remindFragment.getSelectedFriendIds();
        // A reminder for oneself that has selected friends goes to the server with isFriend true,
        // and the calendar is skipped.
        if (!isOthers) {
            if (friendIds.size() > 0) {
                sendFriendRemind(friendIds, realmRemindModel, true);
                return;
            }
            // Both read and write access are required before anything is written to the calendar.
            if (PermissionChecker.hasPermissions(this, "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")) {
                PrefUtils.putBoolean(AddRemindActivity.this, RemindUtils.firstTimeRemindTemplateKey, false);
                // insertEvent returns -1 on failure; any other value is handed to
                // SaveRemindCallback together with the model.
                long l = CalendarUtils.insertEvent(this, realmRemindModel);
                if (l != -1) {
                    // When editing, the model is flagged as an update and the old calendar event
                    // is removed before AppContext.enterMain() is called.
                    if (editRemindId != -1) {
                        realmRemindModel.setUpdate(true);
                        if (oldRemind != null) {
                            CalendarUtils.deleteEvent(this, oldRemind.getStartDate(), oldRemind.getTitle());
                        }
                        AppContext.enterMain();
                    }
                    // The Realm write runs in executeTransaction through SaveRemindCallback, which
                    // receives this activity, the model, the event value, the friend IDs (empty on
                    // this path) and the Realm instance.
                    Realm rlm = AppContextProvider.getRealm();
                    rlm.executeTransaction(new SaveRemindCallback(this, realmRemindModel, l, friendIds, rlm));
                } else {
                    ((ProfileBinding) binding.profileBinding).titleRelative.setEnabled(true);
                }
                // Event 102 is dispatched whether or not the calendar insert succeeded.
                new EventBusHelper().dispatch(new EventData(102));
            } else {
                // The dialog is built on AppContext.getCurrentActivity(), and the app name is read
                // from that activity's resources.
                CommonTipDialog dialog = new CommonTipDialog(AppContext.getCurrentActivity());
                dialog.title = new StringBuilder().append("“")
                        .append(AppContext.getCurrentActivity().getResources().getString(R.string.app_name))
                        .append("”想访问您的日历权限\n将提醒设置到系统日历中")
                        .toString();
                dialog.cancelText = "不允许";
                dialog.confirmText = "去设置";
                dialog.titleSize = 14;
                dialog.listener = new CommonTipDialog.ActionListener() {
                    @Override
                    public void onConfirm() {
                        // Request code 115 is what onPermissionsGranted matches to call saveRemind
                        // again once access is given.
                        PermissionRequester.requestPermissions(AddRemindActivity.this, new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"}, 115);
                    }

                    @Override
                    public void onCancel() {
                    }
                };
                ((ProfileBinding) binding.profileBinding).titleRelative.setEnabled(true);
                dialog.show();
            }
        } else {
            // A reminder for someone else has the static friendId as its only receiver and
            // isFriend false; it needs no calendar permission.
            sendFriendRemind(Collections.singletonList(friendId), realmRemindModel, false);
        }
    }

    // 发送好友提醒
    public final void sendFriendRemind(List<String> receivers, RealmRemindModel realmRemindModel, boolean isFriend) {
        // The loading state is cleared in both onError and onNext.
        showLoading("");
        CreateFriendRemindRQ remind = RemindUtils.toFriendRemindRQ(realmRemindModel, receivers);
        NewFriendRemindRQ rq = new NewFriendRemindRQ();
        // The reminder payload is sent as a JSON string inside the request's data field.
        rq.setData(new Gson().toJson(remind));

        // Joins the IDs with commas and breaks before the comma after the last one: ["a","b","c"]
        // gives "a,b,c", one ID gives just that ID, and an empty list gives "".
        StringBuilder builder = new StringBuilder();
        for (Iterator<String> iterator = receivers.iterator(); iterator.hasNext(); ) {
            builder.append(iterator.next());
            if (!iterator.hasNext()) {
                break;
            }
            builder.append(",");
        }
        rq.setReceiverIds(builder.toString());
        rq.setType("3001");
        // The sign is generated last, from the request as it has been filled by this point.
        rq.setSign(RemindUtils.generateSign(rq));
        // The schedulers are applied first, then handleResult, then bindToLifecycle, which ties
        // the subscription to this activity's lifecycle.
        RetrofitApiFactory.createApi(BaseApi.class)
                .createFriendRemind(rq)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onError(ApiException e) {
                        // On error the loading state is cleared, the message is shown and the save
                        // button is re-enabled so that the user can retry.
                        hideLoading();
                        ToastUtils.showToast(e.getMessage());
                        ((ProfileBinding) binding.profileBinding).titleRelative.setEnabled(true);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The result is cast to a List and passed to uploadOfflineMsg. finish()
                        // only schedules the close, so the rest of this callback still runs.
                        List responses = (List) o;
                        hideLoading();
                        finish();
                        RemindUtils.uploadOfflineMsg(responses);
                        RemindUtils.saveRemindHistory(new RemindHistory(realmRemindModel.getTitle(), System.currentTimeMillis()));
                        // isFriend picks the analytics code: eventCode28 for one's own reminder
                        // shared with friends, eventCode24 for one set for someone else.
                        if (isFriend) {
                            logEvent(RemindUtils.eventCode28, false);
                        } else {
                            logEvent(RemindUtils.eventCode24, false);
                        }
                        // The usage counter is bumped only when the reminder carries an item ID.
                        if (realmRemindModel.getItemID() != null)
                            RemindUtils.incrementCounter(cacheManager, String.valueOf(realmRemindModel.getItemID()));
                        new EventBusHelper().dispatch(new EventData(84, realmRemindModel));
                    }
                });
    }

    @Override
    public final void onPermissionsGranted(int code) {
        // Only code 115, the calendar request from saveRemind, is acted on; other codes are
        // ignored.
        switch (code) {
            case 115:
                saveRemind();
                break;
        }
    }

    @Override
    public final void onPermissionsDenied(int code) {

    }

    /**
     * Styles the tab bar for remindType: the selected tab shows its indicator with 20sp bold text,
     * and the other hides its indicator and uses 18sp medium text. For example, remindType true
     * sets the action text to "完成", shows the first indicator and makes the first tab text 20sp
     * bold.
     */
    public final void updateStepViews() {
        ((ProfileBinding) binding.profileBinding).valueText.setText(remindType ? "完成" : "下一步");
        stepVisible = remindType;
        ((RoundLayout) ((RemindTabBinding) binding.stepBinding).firstIndicator).setVisibility(remindType ? View.VISIBLE : View.GONE);
        ((RoundLayout) ((RemindTabBinding) binding.stepBinding).secondIndicator).setVisibility(remindType ? View.GONE : View.VISIBLE);
        Typeface bold = ResourcesCompat.getFont(this, 2131230729);
        Typeface medium = ResourcesCompat.getFont(this, 2131230727);
        ((RemindTabBinding) binding.stepBinding).firstTabText.setTextSize(remindType ? 20f : 18f);
        ((RemindTabBinding) binding.stepBinding).firstTabText.setTypeface(remindType ? bold : medium);
        ((TextView) ((RemindTabBinding) binding.stepBinding).secondTabText).setTextSize(remindType ? 18f : 20f);
        ((TextView) ((RemindTabBinding) binding.stepBinding).secondTabText).setTypeface(remindType ? medium : bold);
    }
}
