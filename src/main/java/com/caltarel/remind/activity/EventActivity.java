/*
 * Sets the event layout, switches the status bar to transparent light mode, titles the screen
 * "Event", gives the RecyclerView a vertical linear layout manager with no adapter, and wires the
 * back area to EventCloseClickListener.
 */
package com.caltarel.remind.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remind.listener2.EventCloseClickListener;

import app.statusbar.StatusBarUtils;

import java.util.ArrayList;

public class EventActivity extends Activity {

    public RecyclerView recyclerView;
    public LinearLayout backLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492928);

        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(getWindow(), true);

        // These lookups by ID work only because setContentView has already run.
        recyclerView = findViewById(2131297341);
        backLayout = findViewById(2131296761);

        TextView titleText = findViewById(2131297692);
        titleText.setText("Event");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(null);
        backLayout.setOnClickListener(new EventCloseClickListener(this));

        ArrayList<String> dataList = new ArrayList<>();

        dataList.add("");
        dataList.add("");
        dataList.add("");

        throw null;
    }
}
