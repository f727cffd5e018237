/*
 * Turns a submit in the mobile binding popup into event 89 on the event bus. The event carries a
 * ThirdLoginVerify built from the entered mobile and code and the LoginInfo given at construction.
 */
package com.caltarel.remind.activity.login;

import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.bean.login.ThirdLoginVerify;
import com.caltarel.remind.popup.BindMobilePopupView;

import app.event.EventBusHelper;

public final class BindMobileListener implements BindMobilePopupView.BindMobileCallback {
    public final LoginInfo loginInfo;

    public BindMobileListener(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    @Override
    public final void onSubmit(String mobile, String code) {
        new EventBusHelper().dispatch(new EventData(89, new ThirdLoginVerify(mobile, code, loginInfo)));
    }
}
