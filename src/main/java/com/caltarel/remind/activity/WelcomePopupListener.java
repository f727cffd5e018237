package com.caltarel.remind.activity;

import com.caltarel.remind.popup.RegisterWelcomePopup;

/**
 * 注册欢迎监听
 */
public final class WelcomePopupListener implements RegisterWelcomePopup.RegisterWelcomeListener {
    /**
     * Activity that the welcome popup reports back to.
     */
    private MainActivity activity;

    public WelcomePopupListener(MainActivity activity) {
        this.activity = activity;
    }

}
