package app.login;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.popup.LoginOtherPopupView;

import app.common.AppContext;
import app.popup.PopupOptions;
import app.view.helper.GuardedClickListener;

/**
 * Builds a new LoginOtherPopupView with default PopupOptions and argument 3 on every click.
 */
public final class LoginOtherClickListener extends GuardedClickListener {

    @Override
    public final void onGuardedClick(View view) {
        AppContext.getContext();
        PopupOptions popupOptions = new PopupOptions();
        BasePopupView basePopupView = new LoginOtherPopupView(AppContext.getContext(), 3);
        // Options are assigned before A() is called on the view.
        basePopupView.a = popupOptions;
        basePopupView.A();
    }
}
