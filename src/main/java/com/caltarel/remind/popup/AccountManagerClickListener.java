/*
 * Handles a click on one saved account in the account manager popup. Unless the popup is still
 * loading, it closes the popup, and if the popup has a callback it posts an EventData on the event
 * bus. The event id depends on the account's login mode. For modes 2 and 3 the id also depends on
 * whether the phone or email login page is on top, and the account's mobile number or email goes
 * along as the payload.
 */
package com.caltarel.remind.popup;

import android.view.View;

import app.common.AppContext;
import app.event.EventBusHelper;
import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.login.EmailLoginActivity;
import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.login.LoginInfo;

/**
 * 按账号的登录方式分发对应的事件
 */
public final class AccountManagerClickListener extends GuardedClickListener {
    public final AccountManagerPopupView popupView;
    public final LoginInfo loginInfo;

    public AccountManagerClickListener(AccountManagerPopupView popupView, LoginInfo loginInfo) {
        this.popupView = popupView;
        this.loginInfo = loginInfo;
    }

    @Override
    public void onGuardedClick(View v) {
        // While popupView.loaded is true the click does nothing, and dismiss() is not called.
        if (popupView.loaded) return;
        popupView.dismiss();
        // dismiss() runs even with no callback, but an event is posted only when a callback is set.
        if (popupView.callback != null) {
            // Modes 4 and 5 post bare ids 61 and 62, and mode 1 posts 88 with Boolean.TRUE. Any
            // unlisted mode falls through the switch after the popup is already dismissed, and no
            // event is posted.
            switch (loginInfo.getLoginMode()) {
                case 4:
                    new EventBusHelper().dispatch(new EventData(61));
                    break;
                case 5:
                    new EventBusHelper().dispatch(new EventData(62));
                    break;
                case 1:
                    new EventBusHelper().dispatch(new EventData(88, Boolean.TRUE));
                    break;
                case 2:
                    // 事件编号取决于当前页面是否为手机登录页
                    if (AppContext.getCurrentActivity() instanceof PhoneLoginActivity) {
                        // Example: if a mode-2 account is clicked while PhoneLoginActivity is the
                        // current activity, event 75 is posted with getMobile(). The same click
                        // from any other screen posts 87 instead.
                        new EventBusHelper().dispatch(new EventData(75, loginInfo.getMobile()));
                    } else {
                        new EventBusHelper().dispatch(new EventData(87, loginInfo.getMobile()));
                    }
                    break;
                case 3:
                    // 事件编号取决于当前页面是否为邮箱登录页
                    if (AppContext.getCurrentActivity() instanceof EmailLoginActivity) {
                        new EventBusHelper().dispatch(new EventData(76, loginInfo.getEmail()));
                    } else {
                        new EventBusHelper().dispatch(new EventData(60, loginInfo.getEmail()));
                    }
                    break;
            }
        }
    }
}
