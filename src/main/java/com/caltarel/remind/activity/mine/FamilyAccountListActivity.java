/*
 * Shows the user's family accounts in a list and lets them create a new one. onCreate inflates the
 * layout and checks that each required child view exists. It then wires the title bar, the create
 * button and the RecyclerView, and requests the list. loadFamilyAccounts passes the request
 * through the shared scheduling, result-unwrapping and lifecycle transformers and hands the
 * outcome to FamilyListObserver, which receives this activity. onResume requests the list again,
 * and together with onPause it reports the start and end of the page to the analytics agent under
 * one page name.
 */
package com.caltarel.remind.activity.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import friend.adapter.MixedListAdapter;
import app.remind.listener2.BaseActivity;
import app.ui.binding.ProfileBinding;
import app.ui.binding.SwipeRowBinding;
import app.view.helper.SpacingDecoration;
import app.friend2.ActionClickListener;
import app.settings.CreateFamilyClickListener;
import app.settings.FamilyListObserver;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

import com.lihang.ShadowLayout;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.umeng.analytics.MobclickAgent;

public class FamilyAccountListActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0x0;
    /**
     * Holds the views found in onCreate; it stays null unless every view check in onCreate passes.
     */
    public SwipeRowBinding binding;
    /**
     * Created in onCreate with an empty view attached; the observer given to loadFamilyAccounts
     * receives this activity, through which the adapter is reachable.
     */
    public MixedListAdapter adapter;

    /**
     * The loading indicator is shown before subscribing, and bindToLifecycle ends the subscription
     * together with this activity. Nothing in this method hides the indicator again.
     */
    public final void loadFamilyAccounts() {
        showLoading("");
        RetrofitApiFactory.createApi(BaseApi.class)
                .familyAccountList()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new FamilyListObserver(this));

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(2131492936, null, false);
        // id of the view that was looked up last; reported if it is missing
        int missingId = 2131296523;
        // Lookups run in a fixed order and stop at the first null. missingId is updated before
        // each lookup, so the exception names the exact view that was absent.
        ShadowLayout createLayout = (ShadowLayout) ViewFinder.findChildViewById(rootView, 2131296523);
        if (createLayout != null) {
            missingId = 2131297337;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, 2131297337);
            if (recyclerView != null) {
                missingId = 2131297489;
                View titleView = ViewFinder.findChildViewById(rootView, 2131297489);
                if (titleView != null) {
                    ProfileBinding titleBar = ProfileBinding.bind(titleView);
                    missingId = 2131297505;
                    View topView = ViewFinder.findChildViewById(rootView, 2131297505);
                    if (topView != null) {
                        missingId = 2131297675;
                        TextView textView = (TextView) ViewFinder.findChildViewById(rootView, 2131297675);
                        if (textView != null) {
                            // The binding is built only when all five looked-up views exist;
                            // ProfileBinding wraps the title bar view.
                            binding = new SwipeRowBinding((RelativeLayout) rootView, createLayout, recyclerView,
                                    titleBar, topView, textView, 0);
                            setContentView(binding.getRoot());

                            // The status bar is made transparent with dark icons, and roundRow
                            // gets padding so its content sits below the status bar.
                            StatusBarUtils.setTransparent(this);
                            StatusBarUtils.setLightStatusBar(getWindow(), true);
                            StatusBarUtils.setStatusBarPadding(this, binding.roundRow);

                            ((ProfileBinding) binding.rowLayout).infoLayout.setOnClickListener(new ActionClickListener(this, 11));
                            ((ProfileBinding) binding.rowLayout).labelText.setText("亲情账户列表");
                            ((ProfileBinding) binding.rowLayout).arrowImage.setColorFilter(0xFF000000);
                            ((ShadowLayout) binding.leftIcon).setOnClickListener(new CreateFamilyClickListener(this));
                            adapter = new MixedListAdapter(2131493042, 1);
                            ((RecyclerView) binding.swipeMenu).setLayoutManager(new LinearLayoutManager(this));
                            ((RecyclerView) binding.swipeMenu).addItemDecoration(new SpacingDecoration(25, true));
                            ((RecyclerView) binding.swipeMenu).setAdapter(adapter);
                            // The empty view is inflated without a parent and is handed to the
                            // adapter, which shows it while the list has no items.
                            View emptyView = LayoutInflater.from(this).inflate(2131493108, null);
                            TextView t1 = emptyView.findViewById(2131297552);
                            t1.setText("你可在此创建亲情账户");
                            adapter.setEmptyView(emptyView);
                            // onResume runs right after onCreate on first start and calls
                            // loadFamilyAccounts too, so opening the screen issues two requests.
                            loadFamilyAccounts();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("亲情账户");
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        loadFamilyAccounts();
        MobclickAgent.onPageStart("亲情账户");
        MobclickAgent.onResume(this);
    }
}
