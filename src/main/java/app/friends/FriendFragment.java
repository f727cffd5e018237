/*
 * Friends tab screen. It shows the user's friends as a sectioned list: a starred group first, then
 * a group for each nickname initial. It also has a search box, a side letter index, an add-friend
 * button and a camera-gated scanner launcher. Friend data comes from the cache or the friend-list
 * API into friendList; FriendSortTask groups a copy off the main thread, and FriendListUpdater
 * hands the result to the adapter on the UI thread. A second API call loads pending friend
 * requests and sets the adapter's badge count. Resuming, unhiding and event-bus events (subscribed
 * to in initData) all trigger reloads.
 */
package app.friends;

import app.statusbar.StatusBarUtils;
import pub.devrel.easypermissions.EasyPermissions;
import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltarel.remind.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.qrcode.CaptureActivity;
import com.caltarel.remind.bean.ComparatorFriendInfo;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.friend.FriendAudit;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.FriendFragmentGuidePopup;
import com.caltarel.remind.view.SideIndexBar;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import app.common.AppContext;
import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import app.friend2.MultiActionListener;
import app.ui.binding.ProfileBinding;
import app.ui.binding.SideIndexListBinding;
import app.util.AppUtils;
import app.util.CacheStore;
import app.util.PinyinHelper;
import app.util.PrefUtils;
import app.util.ToastUtils;
import friend.adapter.FriendSectionAdapter;

public class FriendFragment extends BaseFragment implements EventSubscriber {
    public static final int DEFAULT_SORT = 0;
    public SideIndexListBinding binding;
    public FriendSectionAdapter adapter;
    /**
     * Pending requests kept by loadAudits. Their count becomes the adapter's count and the payload
     * of event 58.
     */
    public ArrayList<FriendAudit> auditList = new ArrayList<>();
    /**
     * Full friend list sorted with ComparatorFriendInfo. Sort tasks always receive copies of it,
     * so the background thread never iterates this list while the UI thread clears or refills it.
     */
    public ArrayList<FriendInfo> friendList = new ArrayList<>();
    /**
     * Set by onHiddenChanged. While it is true, onResume does not start the analytics page.
     */
    public boolean isHidden = false;
    /**
     * Maps a nickname to its index initial for FriendSortTask. It stays null until initData runs,
     * so sorting must not start earlier.
     */
    public PinyinHelper sortType;

    /**
     * Starts the scanner when CAMERA is already granted. Otherwise, only when z is true, it shows
     * a dialog whose confirm button requests the permission with request code 114.
     */
    public final void openScanner(boolean z) {
        if (EasyPermissions.hasPermissions(getActivity(), "android.permission.CAMERA")) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            startActivity(intent);
        } else if (z) {
            CommonTipDialog commonTipDialog = new CommonTipDialog(AppContext.getCurrentActivity());
            commonTipDialog.title = new StringBuilder().append("\u201c")
                    .append(AppContext.getCurrentActivity().getResources().getString(com.caltarel.remind.R.string.app_name))
                    .append("\u201d想访问您的相机权限\n进行扫码")
                    .toString();
            commonTipDialog.cancelText = "不允许";
            commonTipDialog.confirmText = "去设置";
            commonTipDialog.titleSize = 14;
            commonTipDialog.listener = new CommonTipDialog.ActionListener() {
                @Override
                public final void onConfirm() {
                    // requestPermissions is called on the fragment, so the result comes back to
                    // this fragment's onRequestPermissionsResult.
                    FriendFragment.this.requestPermissions(new String[]{"android.permission.CAMERA"}, 114);
                }

                @Override
                public final void onCancel() {
                }
            };
            commonTipDialog.show();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 114) {
            // Retries with z false: if permission is now granted the scanner opens, and if it was
            // denied nothing happens, so the dialog cannot reappear in a loop.
            openScanner(false);
        }
    }

    /**
     * BaseFragment.onResume runs this once per view. It sets up the status bar, the event
     * subscription, the title bar, the list, the search and index wiring, then loads data and may
     * schedule the guide popup.
     */
    @Override
    public final void initData() {
        // Transparent status bar with light-mode icons, plus top padding on footerView so content
        // starts below the bar.
        StatusBarUtils.setTransparent(getActivity());
        StatusBarUtils.setLightStatusBar(getActivity().getWindow(), true);
        StatusBarUtils.setStatusBarPadding(getActivity(), this.binding.footerView);
        // Registers this fragment to receive onEvent callbacks.
        new EventBusHelper().addListener(this);
        this.sortType = PinyinHelper.INSTANCE;
        ((ProfileBinding) this.binding.adapter).labelText.setText("朋友");
        ((ProfileBinding) this.binding.adapter).infoLayout.setVisibility(8);
        ((ProfileBinding) this.binding.adapter).wrapperRelative.setVisibility(0);
        ((ProfileBinding) this.binding.adapter).baseImage.setImageResource(2131623998);
        ((ProfileBinding) this.binding.adapter).wrapperRelative.setOnClickListener(new AddFriendClickListener(this));
        // Setting the item animator to null drops the default change animations, so setList and
        // the badge row's notifyItemChanged(0) redraw without animating.
        this.adapter = new FriendSectionAdapter();
        ((RecyclerView) this.binding.listView).setItemAnimator(null);
        ((RecyclerView) this.binding.listView).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) this.binding.listView).setAdapter(this.adapter);
        this.adapter.setOnItemChildClickListener(new MultiActionListener(this, 3));
        ((EditText) this.binding.searchInput).addTextChangedListener(new FriendSearchWatcher(this));
        // The index bar is given the list container and the title text for its bubble; letter
        // changes go to SideIndexListener.
        SideIndexListBinding sideIndexListBinding = this.binding;
        SideIndexBar indexBar = (SideIndexBar) sideIndexListBinding.indexBar;
        LinearLayout listContainer = (LinearLayout) sideIndexListBinding.listContainer;
        TextView titleText = sideIndexListBinding.titleText;
        indexBar.bubbleView = listContainer;
        indexBar.bubbleText = titleText;
        indexBar.setOnLetterChangedListener(new SideIndexListener(this));
        ((ImageView) this.binding.sideIcon).setOnClickListener(new ToggleClickListener(this));
        loadFriends();
        // The guide appears only while the preference flag is still true (default true) and the
        // account is new: either its creation timestamp is 0 or AppUtils.daysBetween reports at
        // most 3 days. For example, an account created 2 days ago qualifies and one created 5 days
        // ago does not.
        if (PrefUtils.getBoolean(AppContext.getCurrentActivity(), RemindUtils.firstAddFriendGuideKey, true)) {
            long createTimestamp = RemindUtils.currentLogin.getCreateTimestamp();
            if (createTimestamp == 0L || AppUtils.daysBetween(createTimestamp, System.currentTimeMillis()) <= 3L) {
                // Posted 300 ms later on the fragment's Handler. onDestroyView clears that
                // Handler, so the popup is dropped if the view goes away first.
                getHandler().postDelayed(new GuidePopupTask(), 300L);
            }
        }
    }

    /**
     * Does nothing without a logged-in user. Otherwise it shows cached friends at once and then
     * fetches fresh ones from the server.
     */
    public final void loadFriends() {
        if (RemindUtils.currentLogin != null) {
            loadCachedFriends();
            ListRQ listRQ = new ListRQ();
            ((BaseApi) RxUtils.getApi(listRQ, BaseApi.class)).friendList(listRQ).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(bindToLifecycle()).subscribe(new BaseObserver() {
                @Override
                public final void onNext(Object obj) {
                    List list = (List) obj;
                    FriendFragment.this.dismissLoading();
                    CacheStore cacheStore = FriendFragment.this.cacheManager;
                    // The server list replaces the cached entry and is also handed to
                    // RemindUtils.instance, so both match the latest response.
                    cacheStore.remove("friendList");
                    cacheStore.put("friendList", (Serializable) list);
                    RemindUtils.instance.setFriends(list);
                    FriendFragment.this.friendList.clear();
                    FriendFragment.this.friendList.addAll(list);
                    // friendList is cleared and refilled in place, then sorted, so other code
                    // holding this list sees the new contents.
                    Collections.sort(FriendFragment.this.friendList, new ComparatorFriendInfo());
                    // The grouped list is rebuilt only when the search box is empty; with a query
                    // present, only friendList changes.
                    if (((EditText) FriendFragment.this.binding.searchInput).getText().length() == 0) {
                        FriendFragment.sortAsync(FriendFragment.this, new ArrayList<>(FriendFragment.this.friendList), false);
                    }
                }

                // A failed fetch hides the loading dialog and shows the error message; friendList
                // and the displayed list keep their previous contents.
                @Override
                public final void onError(ApiException apiException) {
                    FriendFragment.this.dismissLoading();
                    ToastUtils.showToast(apiException.getMessage());
                }
            });
        }
    }

    /**
     * Runs FriendSortTask on a new single-thread executor for each call. With z true, the starred
     * section is left empty.
     */
    public static void sortAsync(FriendFragment friendFragment, List list, boolean z) {
        Objects.requireNonNull(friendFragment);
        Executors.newSingleThreadExecutor().submit(new FriendSortTask(friendFragment, list, z));
    }

    /**
     * Shows the first-add-friend guide over the current activity with a blurred background and no
     * animation. Outside taps and the back button do not dismiss it.
     */
    public static final class GuidePopupTask implements Runnable {
        @Override
        public final void run() {
            AppContext.getCurrentActivity();
            PopupInfo popupOptions = new PopupInfo();
            popupOptions.hasBlurBg = Boolean.TRUE;
            popupOptions.isDismissOnTouchOutside = popupOptions.isDismissOnBackPressed = Boolean.FALSE;
            popupOptions.popupAnimation = PopupAnimation.NoAnimation;
            BasePopupView basePopupView = new FriendFragmentGuidePopup(AppContext.getCurrentActivity());
            basePopupView.popupInfo = popupOptions;
            basePopupView.show();
        }
    }

    /**
     * Fills from the cache only when friendList is empty, so a later call cannot overwrite newer
     * server data or add duplicates. A missing cache entry changes nothing.
     */
    public final void loadCachedFriends() {
        List list = (List) this.cacheManager.get("friendList");
        if (this.friendList.size() == 0 && list != null) {
            this.friendList.addAll(list);
            ArrayList<FriendInfo> arrayList = new ArrayList<>(this.friendList);
            Executors.newSingleThreadExecutor().submit(new FriendSortTask(this, arrayList, false));
        }
    }

    @Override
    public final void onEvent(EventData eventData) {
        // Event 49 refetches friends, 50 refetches requests, and 55 only reloads from the cache,
        // which has an effect only while friendList is empty. Any other id is ignored.
        if (eventData.getEventId() == 49) {
            loadFriends();
        } else if (eventData.getEventId() == 50) {
            loadAudits();
        } else if (eventData.getEventId() == 55) {
            loadCachedFriends();
        }
    }

    public final void loadAudits() {
        ListRQ listRQ = new ListRQ();
        ((BaseApi) RxUtils.getApi(listRQ, BaseApi.class)).friendAuditList(listRQ).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(bindToLifecycle()).subscribe(new BaseObserver() {
            @Override
            public final void onNext(Object obj) {
                List list = (List) obj;
                FriendFragment.this.auditList.clear();
                for (FriendAudit friendAudit : (List<FriendAudit>) list) {
                    // Keeps requests with status 1 that other users sent and drops those where the
                    // current user is the applicant. For example, three status-1 entries with one
                    // sent by the current user give a count of 2.
                    if (friendAudit.getStatus().intValue() == 1 && !friendAudit.getApplyUserId().equals(RemindUtils.currentLogin.getId())) {
                        FriendFragment.this.auditList.add(friendAudit);
                    }
                }
                // Only row 0 is redrawn for the new count, and the count is also broadcast as
                // event 58.
                FriendFragment.this.adapter.count = FriendFragment.this.auditList.size();
                FriendFragment.this.adapter.notifyItemChanged(0);
                new EventBusHelper().dispatch(new EventData(58, Integer.valueOf(FriendFragment.this.auditList.size())));
            }

            // Errors are ignored, so the previous count and list stay in place.
            @Override
            public final void onError(ApiException apiException) {
            }
        });
    }

    @Override
    public final int getLayoutId() {
        return 2131493021;
    }

    /**
     * Replaces BaseFragment's inflation. A fresh view is inflated on every call and each required
     * child is looked up in turn; i holds the id being checked, so the exception names the first
     * missing one. rootView is not set here, so BaseFragment.onViewCreated adopts this view.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131493021, viewGroup, false);
        int i = 2131296487;
        ImageView sideIcon = (ImageView) ViewBindings.findChildViewById(view, 2131296487);
        if (sideIcon != null) {
            i = 2131296673;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(view, 2131296673);
            if (searchInput != null) {
                i = 2131296741;
                SideIndexBar indexBar = (SideIndexBar) ViewBindings.findChildViewById(view, 2131296741);
                if (indexBar != null) {
                    i = 2131296742;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131296742);
                    if (titleText != null) {
                        i = 2131296743;
                        LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131296743);
                        if (listContainer != null) {
                            i = 2131297337;
                            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297337);
                            if (listView != null) {
                                i = 2131297489;
                                View titleBarView = ViewBindings.findChildViewById(view, 2131297489);
                                if (titleBarView != null) {
                                    // The included title bar is bound through ProfileBinding and
                                    // passed to the binding; initData later reads it back through
                                    // a ProfileBinding cast.
                                    ProfileBinding titleBar = ProfileBinding.bind(titleBarView);
                                    i = R.id.top;
                                    View topView = ViewBindings.findChildViewById(view, R.id.top);
                                    if (topView != null) {
                                        LinearLayout root = (LinearLayout) view;
                                        this.binding = new SideIndexListBinding(root, sideIcon, searchInput, indexBar, titleText, listContainer, listView, titleBar, topView);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        this.isHidden = z;
        // Used when a fragment transaction hides or shows this fragment instead of removing it.
        // Hiding ends the analytics page; showing calls onResume directly, which refetches data
        // and restarts the page.
        if (z) {
            MobclickAgent.onPageEnd("朋友首页");
        } else {
            onResume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MainActivity activity = (MainActivity) getActivity();
        // The page is ended on pause only while the host MainActivity's currentTab is 1.
        if (activity != null && activity.currentTab == 1) {
            MobclickAgent.onPageEnd("朋友首页");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // super.onResume runs first. On the first resume, initData loads friends and sets
        // needLoad, so this block then loads requests and friends as well; later resumes reach
        // only this block.
        if (this.needLoad) {
            loadAudits();
            loadFriends();
        }
        if (!this.isHidden) {
            MobclickAgent.onPageStart("朋友首页");
        }
    }
}
