/*
 * Lists pending friend requests with decline and agree actions. onCreate binds the views and wires
 * the title bar, the add-friend entry, the search row and the contacts icon. Every onResume
 * reloads the list with loadAuditList, which inserts two marker items before the server entries:
 * one ahead of the first entry up to three days old, one ahead of the first older entry.
 * disposeAudit sends a decline or agree for one request and passes the reply to
 * NewFriendActionObserver. onResume and onPause also start and end analytics page tracking.
 */
package com.caltarel.remind.activity.friend;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.friend.FriendAudit;
import com.caltarel.remind.bean.friend.FriendDisposeAuditRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.RoundLinearLayout;
import com.umeng.analytics.MobclickAgent;
import com.caltarel.remind.R;

import app.view.helper.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ProfileBinding;
import app.ui.binding.SwipeRowBinding;

import app.remind.listener2.BaseActivity;

import app.common.RemindUtils;

import app.friend2.ContactsSearchClickListener;
import app.friend2.FinishNewFriendClick;
import app.friend2.NewFriendActionObserver;
import app.friend2.NewFriendItemClickListener;
import app.friend2.NewFriendSearchClickListener;
import app.friend2.OpenAddFriendClick;

import friend.adapter.MixedListAdapter;

import androidx.core.content.ContextCompat;

import app.view.finder.ViewFinder;
import app.statusbar.StatusBarUtils;

public class NewFriendActivity extends BaseActivity {

    public SwipeRowBinding binding;

    /**
     * Holds the server entries plus the marker items added in loadAuditList; the adapter is given
     * this same list.
     */
    public ArrayList<FriendAudit> audits = new ArrayList<>();
    public MixedListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated without a parent so the binding below can take its root as the
        // content view.
        View view = getLayoutInflater().inflate(2131492942, null, false);
        // each required child is looked up in turn; missingId names the first one not found
        int missingId = 2131296487;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131296487);
        if (imageView != null) {
            missingId = 2131296488;
            RoundLinearLayout roundLinearLayout = (RoundLinearLayout) ViewFinder.findChildViewById(view, 2131296488);
            if (roundLinearLayout != null) {
                missingId = 2131296506;
                ImageView secondImageView = (ImageView) ViewFinder.findChildViewById(view, 2131296506);
                if (secondImageView != null) {
                    missingId = 2131297337;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131297337);
                    if (recyclerView != null) {
                        missingId = 2131297489;
                        View titleBar = ViewFinder.findChildViewById(view, 2131297489);
                        if (titleBar != null) {
                            ProfileBinding titleBinding = ProfileBinding.bind(titleBar);
                            // Reached only when every lookup above found its view; the binding's
                            // root becomes the content view.
                            setContentView((binding = new SwipeRowBinding((LinearLayout) view, imageView,
                                    roundLinearLayout, secondImageView, recyclerView, titleBinding)).getLinearRoot());

                            StatusBarUtils.setTransparent(this);
                            StatusBarUtils.setLightStatusBar(getWindow(), true);

                            ((ProfileBinding) binding.rowLayout).labelText.setText("新的朋友");

                            ((ProfileBinding) binding.rowLayout).infoLayout.setOnClickListener(new FinishNewFriendClick(this));
                            ((ProfileBinding) binding.rowLayout).valueText.setText("添加朋友");
                            ((ProfileBinding) binding.rowLayout).valueText.setTextColor(ContextCompat.getColor(this, R.color.normal_bg));
                            ((ProfileBinding) binding.rowLayout).titleRelative.setVisibility(View.VISIBLE);
                            ((ProfileBinding) binding.rowLayout).titleRelative.setOnClickListener(new OpenAddFriendClick(this));

                            adapter = new MixedListAdapter();
                            ((RecyclerView) binding.swipeMenu).setLayoutManager(new LinearLayoutManager(this));
                            ((RecyclerView) binding.swipeMenu).addItemDecoration(new SpacingDecoration(9, true));
                            ((RecyclerView) binding.swipeMenu).setAdapter(adapter);

                            // Taps on these two child views go to NewFriendItemClickListener,
                            // which gets this activity.
                            adapter.addChildClickViewIds(R.id.tv_decline, R.id.tv_agree);
                            adapter.setOnItemChildClickListener(new NewFriendItemClickListener(this));

                            ((RoundLinearLayout) binding.roundRow).setOnClickListener(new NewFriendSearchClickListener(this));

                            ((ImageView) binding.rightIcon).setOnClickListener(new ContactsSearchClickListener(this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of that view,
        // which is turned into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Static and given the activity explicitly; shows a loading indicator, sends the review id of
     * the entry with the chosen action, and binds the call to that activity's lifecycle.
     */
    public static void disposeAudit(NewFriendActivity activity, FriendAudit audit, int action) {
        activity.showLoading("");

        FriendDisposeAuditRQ disposeAuditRQ = new FriendDisposeAuditRQ(audit.getReviewId(), action);
        // The sign is computed from the request after its fields are set.
        disposeAuditRQ.setSign(RemindUtils.generateSign(disposeAuditRQ));
        RetrofitApiFactory.createApi(BaseApi.class).disposeFriendAudit(disposeAuditRQ)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(activity.bindToLifecycle())
                .subscribe(new NewFriendActionObserver(activity));
    }

    public final void loadAuditList() {
        // The request goes through RxUtils.getApi instead of RetrofitApiFactory directly.
        ListRQ listRQ = new ListRQ();
        ((BaseApi) RxUtils.getApi(listRQ, BaseApi.class))
                .friendAuditList(listRQ)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<FriendAudit>>() {
                    @Override
                    public void onNext(List<FriendAudit> response) {
                        // The list is replaced, not appended, so repeated loads from onResume do
                        // not pile up entries.
                        audits.clear();
                        audits.addAll(response);
                        for (int i = 0;i<audits.size();i++) {
                            // Age in whole days uses integer division of milliseconds by
                            // 86,400,000, so an entry 3 days and 23 hours old gives 3 and counts
                            // as recent; entries without a timestamp are skipped.
                            if (audits.get(i).getCreateTimestamp() != null && (System.currentTimeMillis() - audits.get(i).getCreateTimestamp()) / (1000 * 60 * 60 * 24) <= 3) {
                                // The marker goes in front of the first match, and the loop stops
                                // at once since the insert shifts later indices.
                                audits.add(i, new FriendAudit(4));
                                break;
                            }
                        }
                        // With entries aged 1 and 5 days, the first loop gives [marker 4, 1-day],
                        // and this loop gives [marker 4, 1-day, marker 5, 5-day].
                        for (int i = 0;i<audits.size();i++) {
                            if (audits.get(i).getCreateTimestamp() != null && (System.currentTimeMillis() - audits.get(i).getCreateTimestamp()) / (1000 * 60 * 60 * 24) > 3) {
                                audits.add(i, new FriendAudit(5));
                                break;
                            }
                        }
                        // The list is handed to the adapter once both markers have been placed.
                        adapter.setList(audits);
                    }

                    @Override
                    public void onError(ApiException e) {}
                });
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Reloading here refreshes the list each time the screen comes back to the front.
        loadAuditList();

        // The page name started here must match the one ended in onPause.
        MobclickAgent.onPageStart("新的朋友");
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("新的朋友");
        MobclickAgent.onPause(this);
    }
}
