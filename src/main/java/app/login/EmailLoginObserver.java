/*
 * Handles the reply to an email login request. An error hides loading, toasts the message and
 * shakes the login button. A success is cast to LoginInfo and passed, with the request's email, to
 * EmailLoginActivity.handleLoginResult.
 */
package app.login;

import com.caltarel.remind.activity.login.EmailLoginActivity;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.bean.login.LoginRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.util.AppUtils;
import app.util.ToastUtils;

public final class EmailLoginObserver extends BaseObserver {

    public final EmailLoginActivity activity;
    public final LoginRQ loginRq;

    public EmailLoginObserver(EmailLoginActivity activity, LoginRQ loginRq) {
        this.activity = activity;
        this.loginRq = loginRq;
    }

    @Override
    public final void onError(ApiException e) {
        EmailLoginActivity emailLoginActivity = this.activity;
        emailLoginActivity.hideLoading();
        ToastUtils.showToast(e.getMessage());
        AppUtils.createShakeAnimator(emailLoginActivity.binding.loginButton).start();
    }

    @Override
    public final void onNext(Object obj) {
        EmailLoginActivity.handleLoginResult(this.activity, (LoginInfo) obj, this.loginRq.getEmail());
    }
}
