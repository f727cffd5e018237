/*
 * Shows the members of one label, lets the user pick members to remove, and sends a complete
 * member id list to the server for that label. onCreate builds the views, registers on the event
 * bus and, after 300 ms, posts either LabelDetailContactsRunnable for a newly created label or
 * LabelDetailRefreshRunnable. loadLabelInfo fetches the members and hands them to
 * LabelMembersObserver. onEvent handles event ids 91, 2 and 92: 91 updates check marks, 2 adds
 * friends and 92 removes the chosen members. Adding and removing both go through
 * updateLabelMembers, and setEditMode keeps the adapter, the bottom bar and the title bar
 * consistent with editMode.
 */
package com.caltarel.remind.activity.label;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.remind.adapter2.MemberListAdapter;
import app.remind.listener2.BaseActivity;
import app.ui.binding.BindMobileBinding;
import app.ui.binding.ProfileBinding;
import app.common.AppContext;
import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import com.caltarel.remind.bean.friend.FriendItem;
import app.label.listeners.BottomSelectEventListener;
import app.label.listeners.LabelDetailAddListener;
import app.label.listeners.LabelDetailBackListener;
import app.label.listeners.LabelDetailContactsRunnable;
import app.label.listeners.LabelDetailEditListener;
import app.label.listeners.LabelDetailFilterListener;
import app.label.listeners.LabelDetailRefreshRunnable;
import app.label.listeners.LabelDetailSelectListener;
import app.label.listeners.LabelMemberClickListener;
import app.label.listeners.LabelMembersObserver;
import app.label.listeners.LabelRenameObserver;
import com.lxj.xpopup.core.PopupInfo;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.label.LabelInfo;
import com.caltarel.remind.bean.label.LabelUpdateRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.BottomOptionPopup;
import com.caltarel.remind.view.label.BottomSelectView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class LabelDetailActivity extends BaseActivity implements EventSubscriber {

    public BindMobileBinding viewBinding;
    public MemberListAdapter memberAdapter;
    public LabelInfo labelInfo;
    /**
     * True while members are being chosen for removal. setEditMode sets it and updates the
     * adapter, the bottom bar and the title bar to match. The back key reads it to decide whether
     * to leave this mode or close the page.
     */
    public boolean editMode = false;
    public ArrayList<FriendItem> selectedFriends = new ArrayList<>();
    /**
     * A second empty layout that has an add button. It becomes the adapter's empty view only when
     * the page is opened for a newly created label.
     */
    public View emptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter animation chosen here is paired with the exit animation that finish applies.
        overridePendingTransition(com.caltarel.remind.R.anim.in_activity_not_anim, 0);
        View view = getLayoutInflater().inflate(2131492950, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int id = 2131296419;
        TextView firstText = (TextView) ViewFinder.findChildViewById(view, 2131296419);
        if (firstText != null) {
            id = 2131296482;
            TextView secondText = (TextView) ViewFinder.findChildViewById(view, 2131296482);
            if (secondText != null) {
                id = 2131296874;
                RelativeLayout actionLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296874);
                if (actionLayout != null) {
                    id = 2131296879;
                    BottomSelectView bottomSelectView = (BottomSelectView) ViewFinder.findChildViewById(view, 2131296879);
                    if (bottomSelectView != null) {
                        id = 2131297337;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297337);
                        if (recyclerView != null) {
                            id = 2131297489;
                            View titleView = ViewFinder.findChildViewById(view, 2131297489);
                            if (titleView != null) {
                                ProfileBinding titleBar = ProfileBinding.bind(titleView);
                                setContentView((viewBinding = new BindMobileBinding((LinearLayout) view, firstText,
                                        secondText, actionLayout, bottomSelectView, recyclerView, titleBar)).getRoot());
                                // Paired with removeListener in onDestroy, so onEvent receives
                                // events only during this activity's lifetime.
                                new EventBusHelper().addListener(this);
                                StatusBarUtils.setTransparent(this);
                                StatusBarUtils.setLightStatusBar(getWindow(), true);

                                // The launching intent must carry a LabelInfo under "Label". If
                                // the extra is missing, the next line throws when it reads the
                                // name.
                                labelInfo = (LabelInfo) getIntent().getSerializableExtra("Label");
                                ((ProfileBinding) viewBinding.titleBar).labelText.setText(labelInfo.getName());
                                ((ProfileBinding) viewBinding.titleBar).descText.setText(
                                        new StringBuilder().append("(").append(labelInfo.getCount()).append(")").toString());

                                ((ProfileBinding) viewBinding.titleBar).wrapperRelative.setVisibility(View.VISIBLE);
                                ((ProfileBinding) viewBinding.titleBar).baseImage.setImageResource(2131624244);
                                ((ProfileBinding) viewBinding.titleBar).wrapperRelative.setOnClickListener(new LabelDetailEditListener(this));
                                ((ProfileBinding) viewBinding.titleBar).infoLayout.setOnClickListener(new LabelDetailBackListener(this));

                                memberAdapter = new MemberListAdapter();
                                ((RecyclerView) viewBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                                ((SimpleItemAnimator) ((RecyclerView) viewBinding.recyclerView).getItemAnimator())
                                        .setSupportsChangeAnimations(false);
                                ((RecyclerView) viewBinding.recyclerView).setAdapter(memberAdapter);
                                // The default empty layout is set here first. For a new label it
                                // is replaced with emptyView further down.
                                memberAdapter.setEmptyView(2131493146);
                                memberAdapter.addChildClickViewIds(2131296698, 2131297607, 2131297047);
                                memberAdapter.setOnItemChildClickListener(new LabelMemberClickListener(this));
                                emptyView = LayoutInflater.from(this).inflate(2131493109, null);
                                // emptyView was inflated with no parent, so its add button is
                                // looked up on emptyView itself and wired before the view is ever
                                // shown.
                                emptyView.findViewById(2131296452).setOnClickListener(new LabelDetailAddListener(this));
                                viewBinding.filterText.setOnClickListener(new LabelDetailFilterListener(this));
                                ((TextView) viewBinding.selectText).setOnClickListener(new LabelDetailSelectListener(this));
                                ((BottomSelectView) viewBinding.bottomSelectView).setViewType(false);
                                ((BottomSelectView) viewBinding.bottomSelectView).setSelectCallback(new BottomSelectEventListener());

                                // isCreate defaults to false, so callers that do not pass it take
                                // the refresh path. Both paths run 300 ms later on the activity's
                                // handler instead of inside onCreate.
                                if (getIntent().getBooleanExtra("isCreate", false)) {
                                    memberAdapter.setEmptyView(emptyView);
                                    getHandler().postDelayed(new LabelDetailContactsRunnable(this), 300L);
                                } else {
                                    getHandler().postDelayed(new LabelDetailRefreshRunnable(this), 300L);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void finish() {
        super.finish();
        // The exit animation is set right after super.finish(), matching the enter animation from
        // onCreate.
        overridePendingTransition(0, com.caltarel.remind.R.anim.out_activity_not_anim);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        new EventBusHelper().removeListener(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, super's handling is skipped. The two branches replace it: in edit mode
        // the key only leaves selection mode, otherwise it closes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//表示按返回键
            if (editMode) {//whether edit mode
                setEditMode(false);
            } else {
                finish();
            }
            return false;//已经处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onEvent(EventData eventData) {
        switch (eventData.getEventId()) {
            // Applies only while this page is the current foreground activity; in any other state
            // the event is ignored.
            case 91:
                if (AppContext.getCurrentActivity() instanceof LabelDetailActivity) {//当前页面在前台时
                    // 根据返回的id更新成员的选中状态
                    String userId = (String) eventData.getData();
                    for (FriendItem item : memberAdapter.getData()) {
                        // Only rows with itemType 2 are read for a friend id, here and in the
                        // other member loops; rows of other types are left unchanged.
                        if (item.itemType == 2) {
                            item.checked = containsId(userId, item.friend.getFriendId()) ? 1 : 0;
                        }
                    }
                    ((BottomSelectView) viewBinding.bottomSelectView).setData(memberAdapter.getData());
                    memberAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                // 添加成员：把新加入的好友id追加后交给服务端覆写标签成员
                List<FriendInfo> friendInfoList = (List<FriendInfo>) eventData.getData();
                List<String> newList;
                if (selectedFriends.size() == 0) {
                    newList = new ArrayList<>();
                } else {
                    newList = collectFriendIds();
                }
                // Added ids are appended after any ids kept from the current members. Duplicates
                // are not filtered here.
                for (FriendInfo friendInfo : friendInfoList) {
                    newList.add(friendInfo.getFriendId());
                }
                // Adding and removing both send the complete list rather than only the change, and
                // they pass a toast text along to the observer.
                updateLabelMembers(newList, "添加成功");
                break;
            case 92:
                if (AppContext.getCurrentActivity() instanceof LabelDetailActivity) {//当前页面在前台时
                    // 移除成员：用剩余成员列表覆写服务端的标签成员
                    setEditMode(false);
                    List<String> userIds = (List<String>) eventData.getData();
                    List<String> oldList = new ArrayList<>();
                    for (FriendItem item : memberAdapter.getData()) {
                        if (item.itemType == 2) {
                            oldList.add(item.friend.getFriendId());
                        }
                    }
                    // A HashSet makes each membership test constant time, so filtering n members
                    // against k removed ids costs about n + k steps instead of n × k. For example,
                    // members [a, b, c] minus {b} leaves [a, c], and the order is kept.
                    HashSet<String> removedIds = new HashSet<>(userIds);
                    List<String> remainList = new ArrayList<>();
                    for (String one : oldList) {
                        if (!removedIds.contains(one)) {
                            remainList.add(one);
                        }
                    }
                    updateLabelMembers(remainList, "已移除");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 弹出底部选项弹窗
     */
    public static void showOptionPopup(LabelDetailActivity activity, String title, List options, List values,
                                       BottomOptionPopup.OptionCallback callback) {
        AppContext.getCurrentActivity();
        // A fresh PopupInfo is attached before show(). The title, options, values and callback are
        // passed through to BottomOptionPopup, which is built on the foreground activity from
        // AppContext.
        PopupInfo popupOptions = new PopupInfo();
        BasePopupView popupView = new BottomOptionPopup(AppContext.getCurrentActivity(), title, options, values, callback);
        popupView.popupInfo = popupOptions;
        popupView.show();
    }

    /**
     * 刷新当前标签的数据
     *
     * @param activity 当前页面
     */
    public static void loadLabelInfo(LabelDetailActivity activity) {
        // Returns without sending a request when labelInfo is null.
        if (activity.labelInfo != null) {
            ListRQ listRQ = new ListRQ();
            listRQ.setLabelId(activity.labelInfo.getLabelId());
            // The sign is computed from the request after its label id has been set.
            listRQ.setSign(RemindUtils.generateSign(listRQ));
            // The response goes to LabelMembersObserver, which is given the activity so it can
            // update the page.
            RetrofitApiFactory.createApi(BaseApi.class).labelInfo(listRQ)
                    .compose(RxUtils.rxSchedulerHelper())//线程调度
                    .compose(RxUtils.handleResult())//结果判断
                    .compose(activity.bindToLifecycle())//内存管理
                    .subscribe(new LabelMembersObserver(activity));
        }
    }

    /**
     * 切换多选状态
     */
    public final void setEditMode(boolean editMode) {
        // Setting the adapter flag and then calling notifyDataSetChanged redraws every row with or
        // without its selector.
        this.editMode = editMode;
        memberAdapter.showSelect = editMode;
        memberAdapter.notifyDataSetChanged();
        // 切换选择状态要包含底部的操作按钮
        ((BottomSelectView) viewBinding.bottomSelectView).setVisibility(editMode ? View.VISIBLE : View.GONE);
        ((ProfileBinding) viewBinding.titleBar).wrapperRelative.setVisibility(editMode ? View.GONE : View.VISIBLE);
        // 编辑状态下隐藏成员数量
        ((ProfileBinding) viewBinding.titleBar).descText.setVisibility(editMode ? View.GONE : View.VISIBLE);
        if (editMode) {
            ((RelativeLayout) viewBinding.actionLayout).setVisibility(View.GONE);
            ((ProfileBinding) viewBinding.titleBar).labelText.setText("选择要移除的成员");
            BottomSelectView selectView = (BottomSelectView) viewBinding.bottomSelectView;
            // The bottom bar's selection is cleared each time edit mode starts, so earlier picks
            // never carry over.
            selectView.selected.clear();
            selectView.refreshView();
        } else {
            // The action row is shown only when the adapter holds at least one item; with no items
            // it stays hidden.
            int count = memberAdapter.getData().size();
            ((RelativeLayout) viewBinding.actionLayout).setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            ((ProfileBinding) viewBinding.titleBar).labelText.setText(labelInfo.getName());
            if (memberAdapter.getData().size() > 0) {
                // 清空所有选中状态
                for (FriendItem item : memberAdapter.getData()) {
                    // Every item's checked flag is reset, so the next time edit mode is entered
                    // all items start unchecked.
                    item.checked = 0;
                }
            }
        }
    }

    /**
     * Returns the friend ids of the itemType 2 rows in adapter order. An empty adapter gives an
     * empty list, which callers can then append to.
     */
    public final ArrayList<String> collectFriendIds() {
        ArrayList<String> result = new ArrayList<>();
        for (FriendItem item : memberAdapter.getData()) {
            if (item.itemType == 2) {
                result.add(item.friend.getFriendId());
            }
        }
        return result;
    }

    /**
     * Whether id occurs in ids as a whole token, not as part of a longer id.
     */
    private static boolean containsId(String ids, String id) {
        // Checks each occurrence of id and returns true at the first one bounded on both sides by
        // a string edge or a character that is not a letter or digit. For ids "7,17", id "7"
        // matches at index 0, which is followed by ','. For id "1", the only match, at index 2, is
        // followed by '7', so the result is false.
        int from = ids.indexOf(id);
        while (from >= 0) {
            int end = from + id.length();
            boolean startOk = from == 0 || !Character.isLetterOrDigit(ids.charAt(from - 1));
            boolean endOk = end == ids.length() || !Character.isLetterOrDigit(ids.charAt(end));
            if (startOk && endOk) {
                return true;
            }
            // Searching again from one past the last match also finds overlapping occurrences.
            from = ids.indexOf(id, from + 1);
        }
        return false;
    }

    /**
     * Shows the loading dialog, then sends a signed LabelUpdateRQ carrying the given id list for
     * the current label. The response and the toast text go to LabelRenameObserver.
     */
    public final void updateLabelMembers(List<String> userIdList, String toast) {
        showLoading("");// 显示等待的dialog
        // labelInfo is never null here, because onCreate throws on a missing label before any
        // caller can reach this method.
        LabelUpdateRQ rq = new LabelUpdateRQ(labelInfo.getLabelId());
        rq.setUserIdList(userIdList);
        rq.setSign(RemindUtils.generateSign(rq));
        RetrofitApiFactory.createApi(BaseApi.class).labelUpdate(rq)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new LabelRenameObserver(this, toast));
    }
}
