/*
 * Handles the verification-code reply for one request. A reply code of "666" opens a
 * GraphicVerifyPopup for the same mobile number on the current activity. Any other code does
 * nothing here, and an API error is shown as a toast with its message.
 */
package com.caltarel.remind.popup;

import app.common.AppContext;
import com.lxj.xpopup.core.PopupInfo;
import app.util.ToastUtils;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.bean.VerificationCodeRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseData;
import com.caltarel.remind.http.BaseObserver;

/**
 * 获取验证码的结果处理
 */
public final class VerificationCodeObserver extends BaseObserver {
    public final VerificationCodeRQ rq;

    public VerificationCodeObserver(VerificationCodeRQ rq) {
        this.rq = rq;
    }

    @Override
    public void onNext(Object data) {
        // equals is called on getReCode(), so a reply whose code is null throws
        // NullPointerException instead of falling through.
        if (((BaseData) data).getReCode().equals("666")) {
            // 需要图形验证码时弹出验证窗口
            AppContext.getCurrentActivity();
            PopupInfo options = new PopupInfo();
            // Touching outside does not close this popup. Because it is destroyed on dismiss, each
            // later "666" reply builds a fresh one.
            options.isDismissOnTouchOutside = Boolean.FALSE;
            options.isDestroyOnDismiss = Boolean.TRUE;
            BasePopupView view = new GraphicVerifyPopup(AppContext.getCurrentActivity(), rq.getMobile(), null);
            view.popupInfo = options;
            view.show();
        }
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils.showToast(e.getMessage());
    }
}
