/*
 * Click handler that validates the vote creation form and submits it. It checks the title, then
 * the selected members, then the filled option rows, and stops with a toast at the first gap. It
 * then builds a signed VoteCreateRQ and calls createVote while a loading indicator shows. On
 * success it dispatches an EventData, opens VoteDetailActivity for the returned VoteData and
 * closes this screen.
 */
package app.event.listener;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.caltarel.remind.activity.event.CreateVoteActivity;
import com.caltarel.remind.activity.event.VoteDetailActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.event.VoteCreateRQ;
import com.caltarel.remind.bean.event.VoteData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import java.util.ArrayList;

import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.util.ToastUtils;

/**
 * 创建投票提交按钮点击触发监听
 *
 */
public final class CreateVoteSubmitClick implements View.OnClickListener {

    public final CreateVoteActivity activity;

    public CreateVoteSubmitClick(CreateVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 判断问卷标题是否输入了
        if (TextUtils.isEmpty(((EditText) activity.binding.subtitleText).getText().toString())) {
            ToastUtils.showToast("问卷标题未输入");
            return;
        }
        // 判断参与人员是否选中了
        String friendIds = "";
        // The ids are joined with commas, so ids 3, 7 and 9 give "3,7,9". An empty selection
        // leaves "", which fails the check below.
        for (int i = 0; i < activity.selectedFriendIds.size(); i++) {
            friendIds = friendIds + (i == 0 ? activity.selectedFriendIds.get(i) : "," + activity.selectedFriendIds.get(i));
        }
        if (TextUtils.isEmpty(friendIds)) {
            ToastUtils.showToast("活动成员未选择");
            return;
        }
        // 判断投票选项是否填写了：收集每一行选项输入框中已填写的内容
        ArrayList<String> voteOptions = new ArrayList<>();
        // Rows whose input is empty are skipped, so only filled options are kept, in on-screen
        // order. Each child of cardA must contain an EditText under this id.
        for (int i = 0; i < ((LinearLayout) activity.binding.cardA).getChildCount(); i++) {
            EditText optionEdit = (EditText) ((LinearLayout) activity.binding.cardA).getChildAt(i).findViewById(2131296631);
            if (optionEdit.getText().length() > 0) {
                voteOptions.add(optionEdit.getText().toString());
            }
        }
        if (voteOptions.size() == 0) {
            ToastUtils.showToast("问卷选项未填写");
            return;
        }
        VoteCreateRQ voteCreateRQ = new VoteCreateRQ();
        voteCreateRQ.setName(((EditText) activity.binding.subtitleText).getText().toString());
        // A voteId of 0 means no date was picked, and the deadline field is then left unset.
        if (activity.voteId != 0) {
            voteCreateRQ.setVoteDeadline(String.valueOf(activity.voteId));
        }
        voteCreateRQ.setMeetingTimes(voteOptions);
        voteCreateRQ.setMeetingUserId(friendIds);
        voteCreateRQ.setTeamId(activity.groupInfo.getTeamId());
        // The sign is computed last, after every field is set, so that it is derived from the
        // complete request.
        voteCreateRQ.setSign(RemindUtils.generateSign(voteCreateRQ));

        activity.showLoading("");

        // Schedulers are applied, handleResult unwraps the result, and the subscription is tied to
        // the activity's lifecycle.
        RetrofitApiFactory.createApi(BaseApi.class).
                createVote(voteCreateRQ)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onError(ApiException error) {
                        activity.hideLoading();
                        ToastUtils.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(Object data) {
                        VoteData voteData = (VoteData) data;
                        activity.hideLoading();
                        // The EventData with code 8 goes out through EventBusHelper before this
                        // screen navigates away.
                        new EventBusHelper().dispatch(new EventData(8));
                        Intent intent = new Intent();
                        // 设置意图的目标包名和类名
                        intent.setClass(activity, VoteDetailActivity.class);
                        intent.putExtra("data", voteData);
                        intent.putExtra("number", activity.groupInfo);
                        activity.startActivity(intent);
                        // finish is called after startActivity so the detail screen takes the
                        // form's place, and pressing back does not reopen the filled form.
                        activity.finish();
                    }
                });
    }
}
