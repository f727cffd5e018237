/*
 * Receives the reply to the forgot-password verification request on ForgotPasswordActivity. On
 * failure it hides the loader, toasts the server message and shakes the next button. On success it
 * stores the returned token and switches the same screen from the phone, code and email step to
 * the new-password step.
 */
package app.login;

import android.view.View;

import app.util.AppUtils;
import app.util.ToastUtils;
import com.caltarel.remind.activity.login.ForgotPasswordActivity;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

public final class ForgotPasswordTokenObserver extends BaseObserver<LoginInfo> {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordTokenObserver(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ApiException ex) {
        this.activity.hideLoading();
        ToastUtils.showToast(ex.getMessage());
        AppUtils.createShakeAnimator(this.activity.binding.nextButton).start();
    }

    @Override
    public final void onNext(LoginInfo loginInfo) {
        this.activity.hideLoading();
        // From here on, pendingAccount holds the token from the reply, not text the user typed.
        this.activity.pendingAccount = loginInfo.getToken();
        this.activity.isAgreementChecked = true;
        // The next button is unselected again for the new, still empty password fields.
        this.activity.binding.nextButton.setSelected(false);
        this.activity.binding.phoneInput.setVisibility(View.GONE);
        this.activity.binding.codeInput.setVisibility(View.GONE);
        this.activity.binding.emailInput.setVisibility(View.GONE);
        this.activity.binding.passwordInput.setVisibility(View.VISIBLE);
        this.activity.binding.confirmPasswordInput.setVisibility(View.VISIBLE);
        this.activity.binding.titleText.setText("重置密码");
        this.activity.binding.nextText.setText("完成重置");
    }
}
