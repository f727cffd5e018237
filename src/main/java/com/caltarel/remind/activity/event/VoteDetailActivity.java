/*
 * Shows a questionnaire's details and its options. onCreate binds the views by hand, reads the
 * VoteData and GroupInfo passed in the Intent and fills the header; when VoteData is present it
 * calls loadVoteDetail to fetch the full detail. The fetch result decides the voted state, which
 * VoteOptionAdapter gets through its isMine field and which also sets the action button's text and
 * background. The loading indicator shown in onCreate is hidden on every path: at once when there
 * is no VoteData, otherwise on success or error of the request.
 */
package com.caltarel.remind.activity.event;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remind.adapter.VoteOptionAdapter;
import app.remind.listener2.BaseActivity;
import app.common.RemindUtils;
import app.ui.binding.MapSelectBinding;
import app.ui.binding.ProfileBinding;
import app.view.helper.SpacingDecoration;
import app.event.listener.VoteDetailFinishClick;
import app.event.listener.VoteDetailItemClick;
import app.event.listener.VoteDetailVoteClick;
import app.util.DateUtils;
import app.util.ToastUtils;
import app.view.finder.ViewFinder;

import com.caltarel.remind.bean.GroupInfo;
import com.caltarel.remind.bean.event.VoteData;
import com.caltarel.remind.bean.event.VoteDetail;
import com.caltarel.remind.bean.event.VoteDetailRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.RoundLayout;

import app.statusbar.StatusBarUtils;

public class VoteDetailActivity extends BaseActivity {

    public MapSelectBinding binding;

    /**
     * Read from the Intent extra "data"; when it is null the header stays unfilled and no request
     * is made.
     */
    public VoteData voteData;

    /**
     * Becomes true once the server flag equals 1 or the vote status is 2; it stays false until
     * loadVoteDetail succeeds.
     */
    public boolean voted = false;

    public GroupInfo groupInfo;

    public VoteOptionAdapter adapter;

    public int selectedPosition = -1;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492980, null, false);
        // Each lookup first stores its ID in missingId, so a null result leaves missingId on the
        // first absent view, and the exception after the nested checks reports that view.
        int missingId = 2131296436;
        RoundLayout mapContainer = (RoundLayout) ViewFinder.findChildViewById(root, 2131296436);
        if (mapContainer != null) {
            missingId = 2131297337;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, 2131297337);
            if (recyclerView != null) {
                missingId = 2131297489;
                View profileView = ViewFinder.findChildViewById(root, 2131297489);
                if (profileView != null) {
                    ProfileBinding profileBinding = ProfileBinding.bind(profileView);
                    missingId = 2131297549;
                    TextView titleText = (TextView) ViewFinder.findChildViewById(root, 2131297549);
                    if (titleText != null) {
                        missingId = 2131297737;
                        TextView totalText = (TextView) ViewFinder.findChildViewById(root, 2131297737);
                        if (totalText != null) {
                            missingId = 2131297738;
                            TextView dateText = (TextView) ViewFinder.findChildViewById(root, 2131297738);
                            if (dateText != null) {
                                missingId = 2131297739;
                                TextView nameText = (TextView) ViewFinder.findChildViewById(root, 2131297739);
                                if (nameText != null) {
                                    // Only reached when all seven views were found; the binding is
                                    // built before any view is used through it.
                                    setContentView((binding = new MapSelectBinding((LinearLayout) root, mapContainer, recyclerView,
                                            profileBinding, titleText, totalText, dateText, nameText)).getRoot());
                                    StatusBarUtils.setTransparent(this);
                                    StatusBarUtils.setLightStatusBar(getWindow(), true);
                                    voteData = (VoteData) getIntent().getSerializableExtra("data");
                                    groupInfo = (GroupInfo) getIntent().getSerializableExtra("number");
                                    ((ProfileBinding) binding.profileBinding).labelText.setText("问卷详情");
                                    ((ProfileBinding) binding.profileBinding).infoLayout.setOnClickListener(new VoteDetailFinishClick(this));
                                    ((RoundLayout) binding.mapContainer).setOnClickListener(new VoteDetailVoteClick(this));
                                    showLoading("");
                                    // voted is still false here, so the adapter starts in the
                                    // not-voted mode; onNext later overwrites adapter.isMine with
                                    // the real state.
                                    adapter = new VoteOptionAdapter(voted);
                                    ((RecyclerView) binding.recyclerView).setNestedScrollingEnabled(false);
                                    ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                                    ((RecyclerView) binding.recyclerView).addItemDecoration(new SpacingDecoration(20, true));
                                    ((RecyclerView) binding.recyclerView).setAdapter(adapter);
                                    adapter.setOnItemClickListener(new VoteDetailItemClick(this));
                                    if (null != voteData) {
                                        ((TextView) binding.nameText).setText(voteData.getName());
                                        // createTime is parsed with the full date-time pattern
                                        // into milliseconds, then reformatted to show only month,
                                        // day, hour and minute.
                                        long time = DateUtils.parseDateWithPattern(voteData.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                                        ((TextView) binding.dateText).setText(DateUtils.formatMillis(time, "MM-dd HH:mm"));
                                        ((TextView) binding.totalText).setText(String.valueOf(voteData.getTotal()));
                                    }
                                    // This second null check decides whether to fetch: without
                                    // VoteData there is no ID for the request, so the loading
                                    // indicator is hidden straight away.
                                    if (null != voteData) {
                                        loadVoteDetail();
                                    } else {
                                        hideLoading();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // report the required view that could not be found
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Requires voteData to be non-null because its ID builds the request, and onCreate calls it
     * only in that case. The request is signed, then passed through the app's scheduler,
     * result-handling and bindToLifecycle transformers before subscribing.
     */
    public final void loadVoteDetail() {
        VoteDetailRQ rs = new VoteDetailRQ(voteData.getId());
        // The sign is computed from the request object after its ID has been set in the
        // constructor.
        rs.setSign(RemindUtils.generateSign(rs));
        RetrofitApiFactory.createApi(BaseApi.class).voteDetail(rs).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(bindToLifecycle())
                .subscribe(new BaseObserver<VoteDetail>() {
                    @Override
                    public final void onNext(VoteDetail voteDetail) {
                        hideLoading();
                        // The server flag counts as voted only when it equals 1; any other value
                        // leaves voted false unless the status check below overrides it.
                        voted = voteDetail.getVoted() == 1;
                        // a vote with status 2 is treated as already voted
                        if(voteData.getVoteStatus() == 2) {
                            voted = true;
                        }
                        // isMine and voteDetail are assigned before setList, so both are already
                        // in place when the adapter is given the new option list.
                        adapter.isMine = voted;
                        adapter.voteDetail = voteDetail;
                        adapter.setList(voteDetail.getMeetingTimeList());
                        ((TextView) binding.titleText).setText(voted ? "创建新问卷" : "完成");
                        if (voted) {
                            ((RoundLayout) binding.mapContainer).setBackgroundColor(Color.parseColor("#7E96E9"));
                        }
                    }

                    @Override
                    public final void onError(ApiException e) {
                        // On failure the indicator is hidden and the error message is shown as a
                        // toast; voted stays false and the adapter is given no list.
                        hideLoading();
                        ToastUtils.showToast(e.getMessage());
                    }

                });
    }
}
