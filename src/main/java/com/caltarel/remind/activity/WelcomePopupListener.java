package com.caltarel.remind.activity;

import com.caltarel.remind.popup.RegisterWelcomePopup;

/**
 * 注册欢迎监听
 */
public final class WelcomePopupListener implements RegisterWelcomePopup.RegisterWelcomeListener {
    /**
     * Activity that the welcome popup reports back to.
     */
    public final MainActivity mainActivity;

    public WelcomePopupListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    /**
     * Opens the add-friend page (1) or the add-reminder page (other values) once the popup has
     * closed.
     */
    public final void postDelayed(int type) {
        mainActivity.getHandler().postDelayed(new AddEntryRunnable(this, type), 500);
    }

}
