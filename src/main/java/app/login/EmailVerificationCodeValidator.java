/*
 * Guards the email screen's send-code action, and isValid sends the code request itself as a side
 * effect. An empty field and a malformed address each show a toast and return false. Only a valid
 * address leads to a signed VerificationCodeRQ and a true result.
 */
package app.login;

import com.caltarel.remind.activity.login.EmailLoginActivity;
import com.caltarel.remind.bean.VerificationCodeRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.CustomEditTextView;

import app.common.RemindUtils;
import app.util.AppUtils;
import app.util.ToastUtils;

public final class EmailVerificationCodeValidator implements CustomEditTextView.ValidityCallback {

    public final EmailLoginActivity activity;

    public EmailVerificationCodeValidator(EmailLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isValid() {
        EmailLoginActivity activity = this.activity;
        // The empty check comes first, so an empty field gets its own toast and never reaches
        // isValidEmail.
        if (0 == activity.binding.emailInput.getEditText().length()) {
            ToastUtils.showToast("请输入邮箱号");
        } else if (AppUtils.isValidEmail(activity.binding.emailInput.getEditText())) {
            VerificationCodeRQ request = new VerificationCodeRQ();
            request.setEmail(activity.binding.emailInput.getEditText());
            request.setSign(RemindUtils.generateSign(request));
            // The reply is discarded through IgnoreResultObserver, so true means only that the
            // request was sent, not that it succeeded.
            RetrofitApiFactory.createApi(BaseApi.class).verificationCode(request).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).subscribe(new IgnoreResultObserver());
            return true;
        } else {
            ToastUtils.showToast("邮箱格式不正确");
        }
        return false;
    }
}
