/*
 * Guards the forgot-password screen's send-code action. isValid returns false without any request
 * when validateInput fails. Otherwise it sends a signed VerificationCodeRQ for the phone or email
 * and returns true at once, before any reply. When the reply comes, loading is hidden. In phone
 * mode a reCode of "666" opens a GraphicVerifyPopup for that number, and errors are toasted.
 */
package app.login;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.login.ForgotPasswordActivity;
import com.caltarel.remind.bean.VerificationCodeRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseData;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.GraphicVerifyPopup;
import com.caltarel.remind.view.CustomEditTextView;

import android.widget.Toast;

import app.common.AppContext;
import app.common.RemindUtils;
import com.lxj.xpopup.core.PopupInfo;

public final class ForgotPasswordCodeValidator implements CustomEditTextView.ValidityCallback {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordCodeValidator(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isValid() {
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        int initialState = ForgotPasswordActivity.DEFAULT_STATE;
        boolean isValid = forgotPasswordActivity.validateInput();
        if (!isValid) {
            return false;
        }
        VerificationCodeRQ request = new VerificationCodeRQ();
        ForgotPasswordActivity forgotPasswordActivity2 = this.activity;
        if (forgotPasswordActivity2.isPhoneMode) {
            // replaceAll removes only space characters, for example "123 4567 8901" becomes
            // "12345678901".
            request.setMobile(forgotPasswordActivity2.binding.phoneInput.getEditText().replaceAll(" ", ""));
        } else {
            request.setEmail(forgotPasswordActivity2.binding.emailInput.getEditText());
        }
        request.setSign(RemindUtils.generateSign(request));
        // This chain has no handleResult step, so onNext receives the raw BaseData and checks its
        // reCode here.
        RetrofitApiFactory.createApi(BaseApi.class).verificationCode(request).compose(RxUtils.rxSchedulerHelper()).compose(this.activity.bindToLifecycle()).subscribe(new BaseObserver() {
            @Override
            public final void onNext(Object o) {
                BaseData data = (BaseData) o;
                ForgotPasswordCodeValidator.this.activity.hideLoading();
                if (ForgotPasswordCodeValidator.this.activity.isPhoneMode && data.getReCode().equals("666")) {
                    AppContext.getCurrentActivity();
                    PopupInfo options = new PopupInfo();
                    // The popup cannot be dismissed by touching outside it, and it is destroyed
                    // when dismissed.
                    options.isDismissOnTouchOutside = Boolean.FALSE;
                    options.isDestroyOnDismiss = Boolean.TRUE;
                    // The popup gets a null callback, so nothing here reacts when the verification
                    // ends.
                    BasePopupView view = new GraphicVerifyPopup(AppContext.getCurrentActivity(), request.getMobile(), null);
                    view.popupInfo = options;
                    view.show();
                }
            }

            @Override
            public final void onError(ApiException e) {
                ForgotPasswordCodeValidator.this.activity.hideLoading();
                Toast.makeText(ForgotPasswordCodeValidator.this.activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        return true;
    }
}
