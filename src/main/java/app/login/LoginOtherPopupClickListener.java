/*
 * Each click creates and shows a new LoginOtherPopupView on AppContext's current activity, with
 * mode 0 and a fresh default PopupInfo.
 */
package app.login;

import android.view.View;

import app.view.helper.GuardedClickListener;
import app.common.AppContext;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.popup.LoginOtherPopupView;
import com.lxj.xpopup.core.PopupInfo;

/**
 * Each click builds a new LoginOtherPopupView on the application context with default
 * PopupInfo.
 */
public final class LoginOtherPopupClickListener extends GuardedClickListener {
    @Override
    public final void onGuardedClick(View v) {
        AppContext.getCurrentActivity();
        PopupInfo options = new PopupInfo();
        BasePopupView popupView = new LoginOtherPopupView(AppContext.getCurrentActivity(), 0);
        // The PopupInfo is assigned before show, so the popup opens with these options.
        popupView.popupInfo = options;
        popupView.show();
    }
}
