/*
 * Handles the password-reset reply for ForgotPasswordActivity. Success hides the loader, toasts a
 * success message and closes the screen. Failure hides the loader, toasts the error message and
 * shakes the next button.
 */
package app.login;

import app.util.AppUtils;
import app.util.ToastUtils;
import com.caltarel.remind.activity.login.ForgotPasswordActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

public final class ResetPasswordObserver extends BaseObserver<Object> {

    public final ForgotPasswordActivity activity;

    public ResetPasswordObserver(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ApiException ex) {
        this.activity.hideLoading();
        ToastUtils.showToast(ex.getMessage());
        AppUtils.createShakeAnimator(this.activity.binding.nextButton).start();
    }

    @Override
    public final void onNext(Object obj) {
        // The reply body is not read; any successful emission counts as done.
        this.activity.hideLoading();
        ToastUtils.showToast("重置密码成功");
        this.activity.finish();
    }
}
