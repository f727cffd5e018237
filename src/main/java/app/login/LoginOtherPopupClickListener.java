package app.login;

import android.view.View;

import app.view.helper.GuardedClickListener;
import app.common.AppContext;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.popup.LoginOtherPopupView;
import popup.PopupOptions;

/**
 * Each click builds a new LoginOtherPopupView on the application context with default
 * PopupOptions.
 */
public final class LoginOtherPopupClickListener extends GuardedClickListener {
    @Override
    public final void onGuardedClick(View v) {
        AppContext.getContext();
        PopupOptions options = new PopupOptions();
        BasePopupView popupView = new LoginOtherPopupView(AppContext.getContext(), 0);
        popupView.a = options;
        popupView.A();
    }
}
