/*
 * Validity callback for the send-code control on the edit-account screen. With an empty input it
 * shows a prompt and returns false. Otherwise it shows loading, builds a request carrying the text
 * as a mobile number or e-mail depending on isPhoneMode, signs it and sends it. It returns true
 * without waiting for the reply.
 */
package app.settings;

import app.common.AppContext;
import app.common.RemindUtils;
import com.lxj.xpopup.core.PopupInfo;
import app.util.ToastUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.mine.EditAccountActivity;
import com.caltarel.remind.bean.VerificationCodeRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseData;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.GraphicVerifyPopup;
import com.caltarel.remind.view.CustomEditTextView;

/**
 * Requests a verification code for the entered phone number or e-mail address.
 */
public final class VerificationCodeListener implements CustomEditTextView.ValidityCallback {

    public final EditAccountActivity activity;

    @Override
    public final boolean isValid() {
        // Emptiness is the only check; any non-empty text is sent unchanged.
        if (((CustomEditTextView) this.activity.binding.editA).getEditText().length() == 0) {
            ToastUtils.showToast(this.activity.isPhoneMode ? "请输入绑定手机号" : "请输入绑定邮箱");
            return false;
        } else {
            this.activity.showLoading("");
            VerificationCodeRQ vcRq = new VerificationCodeRQ();
            if (this.activity.isPhoneMode) {
                vcRq.setMobile(((CustomEditTextView) this.activity.binding.editA).getEditText());
            } else {
                vcRq.setEmail(((CustomEditTextView) this.activity.binding.editA).getEditText());
            }
            // The sign is set last so it is generated from the request after the mobile or e-mail
            // field has been filled.
            vcRq.setSign(RemindUtils.generateSign(vcRq));
            // rxSchedulerHelper sets the threads, and bindToLifecycle ties the subscription to the
            // activity's lifecycle.
            RetrofitApiFactory.createApi(BaseApi.class)
                    .verificationCode(vcRq)
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(this.activity.bindToLifecycle())
                    .subscribe(new BaseObserver() {
                        @Override
                        public final void onNext(Object obj) {
                            // In e-mail mode, any reply code only hides loading.
                            BaseData baseData = (BaseData) obj;
                            VerificationCodeListener.this.activity.hideLoading();
                            // Code "666" asks for a graphic verification first
                            if (VerificationCodeListener.this.activity.isPhoneMode && baseData.getReCode().equals("666")) {
                                AppContext.getCurrentActivity();
                                PopupInfo options = new PopupInfo();
                                // The popup cannot be closed by tapping outside it and is
                                // destroyed when dismissed.
                                options.isDismissOnTouchOutside = Boolean.FALSE;
                                options.isDestroyOnDismiss = Boolean.TRUE;
                                // The popup gets the same mobile number that was sent in the
                                // request.
                                BasePopupView op = new GraphicVerifyPopup(AppContext.getCurrentActivity(), vcRq.getMobile(), null);
                                op.popupInfo = options;
                                op.show();
                            }
                        }

                        @Override
                        public final void onError(ApiException e) {
                            // A failed request hides loading and tells the user no code was sent.
                            VerificationCodeListener.this.activity.hideLoading();
                            ToastUtils.showToast("验证码发送失败，请稍后重试");
                        }
                    });
            // true means the request was sent, not that a code was delivered; the reply is handled
            // later in the observer.
            return true;
        }
    }

    public VerificationCodeListener(EditAccountActivity ac) {
        this.activity = ac;
    }
}
