/*
 * Shows a group's votes in two switchable tabs, each backed by its own RecyclerView and
 * NodeAdapter. onCreate finds every required view, builds the binding, reads the group from the
 * launching intent, wires the header and tab click listeners, and then requests both lists through
 * loadVotes(true) and loadVotes(false). Each server response is split by vote status into two
 * folder nodes and given to the adapter chosen by the flag passed in. The `ongoing` field decides
 * which list, indicator and title emphasis refreshTabs shows. The activity joins the event bus in
 * onCreate and leaves it in onDestroy, and event id 9, which carries a VoteData, opens the detail
 * screen.
 */
package com.caltarel.remind.activity.event;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remind.adapter.NodeAdapter;
import app.remind.listener2.BaseActivity;
import app.ui.binding.ActivityAllVoteBinding;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.GroupInfo;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.event.VoteData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.RoundLayout;

import app.common.RemindUtils;
import app.ui.binding.BindMobileBinding;
import app.ui.binding.ProfileBinding;
import app.view.helper.SpacingDecoration;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import androidx.core.content.res.ResourcesCompat;
import app.event.listener.AllVoteDisableClick;
import app.event.listener.AllVoteEnableClick;
import app.event.listener.AllVoteFinishClick;
import app.event.listener.AllVoteSearchClick;
import app.tree.FolderNode;
import app.tree.VoteNode;
import app.statusbar.StatusBarUtils;
import app.util.ToastUtils;
import app.view.finder.ViewFinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有投票页面
 */
public class AllVoteActivity extends BaseActivity implements EventSubscriber {

    /**
     * Built once in onCreate after every view lookup succeeds, and every other method reaches its
     * views through it, so none of them may run before onCreate has finished.
     */
    public ActivityAllVoteBinding binding;

    /**
     * Group read from the intent extra "data". Its team id scopes both vote queries, and it is
     * forwarded to the detail screen.
     */
    public GroupInfo groupInfo;

    /**
     * ongoingAdapter feeds firstList and finishedAdapter feeds secondList. loadVotes fills one or
     * the other depending on its flag.
     */
    public NodeAdapter ongoingAdapter;
    public NodeAdapter finishedAdapter;

    /**
     * Selected tab, read by refreshTabs. It starts true, so the first list and its indicator are
     * the ones shown right after onCreate.
     */
    public boolean ongoing = true;

    @Override
    public void onEvent(EventData event) {
        // Only event id 9 is handled. Its payload is cast straight to VoteData, so another payload
        // type under that id would throw ClassCastException.
        if (event.getEventId() == 9) {
            Intent intent = new Intent();
            intent.setClass(AllVoteActivity.this, VoteDetailActivity.class);
            intent.putExtra("data", (VoteData) event.getData());
            // The group goes under the key "number", while the vote itself goes under "data".
            intent.putExtra("number", groupInfo);
            startActivity(intent);
        }
    }

    /**
     * Applies `ongoing` to the UI. The selected tab's list and indicator become VISIBLE and the
     * other's become GONE. The selected title gets size 20 and typeface2, and the other gets size
     * 18 and typeface1. For example, with ongoing false, secondList and finishedIndicator show and
     * finishedTitle is 20.
     */
    public void refreshTabs() {
        ((RecyclerView) binding.firstList).setVisibility(ongoing ? View.VISIBLE : View.GONE);
        ((RecyclerView) binding.secondList).setVisibility(ongoing ? View.GONE : View.VISIBLE);
        ((RoundLayout) ((BindMobileBinding) binding.tabs).ongoingIndicator).setVisibility(ongoing ? View.VISIBLE : View.GONE);
        ((RoundLayout) ((BindMobileBinding) binding.tabs).finishedIndicator).setVisibility(ongoing ? View.GONE : View.VISIBLE);
        ((BindMobileBinding) binding.tabs).ongoingTitle.setTextSize(ongoing ? 20 : 18);
        // Both fonts are reloaded on every call. typeface2 always marks the selected title and
        // typeface1 the unselected one.
        Typeface typeface1 = ResourcesCompat.getFont(this, 2131230727);
        Typeface typeface2 = ResourcesCompat.getFont(this, 2131230729);
        ((BindMobileBinding) binding.tabs).ongoingTitle.setTypeface(ongoing ? typeface2 : typeface1);
        ((TextView) ((BindMobileBinding) binding.tabs).finishedTitle).setTextSize(ongoing ? 18 : 20);
        ((TextView) ((BindMobileBinding) binding.tabs).finishedTitle).setTypeface(ongoing ? typeface1 : typeface2);
    }

    /**
     * Sends one vote query for the current group and fills one adapter with the result. The
     * request passes through the shared scheduler, result-unwrapping and lifecycle transformers.
     * Because of the lifecycle binding, the subscription is tied to this activity's lifecycle.
     */
    public void loadVotes(boolean ongoing) {
        // Status code 0 is requested for the ongoing list and 3 for the other. The team id comes
        // from groupInfo, so a null group throws here.
        ListRQ taskRQ = new ListRQ(groupInfo.getTeamId(), ongoing ? 0 : 3);
        ((BaseApi) RxUtils.getApi(taskRQ, BaseApi.class))
                .voteByEventId(taskRQ)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(Object result) {
                        // The unwrapped result is treated as a raw list of VoteData. A null result
                        // returns without touching the adapter, so the previous contents stay.
                        List votes = (List) result;
                        if (votes != null) {
                            ArrayList _nodes_ = new ArrayList<>();
                            // Two passes over the same votes. Pass 0 collects status 1 into the
                            // "进行中" folder and pass 1 collects status 2 into the "已完成" folder, and
                            // votes with any other status are dropped. For example, statuses
                            // [1,2,1,3] give the first folder two nodes and the second one node,
                            // and the 3 appears nowhere. The adapter always receives exactly two
                            // folders, either of which may be empty.
                            for (int i=0; i<2; i++) {
                                ArrayList<BaseNode> nodes = new ArrayList<>();
                                for (VoteData voteData : (List<VoteData>) votes) {
                                    if (i == 0 && voteData.getVoteStatus() == 1) {
                                        nodes.add(new VoteNode(voteData));
                                    }
                                    if (i == 1 && voteData.getVoteStatus() == 2) {
                                        nodes.add(new VoteNode(voteData));
                                    }
                                }
                                FolderNode node = new FolderNode(nodes, i == 0 ? "进行中" : "已完成");
                                _nodes_.add(node);
                            }
                            // This is the method parameter, not the field, so each response goes
                            // to the adapter matching its request even if the user has switched
                            // tabs since then.
                            if (ongoing) {
                                ongoingAdapter.setList(_nodes_);
                            } else {
                                finishedAdapter.setList(_nodes_);
                            }
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        // A failure only shows the message as a toast, and the list keeps what it
                        // had.
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492979, null, false);
        // missingId records the last id looked up in the outer layout and missingTabId the last
        // one inside the tabs view, so each throw names the exact view that was not found.
        int missingId = 2131297048;
        View tabsView = ViewFinder.findChildViewById(view, 2131297048);
        // 逐个查找布局中的控件，缺少任何一个都会抛出异常
        lookup:
        {
            // If the tabs container itself is missing, control skips the whole block and reaches
            // the final throw while missingId still holds that container's id.
            if (tabsView != null) {
                int missingTabId = 2131297049;
                RelativeLayout firstTab = (RelativeLayout) ViewFinder.findChildViewById(tabsView, 2131297049);
                if (firstTab != null) {
                    missingTabId = 2131297050;
                    RoundLayout firstIndicator = (RoundLayout) ViewFinder.findChildViewById(tabsView, 2131297050);
                    if (firstIndicator != null) {
                        missingTabId = 2131297051;
                        RelativeLayout secondTab = (RelativeLayout) ViewFinder.findChildViewById(tabsView, 2131297051);
                        if (secondTab != null) {
                            missingTabId = 2131297052;
                            RoundLayout secondIndicator = (RoundLayout) ViewFinder.findChildViewById(tabsView, 2131297052);
                            if (secondIndicator != null) {
                                missingTabId = 2131297677;
                                TextView firstTitle = (TextView) ViewFinder.findChildViewById(tabsView, 2131297677);
                                if (firstTitle != null) {
                                    missingTabId = 2131297678;
                                    TextView secondTitle = (TextView) ViewFinder.findChildViewById(tabsView, 2131297678);
                                    if (secondTitle != null) {
                                        // The tabs container must be a LinearLayout, otherwise
                                        // this cast throws ClassCastException before the binding
                                        // exists.
                                        LinearLayout tabsRoot = (LinearLayout) tabsView;
                                        BindMobileBinding tabs = new BindMobileBinding(tabsRoot, firstTab, firstIndicator,
                                                secondTab, secondIndicator, firstTitle, secondTitle);
                                        // Once every tab child is found, the lookup continues in
                                        // the outer layout and tracks failures in missingId again.
                                        missingId = 2131297338;
                                        RecyclerView firstList = (RecyclerView) ViewFinder.findChildViewById(view, 2131297338);
                                        if (firstList != null) {
                                            missingId = 2131297346;
                                            RecyclerView secondList = (RecyclerView) ViewFinder.findChildViewById(view, 2131297346);
                                            if (secondList != null) {
                                                missingId = 2131297489;
                                                View titleView = ViewFinder.findChildViewById(view, 2131297489);
                                                if (titleView != null) {
                                                    ProfileBinding header = ProfileBinding.bind(titleView);
                                                    LinearLayout root = (LinearLayout) view;
                                                    binding = new ActivityAllVoteBinding(root, tabs, firstList, secondList, header, 3);
                                                    setContentView(root);
                                                    StatusBarUtils.setTransparent(this);
                                                    StatusBarUtils.setLightStatusBar(getWindow(), true);
                                                    new EventBusHelper().addListener(this);
                                                    // The group from the extra "data" is stored both
                                                    // here and in the shared static
                                                    // RemindUtils.currentGroup. If the extra is absent,
                                                    // both become null and the later loadVotes calls
                                                    // throw.
                                                    groupInfo = RemindUtils.currentGroup = (GroupInfo) getIntent().getSerializableExtra("data");
                                                    // It is safe to call this before the adapters exist
                                                    // because it only changes visibility, text size and
                                                    // fonts.
                                                    refreshTabs();
                                                    ((ProfileBinding) binding.header).wrapperRelative.setVisibility(View.VISIBLE);
                                                    ((ProfileBinding) binding.header).baseImage.setImageResource(2131624218);
                                                    ((ProfileBinding) binding.header).baseImage.getLayoutParams().width = ViewFinder.dpToPx(20);
                                                    ((ProfileBinding) binding.header).baseImage.getLayoutParams().height = ViewFinder.dpToPx(20);
                                                    ((ProfileBinding) binding.header).wrapperRelative.setOnClickListener(new AllVoteSearchClick(this));
                                                    ((ProfileBinding) binding.header).infoLayout.setOnClickListener(new AllVoteFinishClick(this));
                                                    ((RelativeLayout) ((BindMobileBinding) binding.tabs).ongoingTab)
                                                            .setOnClickListener(new AllVoteEnableClick(this));
                                                    ((RelativeLayout) ((BindMobileBinding) binding.tabs).finishedTab)
                                                            .setOnClickListener(new AllVoteDisableClick(this));
                                                    // Both adapters must exist before loadVotes runs,
                                                    // because its onNext writes into them.
                                                    ongoingAdapter = new NodeAdapter();
                                                    finishedAdapter = new NodeAdapter();
                                                    ((RecyclerView) binding.firstList).setLayoutManager(new LinearLayoutManager(this));
                                                    ((RecyclerView) binding.firstList).addItemDecoration(new SpacingDecoration(10, true));
                                                    ((RecyclerView) binding.firstList).setAdapter(ongoingAdapter);
                                                    ((RecyclerView) binding.secondList).setLayoutManager(new LinearLayoutManager(this));
                                                    ((RecyclerView) binding.secondList).addItemDecoration(new SpacingDecoration(10, true));
                                                    ((RecyclerView) binding.secondList).setAdapter(finishedAdapter);
                                                    // The two requests run independently. Since each
                                                    // writes only its own adapter, the order in which
                                                    // they complete does not matter.
                                                    loadVotes(true);
                                                    loadVotes(false);
                                                    // Leaving here on success skips both throws below.
                                                    return;
                                                }
                                            }
                                        }
                                        // Reached when firstList, secondList or the header view is
                                        // missing. It exits the labelled block, so the tab-level
                                        // throw is skipped and the final throw reports missingId.
                                        break lookup;
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a child inside the tabs view is missing, and its name is
                // resolved through tabsView's resources.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(tabsView.getResources().getResourceName(missingTabId)));
            }
        }
        // Reached when the tabs container is null or after the break above, and reports the last
        // outer-layout id that was tried.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener call in onCreate.
        new EventBusHelper().removeListener(this);
    }
}
