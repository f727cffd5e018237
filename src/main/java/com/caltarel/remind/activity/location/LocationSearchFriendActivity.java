/*
 * Shows the user's friends in a grouped list with starred friends first, next to a second list
 * inside a bottom sheet that a guessFriend request feeds through FriendListObserver. onCreate
 * resolves the views and builds both adapters. It then passes friends from RemindUtils into
 * updateList and configures the sheet. A bus event with id 44 carries a keyword into
 * dispatchSearch, which sets the sheet to state 5 and, 300 ms later, re-broadcasts the keyword as
 * event 22 through DelayedEventPoster. The listeners and callbacks receive this activity and share
 * its public fields. bottomSheetBehavior exists only after onCreate has finished.
 */
package com.caltarel.remind.activity.location;

import app.friend2.FriendApplyClickListener;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.common.RemindUtils;
import app.friend.MultiFriendAdapter;
import app.friend2.ActionClickListener;
import app.location.ChildClickListener;
import app.location.FriendListObserver;
import app.location.SearchTextWatcher;
import app.location.SheetCallback;
import app.remind.listener2.BaseActivity;
import app.ui.binding.LocationSearchFriendBinding;
import app.util.AppUtils;
import app.util.PinyinHelper;
import app.view.helper.SpacingDecoration;
import friend.adapter.GuessCountAdapter;
import com.caltarel.remind.bean.friend.FriendItem;

import com.lihang.ShadowLayout;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.ComparatorFriendInfo;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.ViewBottomSheetBehavior;
import com.umeng.analytics.MobclickAgent;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import app.view.finder.ViewFinder;
import app.statusbar.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchFriendActivity extends BaseActivity implements EventSubscriber {

    public static final int DEFAULT_VALUE = 0;

    public LocationSearchFriendBinding binding;
    /**
     * Working copy of RemindUtils.instance.friends; updateList sorts it in place with
     * ComparatorFriendInfo.
     */
    public ArrayList<FriendInfo> friends = new ArrayList<>();
    /**
     * Rows for resultAdapter, cleared and rebuilt by each updateList call, with the starred row at
     * index 0 followed by letter headers and friends.
     */
    public ArrayList<FriendItem> listItems = new ArrayList<>();
    /**
     * Assigned at the end of onCreate; dispatchSearch and onKeyDown both call it.
     */
    public ViewBottomSheetBehavior bottomSheetBehavior;

    public GuessCountAdapter friendAdapter;
    public MultiFriendAdapter resultAdapter;
    public PinyinHelper pinyinHelper;

    public int pendingCount = 0;

    @Override
    public final void onEvent(EventData event) {
        switch (event.getEventId()) {
            case 44:
                String message = (String) event.getData();
                dispatchSearch(message);
                break;
        }
    }

    /**
     * Sorts the given list in place, builds the rows from the copy returned by
     * AppUtils.deepCopyList, and hands listItems to resultAdapter.
     */
    public final void updateList(List<FriendInfo> list) {
        listItems.clear();
        list.sort(new ComparatorFriendInfo());
        List<FriendInfo> clone = AppUtils.deepCopyList(list);
        ArrayList<FriendInfo> starFriends = new ArrayList<>();
        List<String> starIds = new ArrayList<>();
        for (FriendInfo friend : clone) {
            // Starred friends are gathered here and kept out of the lettered section below,
            // matched by friend id.
            if (friend.getIsStar() == 1) {
                starFriends.add(friend);
                starIds.add(friend.getFriendId());
            }
        }
        // Index 0 always holds the starred row, which carries null rather than an empty list when
        // no friend is starred.
        listItems.add(0, new FriendItem(starIds.size() == 0 ? null : starFriends));
        for (int i = 0; i < clone.size(); i++) {
            FriendInfo friend = clone.get(i);
            if (!starIds.contains(friend.getFriendId())) {
                // A non-starred friend at index 0 gets its header without a scan, since no letter
                // header can exist yet. Later friends add one only if no type-1 item already has
                // that title. Example: sorted friends Ann (starred), Bo and Bea, with getInitial
                // giving B for both, yield the starred row [Ann], header B, Bo, Bea.
                if (i != 0) {
                    String group = pinyinHelper.getInitial(friend.getNickName());
                    boolean shouldAdd = true;
                    // type 1 marks a letter header item
                    for (FriendItem item : listItems) {
                        if (item.itemType == 1 && item.title.equals(group)) {
                            shouldAdd = false;
                            break;
                        }
                    }
                    if (shouldAdd) listItems.add(new FriendItem(group));
                } else listItems.add(new FriendItem(pinyinHelper.getInitial(friend.getNickName())));
                listItems.add(new FriendItem(friend));
            }
        }
        resultAdapter.setList(listItems);
    }

    /**
     * Sets the sheet to state 5 at once but posts the keyword as event 22 only after 300 ms on the
     * handler from getHandler(), so the broadcast trails the sheet change.
     */
    public final void dispatchSearch(String keyword) {
        bottomSheetBehavior.setState(5);
        getHandler().postDelayed(new DelayedEventPoster(keyword), 300L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化 LocationSearchFriendBinding
        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(2131492983, null, false);
        // missingId tracks the view being looked up so the exception at the end can name the first
        // one missing.
        int missingId = 2131296489;
        TextView cancelText = (TextView) ViewFinder.findChildViewById(root, 2131296489);
        if (cancelText != null) {
            missingId = 2131296673;
            EditText searchInput = (EditText) ViewFinder.findChildViewById(root, 2131296673);
            if (searchInput != null) {
                missingId = 2131296872;
                ShadowLayout shadowLayout = (ShadowLayout) ViewFinder.findChildViewById(root, 2131296872);
                if (shadowLayout != null) {
                    missingId = 2131296893;
                    RoundLinearLayout inputLayout = (RoundLinearLayout) ViewFinder.findChildViewById(root, 2131296893);
                    if (inputLayout != null) {
                        missingId = 2131297028;
                        LinearLayout emptyLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131297028);
                        if (emptyLayout != null) {
                            missingId = 2131297074;
                            RoundLayout roundLayout = (RoundLayout) ViewFinder.findChildViewById(root, 2131297074);
                            if (roundLayout != null) {
                                missingId = 2131297328;
                                RoundLinearLayout contentLayout = (RoundLinearLayout) ViewFinder.findChildViewById(root,
                                        2131297328);
                                if (contentLayout != null) {
                                    missingId = 2131297342;
                                    RecyclerView firstRecyclerView = (RecyclerView) ViewFinder.findChildViewById(root,
                                            2131297342);
                                    if (firstRecyclerView != null) {
                                        missingId = 2131297343;
                                        RecyclerView secondRecyclerView = (RecyclerView) ViewFinder.findChildViewById(root,
                                                2131297343);
                                        if (secondRecyclerView != null) {
                                            setContentView((binding = new LocationSearchFriendBinding((RelativeLayout) root,
                                                    cancelText, searchInput, shadowLayout, inputLayout, emptyLayout,
                                                    roundLayout, contentLayout, firstRecyclerView,
                                                    secondRecyclerView)).getRoot());
                                            StatusBarUtils.setTransparent(this);
                                            StatusBarUtils.setLightStatusBar(getWindow(), true);
                                            // Paired with removeListener in onDestroy.
                                            new EventBusHelper().addListener(this);

                                            ((RecyclerView) binding.resultList).setLayoutManager(new LinearLayoutManager(this));
                                            ((RecyclerView) binding.friendList).setLayoutManager(new LinearLayoutManager(this));

                                            resultAdapter = new MultiFriendAdapter();
                                            // resultAdapter shows the grouped rows from updateList
                                            // in resultList, and friendAdapter fills friendList.
                                            friendAdapter = new GuessCountAdapter(true);
                                            ((SimpleItemAnimator) ((RecyclerView) binding.resultList).getItemAnimator())
                                                    .setSupportsChangeAnimations(false);
                                            ((RecyclerView) binding.resultList).setAdapter(resultAdapter);
                                            ((RecyclerView) binding.friendList).setItemAnimator(null);
                                            ((RecyclerView) binding.friendList).setLayoutManager(new LinearLayoutManager(this));
                                            ((RecyclerView) binding.friendList).addItemDecoration(new SpacingDecoration(15, true));
                                            ((RecyclerView) binding.friendList).setAdapter(friendAdapter);
                                            // The layout friendAdapter shows while it has no
                                            // items.
                                            friendAdapter.setEmptyView(R.layout.freind_add_guess);
                                            resultAdapter.setOnItemChildClickListener(new ChildClickListener(this));
                                            friendAdapter.setOnItemChildClickListener(
                                                    new FriendApplyClickListener(this));
                                            // Must be set before updateList runs, because
                                            // updateList calls it for the header of each
                                            // non-starred friend.
                                            pinyinHelper = PinyinHelper.INSTANCE;

                                            friends.addAll(RemindUtils.instance.friends);
                                            updateList(friends);
                                            // Scheduling and result handling come from RxUtils,
                                            // bindToLifecycle() links the subscription to this
                                            // activity's lifecycle, and FriendListObserver handles
                                            // the outcome.
                                            RetrofitApiFactory.createApi(BaseApi.class)
                                                    .guessFriend()
                                                    .compose(RxUtils.rxSchedulerHelper())
                                                    .compose(RxUtils.handleResult())
                                                    .compose(bindToLifecycle())
                                                    .subscribe(new FriendListObserver(this));
                                            ((LinearLayout) binding.emptyLayout)
                                                    .setVisibility(friends.size() == 0 ? View.VISIBLE : View.GONE);
                                            ((RecyclerView) binding.resultList)
                                                    .setVisibility(friends.size() == 0 ? View.GONE : View.VISIBLE);

                                            // The cancel text goes to ActionClickListener and
                                            // input changes go to SearchTextWatcher, both holding
                                            // this activity.
                                            binding.cancelText.setOnClickListener(new ActionClickListener(this, 4));
                                            ((EditText) binding.searchInput).addTextChangedListener(new SearchTextWatcher(this));

                                            // The sheet wraps binding.bottomSheet, starts in state
                                            // 4 and is then made hideable; dispatchSearch and
                                            // onKeyDown later request state 5.
                                            bottomSheetBehavior = ViewBottomSheetBehavior
                                                    .from((RoundLinearLayout) binding.bottomSheet);
                                            bottomSheetBehavior.addBottomSheetCallback(new SheetCallback(this));
                                            bottomSheetBehavior.setState(4);
                                            bottomSheetBehavior.setHideable(true);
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
        // Reached only when a lookup returned null; the resource name turns missingId into a
        // readable view name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        new EventBusHelper().removeListener(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is not passed to super.onKeyDown. Instead the sheet is set to state 5 and
        // false is returned, while every other key takes the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            bottomSheetBehavior.setState(5);
            return false;
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPageEnd and onPageStart use the same page name, and onPause mirrors onResume, so each
        // resume is matched by a pause in the analytics.
        MobclickAgent.onPageEnd("地图查找好友");
        MobclickAgent.onPause(LocationSearchFriendActivity.this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("地图查找好友");
        MobclickAgent.onResume(LocationSearchFriendActivity.this);
    }

}
