/*
 * Shows the user's labels in a list where they can be managed. onCreate inflates the layout and
 * resolves each required child view before wrapping them in a CalendarBinding. Only then does it
 * wire the title bar, the list and the delete control, and every listener it creates receives this
 * activity. The activity joins the event bus in onCreate and leaves it in onDestroy, though
 * onEvent ignores every event. Slide animations play on entry and on finish.
 */
package com.caltarel.remind.activity.label;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.label.listeners.LabelManageDeleteListener;
import app.label.listeners.LabelManageFinishListener;
import app.label.listeners.LabelManageItemChildClickListener;
import app.common.RemindUtils;
import app.remind.adapter2.LabelSelectAdapter;
import app.remind.listener2.BaseActivity;
import app.ui.binding.CalendarBinding;
import app.ui.binding.ProfileBinding;

import com.lihang.ShadowLayout;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.EventData;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import app.view.finder.ViewFinder;
import app.statusbar.StatusBarUtils;

public class LabelManageActivity extends BaseActivity implements EventSubscriber {

    /**
     * Passed as the exit animation in onCreate, where 0 means the outgoing screen gets no
     * transition.
     */
    public static final int DEFAULT_VALUE = 0;

    public CalendarBinding binding;
    public LabelSelectAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the incoming screen animates here; finish() applies the matching outgoing
        // animation.
        overridePendingTransition(R.anim.left_in, DEFAULT_VALUE);
        // 初始化 CalendarBinding
        View root = getLayoutInflater().inflate(2131492953, null, false);
        // missingId is advanced before each lookup, so if a view is absent the exception below
        // names the first one that could not be found.
        int missingId = 2131296445;
        ShadowLayout roundView = (ShadowLayout) ViewFinder.findChildViewById(root, 2131296445);
        if (roundView != null) {
            missingId = 2131296874;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(root, 2131296874);
            if (relativeLayout != null) {
                missingId = 2131297337;
                RecyclerView titleView = (RecyclerView) ViewFinder.findChildViewById(root, 2131297337);
                if (titleView != null) {
                    missingId = 2131297489;
                    View titleBarView = ViewFinder.findChildViewById(root, 2131297489);
                    if (titleBarView != null) {
                        // The title bar is a nested layout with its own ProfileBinding, which
                        // later lines reach through binding.adapter cast back to ProfileBinding.
                        ProfileBinding titleBinding = ProfileBinding.bind(titleBarView);
                        missingId = 2131297553;
                        TextView firstTextView = (TextView) ViewFinder.findChildViewById(root, 2131297553);
                        if (firstTextView != null) {
                            missingId = 2131297562;
                            TextView secondTextView = (TextView) ViewFinder.findChildViewById(root, 2131297562);
                            if (secondTextView != null) {
                                // setContentView runs only after every lookup has succeeded, and
                                // binding is assigned in the same expression, so the code below
                                // can rely on all views being non-null.
                                setContentView((binding = new CalendarBinding((LinearLayout) root, roundView,
                                        relativeLayout, titleView, titleBinding, firstTextView,
                                        secondTextView)).getRoot());
                                // Paired with removeListener in onDestroy; a new EventBusHelper is
                                // created for each call.
                                new EventBusHelper().addListener(this);
                                StatusBarUtils.setTransparent(this);
                                StatusBarUtils.setLightStatusBar(getWindow(), true);
                                ((ProfileBinding) binding.adapter).labelText.setText("管理标签");
                                ((ProfileBinding) binding.adapter).infoLayout
                                        .setOnClickListener(new LabelManageFinishListener(this));
                                adapter = new LabelSelectAdapter(true);
                                ((RecyclerView) binding.titleView).setLayoutManager(new LinearLayoutManager(this));
                                ((RecyclerView) binding.titleView).setAdapter(adapter);
                                ((SimpleItemAnimator) ((RecyclerView) binding.titleView).getItemAnimator())
                                        .setSupportsChangeAnimations(false);
                                adapter.setOnItemChildClickListener(new LabelManageItemChildClickListener(this));
                                ((ShadowLayout) binding.roundView).setOnClickListener(new LabelManageDeleteListener(this));
                                // The data is set last, after the adapter and its child click
                                // listener are attached.
                                adapter.setList(RemindUtils.instance.getLabels());
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId makes the error
        // point to a specific view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        new EventBusHelper().removeListener(this);
    }

    @Override
    public final void onEvent(EventData event) {
    }

    @Override
    public final void finish() {
        super.finish();
        // Runs after super.finish() so the outgoing slide replaces the default exit transition; no
        // animation is set for the screen that reappears.
        overridePendingTransition(0, R.anim.left_out);
    }

}
