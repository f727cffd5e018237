/*
 * Shows a friend picker inside a bottom sheet. onCreate binds the layout by hand, reads filter and
 * mode options from the launching intent, and builds a flat list of section headers and friend
 * rows from the global friend list for ContactSelectAdapter. Selection state lives in the adapter
 * and is handed to the bottom select view. The activity is subscribed to the event bus from
 * onCreate until onDestroy: events 93 and 94 add selections and schedule a delayed list refresh,
 * and event 45 forwards a friend as event 46 and moves the sheet to state 5, the same state the
 * back key sets.
 */
package com.caltarel.remind.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import friend.adapter.ContactSelectAdapter;

import app.remind.listener2.BaseActivity;
import app.remind.listener2.OpenLabelImportAction;
import app.remind.listener2.OpenSearchFriendAction;
import app.remind.listener2.RefreshFriendListTask;
import app.remind.listener2.SelectContactItemClickListener;
import app.remind.listener2.SelectContactOverlayFadeIn;
import app.remind.listener2.SelectContactSheetCallback;
import app.remind.listener2.SelectContactSheetClickListener;
import app.remind.listener2.SelectedFriendsListener;
import app.remind.listener2.SideIndexLetterListener;

import app.ui.binding.ActivitySelectContactBinding;
import app.ui.binding.ProfileBinding;

import app.common.RemindUtils;

import com.caltarel.remind.bean.ComparatorFriendInfo;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.SideIndexBar;
import com.caltarel.remind.view.ViewBottomSheetBehavior;
import com.caltarel.remind.view.label.BottomSelectView;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import com.caltarel.remind.bean.friend.FriendItem;

import app.statusbar.StatusBarUtils;

import app.util.AppUtils;
import app.util.PinyinHelper;

import app.view.finder.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class SelectContactActivity extends BaseActivity implements EventSubscriber {
    /**
     * Copy of the global friend list, sorted in onCreate; onEvent searches it to turn friend ids
     * from events into FriendInfo objects.
     */
    public ArrayList<FriendInfo> friends = new ArrayList<>();

    /**
     * Flat adapter data made of header items and friend rows, rebuilt from scratch in onCreate.
     */
    public ArrayList<FriendItem> listItems = new ArrayList<>();
    /**
     * Ids passed by the caller; not null after onCreate, because a missing extra is replaced with
     * an empty list before the adapter receives it.
     */
    public ArrayList<String> filterUserIds = new ArrayList<>();

    public ViewBottomSheetBehavior bottomSheetBehavior;

    public PinyinHelper pinyinHelper;

    public ContactSelectAdapter adapter;

    public boolean singleModel = false;

    public boolean filterUserCanSelect = false;
    public boolean isDraggable = false;

    public String btnTextStr = null;

    public ActivitySelectContactBinding binding;

    public String titleTextStr = null;

    /**
     * 对进入事件的处理
     */
    @Override
    public final void onEvent(EventData eventData) {
        // Event 45 looks up the friend id, re-dispatches the matching FriendInfo as event 46 and
        // moves the sheet to state 5; only the first match is used, and an unknown id does
        // nothing.
        if(eventData.getEventId() == 45){
            String friendId = (String) eventData.getData();
            for(FriendInfo info : friends){
                if(friendId.equals(info.getFriendId())){
                    new EventBusHelper().dispatch(new EventData(46, info));
                    bottomSheetBehavior.setState(5);
                    break;
                }
            }
        }else if(eventData.getEventId() == 93){
            // Event 93 selects one id only if it belongs to a loaded friend; the loop does not
            // break, so a friend listed twice in friends calls addSelection once per copy.
            String friendId = (String) eventData.getData();
            for(FriendInfo friendInfo : friends){
                if(friendInfo.getFriendId().equals(friendId)){
                    adapter.addSelection(friendId);
                }
            }

            //每次更新数据后, 进行刷新操作
            getHandler().postDelayed(new RefreshFriendListTask(this), 300);
        }else if(eventData.getEventId() == 94){
            // Event 94 selects every id in the list without checking it against friends.
            List<String> friendIds = (List<String>) eventData.getData();
            for(String friendId : friendIds){
                adapter.addSelection(friendId);
            }
            //每次更新数据后, 进行刷新操作
            getHandler().postDelayed(new RefreshFriendListTask(this), 300);
        }
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * 创建时触发的事件
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(com.caltarel.remind.R.anim.slide_in_from_bottom, com.caltarel.remind.R.anim.slide_out_to_bottom);

        // The binding is assembled step by step: each child is looked up in turn, and id keeps the
        // last id tried so the exception below can name the missing view.
        View view = getLayoutInflater().inflate(2131492972, null, false);
        ActivitySelectContactBinding viewBinding = null;
        int id;
        // 依次查找布局中的控件, 任一缺失时跳出并抛出异常
        missingId:
        {
            id = 2131296572;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewFinder.findChildViewById(view, id);
            if (coordinatorLayout == null) {
                break missingId;
            }
            // This child and one further down are only checked for presence and are not kept in
            // the binding.
            id = 2131296673;
            if (ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296741;
            SideIndexBar sideIndexBar = (SideIndexBar) ViewFinder.findChildViewById(view, id);
            if (sideIndexBar == null) {
                break missingId;
            }
            id = 2131296742;
            TextView indexText = (TextView) ViewFinder.findChildViewById(view, id);
            if (indexText == null) {
                break missingId;
            }
            id = 2131296743;
            LinearLayout indexLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (indexLayout == null) {
                break missingId;
            }
            id = 2131296818;
            if (ViewFinder.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = 2131296880;
            BottomSelectView bottomSelectView = (BottomSelectView) ViewFinder.findChildViewById(view, id);
            if (bottomSelectView == null) {
                break missingId;
            }
            id = 2131296943;
            LinearLayout importLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (importLayout == null) {
                break missingId;
            }
            id = 2131297027;
            RoundLinearLayout searchLayout = (RoundLinearLayout) ViewFinder.findChildViewById(view, id);
            if (searchLayout == null) {
                break missingId;
            }
            id = 2131297035;
            RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = 2131297328;
            RoundLinearLayout sheetLayout = (RoundLinearLayout) ViewFinder.findChildViewById(view, id);
            if (sheetLayout == null) {
                break missingId;
            }
            id = 2131297342;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = 2131297489;
            View titleView = ViewFinder.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }
            ProfileBinding titleBar = ProfileBinding.bind(titleView);
            id = 2131297505;
            RoundLayout dragBar = (RoundLayout) ViewFinder.findChildViewById(view, id);
            if (dragBar == null) {
                break missingId;
            }
            viewBinding = new ActivitySelectContactBinding((RelativeLayout) view, coordinatorLayout, sideIndexBar,
                    indexText, indexLayout, bottomSelectView, importLayout, searchLayout, contentLayout,
                    sheetLayout, recyclerView, titleBar, dragBar);
        }
        // viewBinding stays null only when a break left the block early.
        if (viewBinding == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // binding is assigned before setContentView and before any listener is attached, since all
        // later setup reads views through it.
        binding = viewBinding;
        setContentView(view);

        // Paired with removeListener in onDestroy.
        new EventBusHelper().addListener(this);

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(this.getWindow(), true);

        //获取需要过滤的用户
        filterUserIds = (ArrayList<String>) getIntent().getSerializableExtra("filterUserIds");

        singleModel = getIntent().getBooleanExtra("singleModel", false);
        filterUserCanSelect = getIntent().getBooleanExtra("filterUserCanSelect", false);

        isDraggable = getIntent().getBooleanExtra("isDraggable", false);

        btnTextStr = getIntent().getStringExtra("btnTextStr");

        titleTextStr = getIntent().getStringExtra("titleTextStr");

        // getSerializableExtra returns null when the caller passed no filter list; in that case
        // the adapter receives this empty list.
        if(filterUserIds == null) {
            filterUserIds = new ArrayList<>();
        }

        // A null or empty title extra falls back to the default title text.
        binding.titleBar.labelText.setText(TextUtils.isEmpty(titleTextStr) ? "选择朋友" : titleTextStr);
        binding.titleBar.infoLayout.setVisibility(View.GONE);
        binding.titleBar.wrapperRelative.setVisibility(View.VISIBLE);

        binding.titleBar.baseImage.setImageResource(2131624243);

        getHandler().postDelayed(new SelectContactOverlayFadeIn(this), 350);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactSelectAdapter(filterUserIds, singleModel, filterUserCanSelect);

        // Change animations are turned off so rows updated by selection changes are rebound in
        // place rather than cross-faded; the cast expects the default SimpleItemAnimator.
        RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();

        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

        binding.recyclerView.setAdapter(adapter);
        // set the item click listener
        adapter.setOnItemChildClickListener(new SelectContactItemClickListener(this));

        // In draggable mode the sheet starts below the status bar plus 10dp, which leaves room for
        // the drag bar; for example, a 72px status bar at density 3 gives a top margin of 72 + 30
        // = 102px.
        if(isDraggable){
            ViewGroup.MarginLayoutParams marginLayoutParams = (RelativeLayout.LayoutParams)binding.coordinatorLayout.getLayoutParams();

            int statusHeight = getStatusBarHeight(this);
            int dragHeight = dpToPx(10);

            marginLayoutParams.setMargins(0, statusHeight + dragHeight, 0, 0);

            binding.coordinatorLayout.setLayoutParams(marginLayoutParams);

            RoundLinearLayout wrapperLayout = binding.sheetLayout;

            // The first four radius entries are set to 12dp, then the clip path is rebuilt and a
            // layout is requested so the new rounded shape takes effect.
            wrapperLayout.cornerRadii[0] = wrapperLayout.dpToPx(wrapperLayout.getContext(), 12);
            wrapperLayout.cornerRadii[1] = wrapperLayout.dpToPx(wrapperLayout.getContext(), 12);
            wrapperLayout.cornerRadii[2] = wrapperLayout.dpToPx(wrapperLayout.getContext(), 12);
            wrapperLayout.cornerRadii[3] = wrapperLayout.dpToPx(wrapperLayout.getContext(), 12);
            wrapperLayout.updateClipPath(wrapperLayout);
            wrapperLayout.requestLayout();

            //显示顶部抽屉
            binding.dragBar.setVisibility(View.VISIBLE);

            binding.importLayout.setVisibility(View.VISIBLE);
        }else{
            // Without drag mode, only the title bar is pushed down by the status bar height,
            // because the status bar was made transparent above.
            LinearLayout.LayoutParams marginLayoutParams = (LinearLayout.LayoutParams)binding.titleBar.rootView.getLayoutParams();
            marginLayoutParams.setMargins(0, getStatusBarHeight(this), 0, 0);
            binding.titleBar.rootView.setLayoutParams(marginLayoutParams);
        }

        // The side index bar shows the touched letter through these two views, and
        // SideIndexLetterListener reacts to letter changes.
        binding.sideIndexBar.bubbleView = binding.indexLayout;
        binding.sideIndexBar.bubbleText = binding.indexText;
        binding.sideIndexBar.setOnLetterChangedListener(new SideIndexLetterListener(this));

        //初始化类型
        binding.bottomSelectView.setViewType(true);

        if(filterUserCanSelect) {
            //默认点击时进行选中
            binding.bottomSelectView.setDefaultClick(true);
        }

        if(btnTextStr != null) {
            binding.bottomSelectView.setBtnTextStr(btnTextStr);
        }

        binding.bottomSelectView.setSelectCallback(new SelectedFriendsListener(this));

        pinyinHelper = PinyinHelper.INSTANCE;

        friends.addAll(RemindUtils.instance.friends);

        List<FriendInfo> adds = friends;

        // Clearing first keeps the rebuild from appending to earlier rows.
        listItems.clear();

        // adds is the same list as friends, so the friends field itself is sorted; the rows are
        // then built from a deep copy of the sorted list.
        adds.sort(new ComparatorFriendInfo());

        List<FriendInfo> latestList = AppUtils.deepCopyList(adds);
        // 重新组建列表中的数据( 增加上 listItems 分组 )
        ArrayList<FriendInfo> marked = new ArrayList<>();
        ArrayList<String> markedIds = new ArrayList<>();
        // Starred friends (isStar 1) are collected first and shown under their own header; their
        // ids are used below to keep them out of the letter groups.
        for(FriendInfo friendInfo : latestList){
            //进行数据分类
            if(friendInfo.getIsStar()==1){
                marked.add(friendInfo);
                markedIds.add(friendInfo.getFriendId());
            }
        }

        // When no friend is starred, neither the starred header nor the starred section is added.
        if(markedIds.size() > 0){
            listItems.add(new FriendItem("心标密友"));
            for(FriendInfo friendInfo : marked){
                listItems.add(new FriendItem(friendInfo));
            }
        }

        // Each remaining friend goes under a header for its pinyin initial. A header is added only
        // the first time an initial appears, and later friends with that initial are appended at
        // the current end, so contiguous groups depend on ComparatorFriendInfo's order. For
        // example, if getInitial gives B for Bob and Ben and C for Cat, the sorted list Amy
        // (starred), Bob, Ben, Cat becomes 心标密友, Amy, B, Bob, Ben, C, Cat.
        for(int i = 0; i < latestList.size(); i++) {
            FriendInfo friendInfo = latestList.get(i);
            //步骤1: 判断当前accountId, 是否包含在 markedIds里, 如果包含, 则不进行重复添加
            if(markedIds.contains(friendInfo.getFriendId())){
                continue;
            }

            // Index 0 adds its header without searching; if that friend was starred it was skipped
            // above, and the next friend takes the search path instead.
            if(i == 0 ) {
                listItems.add(new FriendItem(pinyinHelper.getInitial(friendInfo.getNickName())));
            }else {
                String idx2 = pinyinHelper.getInitial(friendInfo.getNickName());

                // 查找是否已有相同字母的分组
                boolean isAdd = true;
                for (FriendItem tmp : listItems) {
                    if (tmp.itemType == 1 && tmp.title.equals(idx2)) {
                        isAdd = false;
                        break;
                    }
                }

                if (isAdd) {
                    listItems.add(new FriendItem(idx2));
                }
            }

            listItems.add(new FriendItem(friendInfo));
        }

        //进行数据赋值
        adapter.setList(listItems);

        //进行列表的刷新处理
        List<FriendItem> accountList = adapter.getData();

        // The bottom select view is handed the adapter's own rows and its selectedIds, not
        // listItems.
        binding.bottomSelectView.setSelectedData(accountList, adapter.selectedIds);

        // The behavior is stored in the field before any callback or state change, because onEvent
        // and onKeyDown reach the sheet through bottomSheetBehavior.
        final ViewBottomSheetBehavior behavior = ViewBottomSheetBehavior.from(binding.sheetLayout);

        bottomSheetBehavior = behavior;

        //进行抽屉状态的监控
        behavior.addBottomSheetCallback(new SelectContactSheetCallback(this));

        // The sheet is put in state 3 first, then made hideable, and dragging follows the
        // isDraggable extra.
        behavior.setState(3);

        // Turn on hiding - this will allow the sheet to be slidden off the screen:
        behavior.setHideable(true);

        behavior.draggable = isDraggable;

        // Title-bar taps, the search row and the import row each get their own listener that holds
        // this activity.
        binding.titleBar.wrapperRelative.setOnClickListener(new SelectContactSheetClickListener(this));

        binding.searchLayout.setOnClickListener(new OpenSearchFriendAction(this));

        binding.importLayout.setOnClickListener(new OpenLabelImportAction(this));
    }

    /**
     * 生命周期监听
     */
    @Override
    public final void onDestroy() {
        // Undoes the addListener call made in onCreate.
        super.onDestroy();
        new EventBusHelper().removeListener(this);
    }

    /**
     * 对按键的监听
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown here; it only moves the sheet to state 5 and
        // reports the key as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //拦截返回键, 隐藏抽屉
            bottomSheetBehavior.setState(5);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
