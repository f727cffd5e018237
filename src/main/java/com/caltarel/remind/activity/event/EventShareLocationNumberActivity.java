/*
 * Shows a title bar over a vertical list of shared-location members, all set up in onCreate. It
 * inflates the layout by hand, checks that the list and title-bar views exist, wraps them in a
 * PanelBinding and then fills the adapter. If either required view is absent, it throws with the
 * missing view's resource name instead of showing the screen.
 */
package com.caltarel.remind.activity.event;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remind.adapter.MultiContentAdapter;
import app.remind.listener2.BaseActivity;
import app.ui.binding.PanelBinding;
import app.ui.binding.ProfileBinding;
import app.event.listener.EventShareLocationFinishClick;
import app.view.finder.ViewFinder;

import com.caltarel.remind.R;

import java.util.ArrayList;
import java.util.List;

import app.statusbar.StatusBarUtils;

public class EventShareLocationNumberActivity extends BaseActivity {

    public PanelBinding binding;

    public MultiContentAdapter adapter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492935, null, false);
        // missingId is updated just before each lookup, so when a lookup returns null it holds the
        // ID of the view that was not found; e.g. if the list is found but the title bar is not,
        // it holds the second ID.
        int missingId = 2131297337;
        RecyclerView contentView = (RecyclerView) ViewFinder.findChildViewById(root, 2131297337);
        if (contentView != null) {
            missingId = 2131297489;
            View profileView = ViewFinder.findChildViewById(root, 2131297489);
            if (profileView != null) {
                ProfileBinding profileBinding = ProfileBinding.bind(profileView);
                // The PanelBinding has to exist before the title bar and list are configured
                // below, because both are reached through its fields.
                setContentView((binding = new PanelBinding((LinearLayout) root, contentView, profileBinding, 0)).getRoot());
                StatusBarUtils.setTransparent(this);
                StatusBarUtils.setLightStatusBar(getWindow(), true);

                ((ProfileBinding) binding.content).labelText.setText("共享位置成员（8）");
                ((ProfileBinding) binding.content).infoLayout.setOnClickListener(new EventShareLocationFinishClick(this));
                adapter = new MultiContentAdapter(R.layout.item_event_share_location_member, 0);
                ((RecyclerView) binding.layout).setLayoutManager(new LinearLayoutManager(this));
                ((RecyclerView) binding.layout).setAdapter(adapter);

                List<String> list = new ArrayList<>();
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                // The adapter receives ten empty strings, so the list renders ten member rows
                // using the member item layout.
                adapter.setList(list);
                return;
            }
        }
        // report the required view that could not be found
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
