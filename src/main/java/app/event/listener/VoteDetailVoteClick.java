/*
 * Click handler for the vote detail action button, whose role depends on the activity's voted
 * flag. After voting, it opens CreateVoteActivity for the same group. Before voting, it submits
 * the selected option as a signed VoteDetailRQ to the vote endpoint while a loading indicator
 * shows, and on success reloads the vote detail.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.event.CreateVoteActivity;
import com.caltarel.remind.activity.event.VoteDetailActivity;
import com.caltarel.remind.bean.event.VoteDetailRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import app.common.RemindUtils;
import app.util.ToastUtils;

public final class VoteDetailVoteClick implements View.OnClickListener {

    public final VoteDetailActivity activity;

    public VoteDetailVoteClick(VoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.voted) {
            Intent intent = new Intent();
            // 设置意图的目标包名和类名
            intent.setClass(activity, CreateVoteActivity.class);
            intent.putExtra("number", activity.groupInfo);
            activity.startActivity(intent);
        } else {
            // A selectedPosition of -1 means no option is chosen, and the tap is then ignored with
            // no message.
            if (activity.selectedPosition != -1) { // 选中后才能参与投票
                activity.showLoading("");
                // The request pairs the vote id with the id of the option at selectedPosition in
                // the adapter's current data, so position 2 sends the third option's id.
                VoteDetailRQ voteDetailRQ = new VoteDetailRQ(activity.voteData.getId(), activity.adapter.getData().get(activity.selectedPosition).getId());
                voteDetailRQ.setSign(RemindUtils.generateSign(voteDetailRQ));
                RetrofitApiFactory.createApi(BaseApi.class)
                        .vote(voteDetailRQ)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(RxUtils.handleResult())
                        .compose(activity.bindToLifecycle())
                        .subscribe(new BaseObserver<Object>() {
                            @Override
                            public void onError(ApiException error) {
                                activity.hideLoading();
                                ToastUtils.showToast(error.getMessage());
                            }

                            @Override
                            public void onNext(Object data) {
                                activity.hideLoading();
                                // On success the whole detail is fetched again rather than updated
                                // locally.
                                activity.loadVoteDetail();
                            }
                        });
            }
        }
    }
}
