/*
 * Opens the other-login popup on each guarded click.
 */
package app.login;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.popup.LoginOtherPopupView;

import app.common.AppContext;
import com.lxj.xpopup.core.PopupInfo;
import app.view.helper.GuardedClickListener;

/**
 * Builds a new LoginOtherPopupView with default PopupInfo and argument 3 on every click.
 */
public final class LoginOtherClickListener extends GuardedClickListener {

    @Override
    public final void onGuardedClick(View view) {
        AppContext.getCurrentActivity();
        PopupInfo popupOptions = new PopupInfo();
        // The popup's context comes from AppContext.getCurrentActivity at click time, since this
        // listener keeps no activity of its own.
        BasePopupView basePopupView = new LoginOtherPopupView(AppContext.getCurrentActivity(), 3);
        basePopupView.popupInfo = popupOptions;
        basePopupView.show();
    }
}
