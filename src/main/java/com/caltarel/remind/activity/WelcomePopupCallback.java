package com.caltarel.remind.activity;

import app.util.PrefUtils;

import com.lxj.xpopup.core.BasePopupView;

import app.common.AppContext;
import app.common.RemindUtils;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * 欢迎弹窗回调
 */

public final class WelcomePopupCallback extends SimpleCallback {
    /**
     * Closing the popup uploads the pending point logs.
     */
    @Override
    public final void onDismiss(BasePopupView popupView) {
        RemindUtils.uploadPointLogs();
    }

    /**
     * Showing the popup marks the welcome as given, then uploads the pending point logs.
     */
    @Override
    public final void onShow(BasePopupView popupView) {
        PrefUtils.putBoolean(AppContext.getCurrentActivity(), RemindUtils.firstRegisterWelcomeKey, false);
        RemindUtils.uploadPointLogs();
    }
}
