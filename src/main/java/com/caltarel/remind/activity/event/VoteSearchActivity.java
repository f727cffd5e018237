/*
 * Lists the current team's votes for searching. onCreate sets up the result list and its
 * item-click, cancel and text-change listeners, then requests the votes for the current group's
 * team and hands the response to VoteSearchObserver. The observer, the text watcher and the click
 * listeners all receive this activity, which exposes the adapter and results list as public
 * fields.
 */
package com.caltarel.remind.activity.event;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remind.adapter.EventAdapter;
import app.remind.listener2.BaseActivity;
import app.common.RemindUtils;
import app.view.helper.SpacingDecoration;
import app.event.listener.VoteSearchFinishClick;
import app.event.listener.VoteSearchItemClick;
import app.event.listener.VoteSearchObserver;
import app.event.listener.VoteSearchTextWatcher;

import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.R;

import app.ui.binding.ActivityBinding;
import app.statusbar.StatusBarUtils;

import java.util.ArrayList;

public class VoteSearchActivity extends BaseActivity {

    public ActivityBinding binding;

    public ArrayList results = new ArrayList();

    public EventAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(getWindow(), true);

        // The item layout and the argument 1 are passed straight to EventAdapter; the decoration
        // spaces the rows 10 apart.
        adapter = new EventAdapter(R.layout.item_vote_friend, 1);
        ((RecyclerView) binding.resultList).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.resultList).addItemDecoration(new SpacingDecoration(10, true));
        ((RecyclerView) binding.resultList).setAdapter(adapter);
        adapter.setOnItemClickListener(new VoteSearchItemClick(this));

        ((TextView) binding.cancelButton).setOnClickListener(new VoteSearchFinishClick(this));
        ((EditText) binding.searchInput).addTextChangedListener(new VoteSearchTextWatcher(this));
        ListRQ rs = new ListRQ();
        // RemindUtils.currentGroup has to be set before this screen opens, because its team ID is
        // read here without a null check.
        rs.setTeamId(RemindUtils.currentGroup.getTeamId());
        // The sign is generated from the request after the team ID is filled in, so it is computed
        // on the completed request.
        rs.setSign(RemindUtils.generateSign(rs));
        RetrofitApiFactory.createApi(BaseApi.class).voteByEventId((rs)).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(bindToLifecycle())
                .subscribe(new VoteSearchObserver(this));
    }
}
