/*
 * Submits the bind-mobile popup. It builds a LoginRQ from the entered phone, the verification code
 * and the token of the pending LoginInfo, signs it and posts it to mobileBind. Loading is shown
 * before the call. On error it is hidden again and the message is toasted; on success the result
 * goes through EmailLoginActivity.handleLoginResult, the same path an email login uses.
 */
package app.login;

import com.caltarel.remind.activity.login.EmailLoginActivity;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.bean.login.LoginRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.BindMobilePopupView;

import app.common.RemindUtils;
import app.util.ToastUtils;

public final class BindMobileSubmitListener implements BindMobilePopupView.BindMobileCallback {

    public final EmailLoginActivity activity;
    public final LoginInfo loginInfo;

    public BindMobileSubmitListener(EmailLoginActivity activity, LoginInfo loginInfo) {
        this.activity = activity;
        this.loginInfo = loginInfo;
    }

    @Override
    public final void onSubmit(String phone, String code) {
        LoginRQ loginRQ = new LoginRQ();
        loginRQ.setMobile(phone);
        loginRQ.setVerificationCode(code);
        loginRQ.setToken(this.loginInfo.getToken());
        this.activity.showLoading("");
        // generateSign receives the whole request, so it runs only after mobile, code and token
        // are set.
        loginRQ.setSign(RemindUtils.generateSign(loginRQ));
        // bindToLifecycle ties the subscription to the activity, after the scheduler and
        // result-handling transformers.
        RetrofitApiFactory.createApi(BaseApi.class).mobileBind(loginRQ).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(this.activity.bindToLifecycle()).subscribe(new BaseObserver() {
            @Override
            public final void onError(ApiException e) {
                BindMobileSubmitListener.this.activity.hideLoading();
                ToastUtils.showToast(e.getMessage());
            }

            @Override
            public final void onNext(Object obj) {
                EmailLoginActivity.handleLoginResult(BindMobileSubmitListener.this.activity, (LoginInfo) obj, loginRQ.getEmail());
            }
        });
    }
}
