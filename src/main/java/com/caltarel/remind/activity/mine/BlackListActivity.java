/*
 * Lists black-list entries in a RecyclerView and requests them from the server in onCreate and
 * again on every onResume. onCreate checks the two required views, builds the binding and
 * configures the adapter. Taps on a row's state text go to BlackListItemClickListener. Each
 * response is handled by BlackListObserver, which is given this activity.
 */
package com.caltarel.remind.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remind.listener2.BaseActivity;
import app.remind.listener2.DispatchingClickListener;
import app.ui.binding.ProfileBinding;
import app.settings.BlackListItemClickListener;
import app.settings.BlackListObserver;
import mineadapter.BlackListAdapter;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.R;

import app.ui.binding.AccountManagerBinding;

/**
 * 黑名单列表
 */
public class BlackListActivity extends BaseActivity {
    public AccountManagerBinding binding;

    public BlackListAdapter blackListAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492916, null, false);
        // Each lookup first stores its id in missingId, so a missing view falls through to the
        // exception naming that id; success returns early.
        int missingId = 2131297337;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, 2131297337);
        if (recyclerView != null) {
            missingId = 2131297489;
            View toolbarView = ViewFinder.findChildViewById(root, 2131297489);
            if (toolbarView != null) {
                ProfileBinding toolbar = ProfileBinding.bind(toolbarView);
                binding = new AccountManagerBinding((LinearLayout) root, recyclerView, toolbar, 8);
                setContentView(binding.getRoot());
                StatusBarUtils.setTransparent(this);
                StatusBarUtils.setLightStatusBar(getWindow(), true);
                ((ProfileBinding) binding.toolbar).labelText.setText("黑名单");
                ((ProfileBinding) binding.toolbar).infoLayout.setOnClickListener(new DispatchingClickListener(this,8));
                // The adapter is created once, and the list gets no item animator, so updated rows
                // appear without change animations.
                blackListAdapter = new BlackListAdapter();
                ((RecyclerView) binding.recyclerView).setItemAnimator(null);
                ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                ((RecyclerView) binding.recyclerView).setAdapter(blackListAdapter);
                // The adapter receives the empty layout id and shows that layout in place of rows
                // when the list is empty.
                blackListAdapter.setEmptyView(2131493144);
                // Only taps on a row's stateTextView child reach the listener set next; taps
                // elsewhere in the row do not.
                blackListAdapter.addChildClickViewIds(R.id.stateTextView);
                blackListAdapter.setOnItemChildClickListener(new BlackListItemClickListener(this));
                // The first load runs here, and onResume loads again each time the screen returns
                // to the foreground.
                loadBlackList();
                return;
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadBlackList();
    }

    public final void loadBlackList() {
        // The loading indicator is shown before the request; BlackListObserver receives this
        // activity to handle the response.
        showLoading("");
        RetrofitApiFactory.createApi(BaseApi.class).blackList()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BlackListObserver(this));
    }
}
