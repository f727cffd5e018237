package com.caltarel.remind.activity;

import app.util.PrefUtils;

import com.lxj.xpopup.core.BasePopupView;

import app.common.AppContext;
import common.RemindUtils;

import h2.q_2;

/**
 * 欢迎弹窗回调
 */

public final class WelcomePopupCallback extends q_2 {
    /**
     * Closing the popup uploads the pending point logs.
     */
    @Override
    public final void b(BasePopupView popupView) {
        RemindUtils.uploadPointLogs();
    }

    /**
     * This callback also uploads the pending point logs.
     */
    @Override
    public final void e() {
        PrefUtils.getBoolean(AppContext.getCurrentActivity(), RemindUtils.firstRegisterWelcomeKey, false);
        RemindUtils.uploadPointLogs();
    }
}
