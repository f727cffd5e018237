/*
 * Checks the mobile field of the bind-mobile popup and, if it is not empty, starts a
 * verification-code request for that number, handing the reply to VerificationCodeObserver.
 * isValid() returns false after showing a toast for an empty field. Otherwise it returns true as
 * soon as the request is subscribed, before any reply arrives.
 */
package com.caltarel.remind.popup;

import app.common.RemindUtils;
import app.util.ToastUtils;

import com.caltarel.remind.bean.VerificationCodeRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.CustomEditTextView;

/**
 * 绑定手机时发送验证码
 */
public final class BindMobileSendCodeListener implements CustomEditTextView.ValidityCallback {
    public final BindMobilePopupView popupView;

    public BindMobileSendCodeListener(BindMobilePopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public boolean isValid() {
        if (((CustomEditTextView) popupView.binding.mobile).getEditText().length() == 0) {
            ToastUtils.showToast("请输入绑定手机号");
            return false;
        }

        VerificationCodeRQ rq = new VerificationCodeRQ();
        // 获取验证码时传参
        rq.setMobile(((CustomEditTextView) popupView.binding.mobile).getEditText());
        // setSign follows setMobile, so the sign is generated from a request that already holds
        // the number.
        rq.setSign(RemindUtils.generateSign(rq));
        RetrofitApiFactory.createApi(BaseApi.class)
                .verificationCode(rq)
                .compose(RxUtils.rxSchedulerHelper())
                .subscribe(new VerificationCodeObserver(rq));
        return true;
    }
}
