/*
 * Shows the cached label list in a page that slides up from the bottom, so the user can pick
 * labels. The title-bar button, row clicks and the action button each get a listener that holds
 * this activity. onCreate looks up each required view in order and, if one is missing, throws with
 * its name. It then fills groupAdapter from the labels cached in RemindUtils.instance instead of
 * requesting them. The activity registers on the event bus in onCreate and unregisters in
 * onDestroy.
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

import app.remind.adapter2.LabelSelectAdapter;
import app.remind.listener2.BaseActivity;
import app.ui.binding.FragmentSearchBinding;
import app.ui.binding.ProfileBinding;
import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import app.label.listeners.LabelImportConfirmAction;
import app.label.listeners.LabelImportFinishListener;
import app.label.listeners.LabelImportItemClickListener;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

import com.lihang.ShadowLayout;
import com.caltarel.remind.bean.EventData;

public class LabelImportActivity extends BaseActivity implements EventSubscriber {

    public LabelSelectAdapter groupAdapter;
    public FragmentSearchBinding viewBinding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page enters by sliding in from the bottom, and finish applies the matching slide-out
        // so it leaves the same way.
        overridePendingTransition(com.caltarel.remind.R.anim.slide_in_from_bottom, 0);
        View view = getLayoutInflater().inflate(2131492951, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int id = 2131296438;
        ShadowLayout shadowLayout = (ShadowLayout) ViewFinder.findChildViewById(view, 2131296438);
        if (shadowLayout != null) {
            id = 2131296874;
            RelativeLayout actionLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296874);
            if (actionLayout != null) {
                id = 2131297337;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297337);
                if (recyclerView != null) {
                    id = 2131297489;
                    View titleView = ViewFinder.findChildViewById(view, 2131297489);
                    if (titleView != null) {
                        // The title bar is bound before the two remaining text views are looked
                        // up.
                        ProfileBinding titleBar = ProfileBinding.bind(titleView);
                        id = 2131297551;
                        TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131297551);
                        if (titleText != null) {
                            id = 2131297553;
                            TextView subtitleText = (TextView) ViewFinder.findChildViewById(view, 2131297553);
                            if (subtitleText != null) {
                                setContentView((viewBinding = new FragmentSearchBinding((LinearLayout) view, shadowLayout,
                                        actionLayout, recyclerView, titleBar, titleText, subtitleText, 0)).getRoot());
                                new EventBusHelper().addListener(this);
                                StatusBarUtils.setTransparent(this);
                                StatusBarUtils.setLightStatusBar(getWindow(), true);
                                ((ProfileBinding) viewBinding.titleBar).labelText.setText("分组标签");
                                ((ProfileBinding) viewBinding.titleBar).infoLayout.setVisibility(View.GONE);
                                ((ProfileBinding) viewBinding.titleBar).wrapperRelative.setVisibility(View.VISIBLE);
                                ((ProfileBinding) viewBinding.titleBar).baseImage.setImageResource(2131624243);
                                ((ProfileBinding) viewBinding.titleBar).wrapperRelative.setOnClickListener(new LabelImportFinishListener(this));

                                // The adapter is built with false. Change animations are turned
                                // off so rows updated in place are redrawn without a cross-fade.
                                groupAdapter = new LabelSelectAdapter(false);
                                ((RecyclerView) viewBinding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                                ((RecyclerView) viewBinding.recyclerView).setAdapter(groupAdapter);
                                ((SimpleItemAnimator) ((RecyclerView) viewBinding.recyclerView).getItemAnimator())
                                        .setSupportsChangeAnimations(false);
                                groupAdapter.setOnItemClickListener(new LabelImportItemClickListener(this));

                                ((ShadowLayout) viewBinding.actionButton).setOnClickListener(new LabelImportConfirmAction(this));
                                // Filled from the labels that LabelListActivity stores in
                                // RemindUtils.instance after each successful load. No request is
                                // made here, so the list is only as current as that last load.
                                groupAdapter.setList(RemindUtils.instance.getLabels());
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener call in onCreate.
        new EventBusHelper().removeListener(this);
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, com.caltarel.remind.R.anim.slide_out_to_bottom);
    }

    @Override
    public final void onEvent(EventData eventData) {

    }

}
