/*
 * Runs both steps of the forgot-password screen from its next button. While isAgreementChecked is
 * false, a click verifies the account by sending the phone or email with the entered code to
 * verifyResetPassword. While it is true, a click sends the new password and the pendingAccount
 * token to resetPassword. Each step needs the button selected and validateInput to pass, shows
 * loading and binds the request to the activity's lifecycle.
 */
package app.login;

import android.view.View;

import com.caltarel.remind.activity.login.ForgotPasswordActivity;
import com.caltarel.remind.bean.VerificationCodeRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import app.common.RemindUtils;
import app.util.AppUtils;
import app.util.ToastUtils;
import app.view.helper.GuardedClickListener;

public final class ForgotPasswordClickListener extends GuardedClickListener {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        // ForgotPasswordInputWatcher selects the button only when the current step's two fields
        // hold text, so a click on an unselected button is ignored without a message.
        if (!this.activity.binding.nextButton.isSelected()) {
            return;
        }
        if (this.activity.isAgreementChecked) {
            if (this.activity.validateInput()) {
                // The match check runs before the format check, so mismatched passwords are
                // reported even when both are also badly formed.
                if (!this.activity.binding.passwordInput.getEditText().equals(this.activity.binding.confirmPasswordInput.getEditText())) {
                    ToastUtils.showToast("密码不一致");
                    AppUtils.createShakeAnimator(this.activity.binding.nextButton).start();
                } else if (!AppUtils.isValidPassword(this.activity.binding.passwordInput.getEditText())) {
                    ToastUtils.showToast("密码格式不正确（8-20位包含字母和数字）");
                    AppUtils.createShakeAnimator(this.activity.binding.nextButton).start();
                } else {
                    this.activity.showLoading("");
                    VerificationCodeRQ request = new VerificationCodeRQ();
                    // Account type 1 means phone and 2 means email, and the same mapping is used
                    // in step one below.
                    request.setAccountType(!this.activity.isPhoneMode ? 2 : 1);
                    if (this.activity.isPhoneMode) {
                        // Spaces are removed from the phone number, while the email is sent as
                        // typed.
                        request.setMobile(this.activity.removeSpaces(this.activity.binding.phoneInput.getEditText()));
                    } else {
                        request.setEmail(this.activity.binding.emailInput.getEditText());
                    }
                    request.setToken(this.activity.pendingAccount);
                    // The password is taken from the confirm field, which equals passwordInput
                    // after the check above.
                    request.setPwd(this.activity.binding.confirmPasswordInput.getEditText());
                    request.setSign(RemindUtils.generateSign(request));
                    RetrofitApiFactory.createApi(BaseApi.class).resetPassword(request).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(this.activity.bindToLifecycle()).subscribe(new ResetPasswordObserver(this.activity));
                }
            }
        } else if (this.activity.validateInput()) {
            this.activity.showLoading("");
            VerificationCodeRQ request = new VerificationCodeRQ();
            request.setAccountType(!this.activity.isPhoneMode ? 2 : 1);
            if (this.activity.isPhoneMode) {
                request.setMobile(this.activity.removeSpaces(this.activity.binding.phoneInput.getEditText()));
            } else {
                request.setEmail(this.activity.binding.emailInput.getEditText());
            }
            // Step one sends the code in place of the token and password.
            request.setVerificationCode(this.activity.binding.codeInput.getEditText());
            request.setSign(RemindUtils.generateSign(request));
            RetrofitApiFactory.createApi(BaseApi.class).verifyResetPassword(request).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(this.activity.bindToLifecycle()).subscribe(new ForgotPasswordTokenObserver(this.activity));
        }
    }
}
