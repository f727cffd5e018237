/*
 * Builds a feedback request from the activity's state on a guarded tap and submits it, closing the
 * screen once the server accepts. An empty or whitespace-only content stops it with a toast before
 * any request is built. Errors leave the screen open with the server's message.
 */
package app.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.caltarel.remind.activity.mine.FeedBackActivity;
import com.caltarel.remind.bean.FeedBackRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import app.common.RemindUtils;
import app.util.ToastUtils;
import app.view.helper.GuardedClickListener;

/**
 * Submits the feedback (/feedback/submit): the chosen type, the text, the contact number, the
 * uploaded images and whether a reply is allowed. Closes the screen once the server accepts.
 */
public final class FeedbackSubmitClickListener extends GuardedClickListener {

    public final FeedBackActivity activity;

    public FeedbackSubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        String content = ((EditText) activity.binding.firstInput).getText().toString().trim();
        // Content is trimmed first, so text of only spaces counts as empty.
        if (content.isEmpty()) {
            ToastUtils.showToast("请输入反馈内容");
            return;
        }
        FeedBackRQ rq = new FeedBackRQ();
        // The type is sent as the selected item's value in string form, and its title is sent
        // alongside it.
        rq.feedbackType = String.valueOf(activity.selectedItem.getValue());
        rq.title = activity.selectedItem.getTitle();
        rq.content = content;
        rq.mobile = ((EditText) activity.binding.secondInput).getText().toString().trim();
        // Image paths are joined with commas, so ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg" and an
        // empty list gives "".
        rq.pic = TextUtils.join(",", activity.imagePaths);
        // The checkbox becomes 1 when checked and 0 otherwise.
        rq.isAllow = ((CheckBox) activity.binding.checkBox).isChecked() ? 1 : 0;
        // The sign is computed last, after every field is filled, because it is derived from the
        // request contents.
        rq.setSign(RemindUtils.generateSign(rq));
        activity.showLoading("");
        RetrofitApiFactory.createApi(BaseApi.class).submitFeedBack(rq)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        activity.hideLoading();
                        ToastUtils.showToast("提交成功");
                        activity.finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        activity.hideLoading();
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }
}
