/*
 * Shows a searchable, pull-to-refresh list of broadcasts. onCreate binds the required views, sets
 * up the adapter with an empty view and item clicks, attaches the search watcher and the refresh
 * and load-more callbacks, and then calls loadList once. loadList asks for one page of 20 rows at
 * the current page and hands the response to BroadcastListObserver. page and items are public
 * fields on the activity that the refresh, paging, filter and observer objects receive.
 */
package com.caltarel.remind.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.RemindUtils;
import app.remind.listener2.BaseActivity;
import app.remind.listener2.BroadcastFilterWatcher;
import app.remind.listener2.BroadcastItemClickListener;
import app.remind.listener2.BroadcastListObserver;
import app.remind.listener2.BroadcastPageCallback;
import app.remind.listener2.BroadcastRefreshCallback;
import app.remind.listener2.CloseClickListener;
import app.ui.binding.ProfileBinding;

import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RxUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.binding.ActivityBroadcastListBinding;

import friend.adapter.BlackHoleAdapter;

import app.statusbar.StatusBarUtils;

import app.view.finder.ViewFinder;

import java.util.ArrayList;

public class BroadcastListActivity extends BaseActivity {

    public ActivityBroadcastListBinding binding;
    public BlackHoleAdapter adapter;

    public ArrayList items = new ArrayList<>();
    /**
     * Page number sent by loadList; it starts at 1 and is not changed anywhere in this class.
     */
    public int page = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(2131492917, null, false);
        // missingId names the view whose lookup failed when the nesting falls through to the
        // exception at the end.
        int missingId = 2131296667;
        LinearLayout searchLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296667);
        if (searchLayout != null) {
            missingId = 2131296673;
            EditText searchInput = (EditText) ViewFinder.findChildViewById(view, 2131296673);
            if (searchInput != null) {
                missingId = 2131297008;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(view, 2131297008);
                if (refreshLayout != null) {
                    missingId = 2131297337;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297337);
                    if (recyclerView != null) {
                        missingId = 2131297489;
                        View titleBarView = ViewFinder.findChildViewById(view, 2131297489);
                        if (titleBarView != null) {
                            ProfileBinding titleBar = ProfileBinding.bind(titleBarView);
                            binding = new ActivityBroadcastListBinding((LinearLayout) view, searchLayout, searchInput,
                                    refreshLayout, recyclerView, titleBar, 1);
                            setContentView(binding.getRoot());

                            StatusBarUtils.setTransparent(this);
                            StatusBarUtils.setLightStatusBar(getWindow(), true);

                            // The item layout and the empty-view layout are resource IDs, and the
                            // empty view is set on the adapter rather than on the RecyclerView.
                            adapter = new BlackHoleAdapter(2131493046, 0);
                            ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                            ((RecyclerView) binding.recyclerView).setAdapter(adapter);

                            adapter.setEmptyView(2131493112);

                            adapter.setOnItemClickListener(new BroadcastItemClickListener(this));

                            ((ProfileBinding) binding.titleBar).labelText.setText("广播列表");
                            ((ProfileBinding) binding.titleBar).infoLayout.setOnClickListener(new CloseClickListener(this));
                            ((EditText) binding.searchInput).addTextChangedListener(new BroadcastFilterWatcher(this));

                            // 初始化刷新
                            SmartRefreshLayout refresh = (SmartRefreshLayout) binding.refreshLayout;
                            // Pull-down and load-more have separate callbacks, and each is given
                            // this activity.
                            refresh.setOnRefreshListener(new BroadcastRefreshCallback(this));
                            refresh.setOnLoadMoreListener(new BroadcastPageCallback(this));

                            // The first page is requested right away, without waiting for a pull.
                            loadList();
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * While RemindUtils.currentLogin is null no request is made and no observer runs, so the list
     * keeps whatever it already shows.
     */
    public final void loadList() {
        if (RemindUtils.currentLogin == null) return;

        ListRQ request = new ListRQ();
        // Rows and page are set before generateSign is called, so the sign is computed from a
        // request that already holds them.
        request.setRows(20);
        request.setPage(page);
        request.setSign(RemindUtils.generateSign(request));
        ((BaseApi) RxUtils.getApi(request, BaseApi.class))
                .chatMsgList(request)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BroadcastListObserver(this));
    }
}
