/*
 * Builds a member search screen by inflating a layout, looking up each required child view,
 * wrapping them in a binding, and wiring the title bar, result list and search box to listener
 * objects. Each lookup records its view id before the null check, so if a lookup fails the
 * exception names the view that was missing. The text watcher, the cancel listener and the close
 * listener are all given this activity. Their shared state is therefore viewBinding and
 * memberAdapter, which onCreate assigns before wiring them.
 */
package com.caltarel.remind.activity.label;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remind.adapter2.TeamRemindAdapter;
import app.remind.listener2.BaseActivity;
import app.ui.binding.ProfileBinding;
import converter.CoordinateConverter;
import app.view.helper.SpacingDecoration;
import app.ui.binding.FamilyAccountBinding;
import app.label.listeners.GroupSearchBackListener;
import listeners.GroupSearchClearListener;
import app.label.listeners.GroupSearchCloseListener;
import app.label.listeners.GroupSearchTextWatcher;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

import com.caltarel.remind.R;
import com.caltarel.remind.bean.label.LabelInfo;

import java.util.ArrayList;

public class GroupSearchActivity extends BaseActivity {
    public FamilyAccountBinding viewBinding;
    public TeamRemindAdapter memberAdapter;
    public ArrayList friendList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot set to false, so the view is attached only by
        // setContentView below.
        View view = getLayoutInflater().inflate(2131492946, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int id = 2131296673;
        // Each id assignment runs just before its lookup, so when the nested checks fall through,
        // id still holds the view that was not found. For example, a null cancelText leaves id at
        // the cancel view's id.
        EditText searchEdit = (EditText) ViewFinder.findChildViewById(view, 2131296673);
        if (searchEdit != null) {
            id = 2131296886;
            TextView cancelText = (TextView) ViewFinder.findChildViewById(view, 2131296886);
            if (cancelText != null) {
                id = 2131297337;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297337);
                if (recyclerView != null) {
                    id = 2131297489;
                    View titleView = ViewFinder.findChildViewById(view, 2131297489);
                    if (titleView != null) {
                        // The title view gets its own nested binding first, because the outer
                        // binding takes it as a constructor argument.
                        ProfileBinding titleBar = ProfileBinding.bind(titleView);
                        // The binding is stored in viewBinding within the same expression, so it
                        // is already set when the listeners below are created and given this
                        // activity.
                        setContentView((viewBinding = new FamilyAccountBinding((LinearLayout) view, searchEdit,
                                cancelText, recyclerView, titleBar, 2)).getRoot());

                        StatusBarUtils.setTransparent(this);
                        StatusBarUtils.setLightStatusBar(getWindow(), true);

                        LabelInfo info = (LabelInfo) getIntent().getSerializableExtra("data");
                        ((ProfileBinding) viewBinding.titleBar).wrapperRelative.setVisibility(View.VISIBLE);
                        ((ProfileBinding) viewBinding.titleBar).baseImage.setImageResource(2131624244);
                        ((ProfileBinding) viewBinding.titleBar).wrapperRelative.setOnClickListener(new GroupSearchClearListener());
                        ((ProfileBinding) viewBinding.titleBar).infoLayout.setOnClickListener(new GroupSearchCloseListener(this));

                        // highlight and mode are set before the adapter is attached to the list
                        // and before any data is given to it.
                        memberAdapter = new TeamRemindAdapter();
                        memberAdapter.highlight = true;
                        memberAdapter.mode = 1;
                        ((RecyclerView) viewBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                        ((RecyclerView) viewBinding.recyclerView).addItemDecoration(new SpacingDecoration(10, true));
                        ((RecyclerView) viewBinding.recyclerView).setAdapter(memberAdapter);
                        // Only the child views registered here are delivered to the child-click
                        // listener that is set just below.
                        memberAdapter.addChildClickViewIds(R.id.container, 2131296662, 2131296663);
                        memberAdapter.setOnItemChildClickListener(new CoordinateConverter());
                        memberAdapter.setEmptyView(2131493112);

                        ((TextView) viewBinding.cancelText).setOnClickListener(new GroupSearchBackListener(this));
                        ((EditText) viewBinding.searchEdit).addTextChangedListener(new GroupSearchTextWatcher(this));
                        // Returning here skips the shared throw below, which runs only when one of
                        // the lookups returned null.
                        return;
                    }
                }
            }
        }
        // getResourceName turns the recorded numeric id into a resource name, so the message
        // identifies the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
