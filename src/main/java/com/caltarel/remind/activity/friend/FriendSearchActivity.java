/*
 * Shows a search screen over a list of friend reminders. onCreate binds the layout, attaches a
 * vertical FriendRemindAdapter, sends cancel clicks to FinishOnClick and text changes to
 * FriendSearchTextWatcher, then requests the reminder list and hands the result to
 * FriendSearchObserver.
 */
package com.caltarel.remind.activity.friend;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltarel.remind.bean.friend.FriendRemind;
import com.caltarel.remind.bean.friend.FriendRemindRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.R;

import java.util.ArrayList;

import app.ui.binding.ActivityBinding;

import adapter.FriendRemindAdapter;

import app.remind.listener2.BaseActivity;

import app.common.RemindUtils;

import app.friend2.FinishOnClick;
import app.friend2.FriendSearchObserver;
import app.friend2.FriendSearchTextWatcher;

import app.statusbar.StatusBarUtils;

public class FriendSearchActivity extends BaseActivity {

    public ActivityBinding binding;
    public ArrayList<FriendRemind> friendReminds = new ArrayList<>();
    public FriendRemindAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(getWindow(), true);

        // The adapter gets the simple item layout and the mode value 2.
        adapter = new FriendRemindAdapter(R.layout.item_simple_friend_remind, 2);
        ((RecyclerView) binding.resultList).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) binding.resultList).setAdapter(adapter);

        ((TextView) binding.cancelButton).setOnClickListener(new FinishOnClick(this));
        ((EditText) binding.searchInput).addTextChangedListener(new FriendSearchTextWatcher(this));

        // The request is built with 1, then signed with a value computed from the request itself;
        // the sign is set after the other fields so they are covered by it.
        FriendRemindRQ friendRemindRQ = new FriendRemindRQ(1);
        friendRemindRQ.setSign(RemindUtils.generateSign(friendRemindRQ));
        // The call runs through the shared scheduler and result-handling transformers and is tied
        // to this activity's lifecycle before FriendSearchObserver receives it.
        RetrofitApiFactory.createApi(BaseApi.class).friendRemindList(friendRemindRQ)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new FriendSearchObserver(this));
    }

}
