/*
 * Lists friend reminders, filtered by one of four tabs. onCreate checks eleven views of the
 * layout, builds a RefreshListBinding, puts a FriendRemindAdapter into a vertical list, and
 * attaches listeners for the header, the items, pull-to-refresh and the tab texts. It then calls
 * refreshTabs, which colors the tab texts to match selectedTab and requests that tab's list
 * through FriendRemindRQ, leaving the result to FriendRemindObserver. selectedTab and refreshTabs
 * are public, so the listeners that get this activity have access to both.
 */
package com.caltarel.remind.activity.friend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltarel.remind.R;
import com.caltarel.remind.bean.friend.FriendRemindRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.binding.ProfileBinding;
import app.ui.binding.RefreshListBinding;

import app.remind.listener2.BaseActivity;

import app.friend2.AddFriendNavClickListener;
import app.friend2.FinishClickListener;
import app.friend2.FriendItemClickListener;
import app.friend2.FriendRemindCallback;
import app.friend2.FriendRemindObserver;
import app.friend2.FriendRemindTypeClickListener;
import app.friend2.ModeOneClickListener;
import app.friend2.ModeThreeClickListener;
import app.friend2.ModeTwoClickListener;
import app.friend2.OpenSearchClickListener;

import adapter.FriendRemindAdapter;

import androidx.core.content.ContextCompat;

import app.common.RemindUtils;

import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

public class FriendRemindActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public RefreshListBinding binding;
    public FriendRemindAdapter adapter;
    /**
     * Starts at 1, so the first load asks for tab 1. refreshTabs highlights values 1 to 4; any
     * other value highlights no tab but is still sent in the request.
     */
    public int selectedTab = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Look up every required child view; missingId holds the one being checked
        View root = getLayoutInflater().inflate(2131492943, null, false);
        // missingId holds the id of the view being looked up now, so the throw at the end names
        // the first missing one.
        int missingId = 2131296424;
        ImageView firstImage = (ImageView) ViewFinder.findChildViewById(root, 2131296424);
        if (firstImage != null) {
            missingId = 2131296858;
            LinearLayout tabLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131296858);
            if (tabLayout != null) {
                missingId = 2131297008;
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(root, 2131297008);
                if (refreshLayout != null) {
                    missingId = 2131297027;
                    ImageView secondImage = (ImageView) ViewFinder.findChildViewById(root, 2131297027);
                    if (secondImage != null) {
                        missingId = 2131297337;
                        RecyclerView listView = (RecyclerView) ViewFinder.findChildViewById(root, 2131297337);
                        if (listView != null) {
                            missingId = 2131297489;
                            View profileView = ViewFinder.findChildViewById(root, 2131297489);
                            if (profileView != null) {
                                ProfileBinding profile = ProfileBinding.bind(profileView);
                                missingId = 2131297528;
                                TextView firstText = (TextView) ViewFinder.findChildViewById(root, 2131297528);
                                if (firstText != null) {
                                    missingId = 2131297529;
                                    TextView secondText = (TextView) ViewFinder.findChildViewById(root, 2131297529);
                                    if (secondText != null) {
                                        missingId = 2131297612;
                                        TextView thirdText = (TextView) ViewFinder.findChildViewById(root, 2131297612);
                                        if (thirdText != null) {
                                            missingId = 2131297623;
                                            TextView fourthText = (TextView) ViewFinder.findChildViewById(root, 2131297623);
                                            if (fourthText != null) {
                                                missingId = 2131297660;
                                                TextView fifthText = (TextView) ViewFinder.findChildViewById(root, 2131297660);
                                                if (fifthText != null) {
                                                    // binding is assigned inside this call, so every
                                                    // line below can use it.
                                                    setContentView((binding = new RefreshListBinding((LinearLayout) root, firstImage,
                                                            tabLayout, refreshLayout, secondImage, listView, profile, firstText,
                                                            secondText, thirdText, fourthText, fifthText)).getRoot());
                                                    StatusBarUtils.setTransparent(this);
                                                    StatusBarUtils.setLightStatusBar(getWindow(), true);
                                                    // The adapter is built from the friend reminder row
                                                    // layout with the argument 2.
                                                    adapter = new FriendRemindAdapter(R.layout.remind_recycle_layout_friend, 2);

                                                    binding.listView.setLayoutManager(new LinearLayoutManager(this));
                                                    binding.listView.setAdapter(adapter);
                                                    // This layout shows while the adapter holds no
                                                    // items, for example when a tab's list comes back
                                                    // empty.
                                                    adapter.setEmptyView(R.layout.empty_layout_remind);

                                                    // binding.adapter holds the header views: its title
                                                    // is set, two of its views are made visible, and
                                                    // each one that is clicked gets its listener.
                                                    binding.adapter.labelText.setText("朋友");
                                                    binding.adapter.wrapperRelative.setVisibility(View.VISIBLE);
                                                    binding.adapter.wrapperRelative.setOnClickListener(new AddFriendNavClickListener(this));
                                                    binding.adapter.nameText.setVisibility(View.VISIBLE);
                                                    binding.adapter.infoLayout.setOnClickListener(new FinishClickListener(this));

                                                    // Item clicks are handled by
                                                    // FriendItemClickListener, which is given this
                                                    // activity.
                                                    adapter.setOnItemClickListener(new FriendItemClickListener(this));

                                                    ((SmartRefreshLayout) binding.refreshLayout).setOnRefreshListener(new FriendRemindCallback(this));

                                                    // The first load goes through refreshTabs with
                                                    // selectedTab at 1, so the colors and the data start
                                                    // out matching.
                                                    refreshTabs();

                                                    binding.emptyImage.setOnClickListener(new OpenSearchClickListener(this));
                                                    // bottomBar, countText and divider get click
                                                    // listeners here, and refreshTabs colors them as the
                                                    // texts of tabs 2, 3 and 4; titleText and
                                                    // subtitleText are colored together as tab 1.
                                                    binding.footerLayout.setOnClickListener(new ModeOneClickListener(this));
                                                    ((TextView) binding.bottomBar).setOnClickListener(new ModeTwoClickListener(this));
                                                    binding.countText.setOnClickListener(new ModeThreeClickListener(this));
                                                    ((TextView) binding.divider).setOnClickListener(new FriendRemindTypeClickListener(this));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }


    public final void refreshTabs() {
        // Each text gets the theme color only when selectedTab equals its tab number, and
        // text_foot otherwise. For example selectedTab 3 colors countText with the theme and the
        // other four texts with text_foot.
        binding.titleText.setTextColor(ContextCompat.getColor((Context) this, (selectedTab == 1 ? R.color.theme : R.color.text_foot)));
        binding.subtitleText.setTextColor(ContextCompat.getColor((Context) this, (selectedTab == 1 ? R.color.theme : R.color.text_foot)));
        ((TextView) binding.bottomBar).setTextColor(ContextCompat.getColor((Context) this, (selectedTab == 2 ? R.color.theme : R.color.text_foot)));
        binding.countText.setTextColor(ContextCompat.getColor((Context) this, (selectedTab == 3 ? R.color.theme : R.color.text_foot)));
        ((TextView) binding.divider).setTextColor(ContextCompat.getColor((Context) this, (selectedTab == 4 ? R.color.theme : R.color.text_foot)));
        // The request holds only the tab number; it is signed after it is built, so the sign is
        // generated from the filled request.
        FriendRemindRQ rq = new FriendRemindRQ(selectedTab);
        rq.setSign(RemindUtils.generateSign(rq));
        // Every call starts a new request, with the result going to a new FriendRemindObserver.
        RetrofitApiFactory.createApi(BaseApi.class).friendRemindList(rq)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new FriendRemindObserver(this));
    }
}
