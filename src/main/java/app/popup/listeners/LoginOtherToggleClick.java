/*
 * Guarded click handler that flips the login popup's agreement flag and swaps the agree icon to
 * match.
 */
package app.popup.listeners;

import android.view.View;
import android.widget.ImageView;

import com.caltarel.remind.popup.LoginOtherPopupView;

import app.ui.binding.LoginOtherBinding;
import app.view.helper.GuardedClickListener;

public final class LoginOtherToggleClick extends GuardedClickListener {
    public final LoginOtherPopupView loginPopup;

    public LoginOtherToggleClick(LoginOtherPopupView loginOtherPopupView) {
        this.loginPopup = loginOtherPopupView;
    }

    @Override
    public final void onGuardedClick(View view) {
        LoginOtherPopupView loginOtherPopupView = this.loginPopup;
        // The flip comes first so the icon below is chosen from the new state; each click
        // alternates between the two images.
        loginOtherPopupView.agreed = !loginOtherPopupView.agreed;
        ((ImageView) ((LoginOtherBinding) this.loginPopup.binding.content).agreement.agreeIcon).setImageResource(this.loginPopup.agreed ? 2131165401 : 2131165402);
    }
}
