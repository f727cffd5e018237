/*
 * Builds the event search screen: an EventAdapter list with an empty-state view, plus listeners
 * for search, close and clear. A text watcher on titleView reacts to each edit of the query. All
 * behaviour after onCreate lives in those listener classes, which receive this activity.
 */
package com.caltarel.remind.activity.event;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.statusbar.StatusBarUtils;

import app.remind.adapter.EventAdapter;
import app.remind.listener2.BaseActivity;

import databinding.ActivityEventSearchBinding;

import java.util.ArrayList;
import java.util.List;

import app.event.listener.CloseClickListener;
import app.event.listener.EventSearchClearClick;
import app.event.listener.EventSearchTextWatcher;
import app.event.listener.SearchClickListener;

/**
 * 搜索
 */

public class EventSearchActivity extends BaseActivity {

    public ActivityEventSearchBinding binding;

    public EventAdapter adapter;

    private List<String> historyRecords = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEventSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(this.getWindow(), true);

        // The adapter is built with a layout resource and 0, and an empty view is set so a search
        // with no results shows that layout.
        adapter = new EventAdapter(2131493040, 0);
        binding.extraView.setLayoutManager(new LinearLayoutManager(this));
        binding.extraView.setAdapter(adapter);
        adapter.setEmptyView(2131493112);

        binding.adapter.setOnClickListener(new SearchClickListener(this));
        binding.footerLayout.setOnClickListener(new CloseClickListener(this));

        binding.calendarView.setOnClickListener(new EventSearchClearClick(this));

        // The watcher receives the activity, so it can reach the binding and adapter as input
        // changes.
        binding.titleView.addTextChangedListener(new EventSearchTextWatcher(EventSearchActivity.this));
    }

    public static final int DEFAULT_VALUE = 0;
}
