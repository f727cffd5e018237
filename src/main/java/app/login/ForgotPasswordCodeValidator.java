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

import app.common.AppContext;
import app.common.RemindUtils;
import app.popup.PopupOptions;

public final class ForgotPasswordCodeValidator implements CustomEditTextView.ValidityCallback {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordCodeValidator(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onRequestCode() {
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        int initialState = ForgotPasswordActivity.INITIAL_STATE;
        boolean isValid = forgotPasswordActivity.validateInput();
        if (!isValid) {
            return false;
        }
        VerificationCodeRQ request = new VerificationCodeRQ();
        ForgotPasswordActivity forgotPasswordActivity2 = this.activity;
        if (forgotPasswordActivity2.isPhoneMode) {
            // Spaces are stripped: "138 1234 5678" is sent as "13812345678".
            request.setMobile(forgotPasswordActivity2.binding.phoneInput.getEditText().replaceAll(" ", ""));
        } else {
            request.setEmail(forgotPasswordActivity2.binding.emailInput.getEditText());
        }
        request.setSign(RemindUtils.generateSign(request));
        // This chain has no handleResult step, so onNext receives the BaseData and checks reCode
        // itself.
        RetrofitApiFactory.createApi(BaseApi.class).verificationCode(request).b(RxUtils.rxSchedulerHelper()).b(this.activity.c()).a(new BaseObserver() {
            @Override
            public final void onNext(Object o) {
                BaseData data = (BaseData) o;
                ForgotPasswordCodeValidator.this.activity.hideLoading();
                // "666" opens the graphic check only in phone mode; email mode and other codes
                // just hide loading.
                if (ForgotPasswordCodeValidator.this.activity.isPhoneMode && data.getReCode().equals("666")) {
                    AppContext.getContext();
                    PopupOptions options = new PopupOptions();
                    // Not dismissable by an outside tap and destroyed on dismiss.
                    options.dismissOnTouchOutside = Boolean.FALSE;
                    options.destroyOnDismiss = Boolean.TRUE;
                    // The popup gets the mobile number already stripped of spaces.
                    BasePopupView view = new GraphicVerifyPopup(AppContext.getContext(), request.getMobile(), null);
                    view.a = options;
                    view.A();
                }
            }

            @Override
            public final void onError(ApiException e) {
                ForgotPasswordCodeValidator.this.activity.hideLoading();
            }
        });
        return true;
    }
}
