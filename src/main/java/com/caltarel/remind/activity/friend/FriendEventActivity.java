/*
 * Shows the interaction records for one friend. onCreate checks the layout for the list and the
 * included profile header, builds a ContentBinding, reads the friend id from the "FriendID" extra
 * and sets the header title and its click action. It then sets up a RecyclerView with a
 * MultiContentAdapter and spacing, and requests the friend's event list, whose results are handled
 * by FriendEventObserver.
 */
package com.caltarel.remind.activity.friend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltarel.remind.R;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import app.view.helper.SpacingDecoration;

import app.ui.binding.ContentBinding;
import app.ui.binding.ProfileBinding;

import app.remind.listener2.BaseActivity;

import app.friend2.ActionClickListener;
import app.friend2.FriendEventObserver;

import app.remind.adapter.MultiContentAdapter;

import app.common.RemindUtils;

import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

public class FriendEventActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public ContentBinding binding;
    public String friendId;
    public MultiContentAdapter adapter;
    /**
     * Inflated with its own message in onCreate; no code in this class attaches it to the list.
     */
    public View emptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up every required child view; missingId holds the one being checked
        View root = getLayoutInflater().inflate(2131492941, null, false);
        // Same pattern as the other screens: missingId names the first missing view in the throw
        // at the end.
        int missingId = 2131297337;
        RecyclerView contentView = (RecyclerView) ViewFinder.findChildViewById(root, 2131297337);
        if (contentView != null) {
            missingId = 2131297489;
            View profileView = ViewFinder.findChildViewById(root, 2131297489);
            if (profileView != null) {
                ProfileBinding profile = ProfileBinding.bind(profileView);
                // binding is assigned inside this expression, so every later line in onCreate can
                // use it.
                setContentView((binding = new ContentBinding((LinearLayout) root, contentView, profile, 1)).getRoot());
                friendId = getIntent().getStringExtra("FriendID");
                StatusBarUtils.setTransparent(this);
                StatusBarUtils.setLightStatusBar(getWindow(), true);
                ((ProfileBinding) binding.profile).labelText.setText("互动记录");
                ((ProfileBinding) binding.profile).infoLayout.setOnClickListener(new ActionClickListener(this, 2));
                adapter = new MultiContentAdapter(1);
                ((RecyclerView) binding.contentView).setLayoutManager(new LinearLayoutManager(this));
                ((RecyclerView) binding.contentView).addItemDecoration(new SpacingDecoration(10, true));
                ((RecyclerView) binding.contentView).setAdapter(adapter);
                // The adapter shows this layout while it has no items.
                adapter.setEmptyView(R.layout.empty_layout);

                emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
                TextView emptyText = emptyView.findViewById(R.id.empty_text);
                emptyText.setText("暂无互动记录");

                ListRQ rq = new ListRQ();
                rq.setFriendId(friendId);
                // The sign is generated only after the friend id is set, so it is computed from
                // the filled request.
                rq.setSign(RemindUtils.generateSign(rq));
                RetrofitApiFactory.createApi(BaseApi.class).friendEventList(rq)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .compose(bindToLifecycle())
                        .subscribe(new FriendEventObserver(this));
                return;
            }
        }
        // Reached only when the list or the profile view is missing; the message carries the
        // resource name of missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

}
