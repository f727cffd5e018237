/*
 * Validates the family-account form on a guarded tap and sends the create request with the
 * nickname, email, password, any uploaded avatar URL and a computed sign. Each check fails with
 * its own toast and stops at the first failure. The activity's isUploading flag blocks a second
 * request while one is pending, and both callbacks clear it. Success closes the screen; an error
 * keeps the form open so it can be sent again.
 */
package app.settings;

import android.text.TextUtils;
import android.view.View;

import com.caltarel.remind.activity.mine.CreateFamilyAccountActivity;
import com.caltarel.remind.bean.mine.FamilyAccountCreateRQ;
import com.caltarel.remind.bean.mine.FamilyAccountData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import app.common.RemindUtils;
import app.util.AppUtils;
import app.util.ToastUtils;
import app.view.helper.GuardedClickListener;

/**
 * Checks the form (name, email, password twice) and creates the family account with the uploaded
 * avatar. The screen closes once the server has created it.
 */
public final class CreateFamilySubmitClick extends GuardedClickListener {

    public final CreateFamilyAccountActivity activity;

    public CreateFamilySubmitClick(CreateFamilyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        // Selected only while all four fields are filled (CreateFamilyTextWatcher).
        if (!activity.binding.submitLayout.isSelected()) {
            return;
        }
        String nickName = activity.binding.editFirst.getText().toString().trim();
        String email = activity.binding.editSecond.getText().toString().trim();
        // The password is not trimmed, unlike the name and email, so leading or trailing spaces
        // count toward its format and must match the confirmation exactly.
        String pwd = activity.binding.editThird.getText().toString();
        // Counted after trimming, so " A " is one character and is rejected.
        if (nickName.length() < 2) {
            ToastUtils.showToast("名称不能小于2个字符");
        } else if (!AppUtils.isValidEmail(email)) {
            ToastUtils.showToast("邮箱格式不正确");
        } else if (!AppUtils.isValidPassword(pwd)) {
            ToastUtils.showToast("密码格式不正确（8-20位包含字母和数字）");
        } else if (!pwd.equals(activity.binding.editFourth.getText().toString())) {
            ToastUtils.showToast("密码不一致");
        } else if (activity.isUploading) {
            return;
        } else {
            FamilyAccountCreateRQ rq = new FamilyAccountCreateRQ();
            rq.setNickName(nickName);
            rq.setEmail(email);
            rq.setPwd(pwd);
            // The avatar is sent only when an upload has left a non-empty URL; otherwise the head
            // picture stays unset on the request.
            if (!TextUtils.isEmpty(activity.avatarUrl)) {
                rq.setHeadPic(activity.avatarUrl);
            }
            // The sign is computed after every field is set, because it is derived from the
            // request; setting a field after this line would leave the sign stale.
            rq.setSign(RemindUtils.generateSign(rq));
            activity.isUploading = true;
            activity.showLoading("");
            RetrofitApiFactory.createApi(BaseApi.class)
                    .createFamilyAccount(rq)
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResult())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new BaseObserver<FamilyAccountData>() {
                        @Override
                        public void onNext(FamilyAccountData data) {
                            // Both callbacks reset isUploading, so after a failure the user can
                            // submit again without reopening the screen.
                            activity.isUploading = false;
                            activity.hideLoading();
                            ToastUtils.showToast("创建成功");
                            activity.finish();
                        }

                        @Override
                        public void onError(ApiException e) {
                            activity.isUploading = false;
                            activity.hideLoading();
                            ToastUtils.showToast(e.getMessage());
                        }
                    });
        }
    }
}
