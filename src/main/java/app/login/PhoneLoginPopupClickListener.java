/*
 * Opens the phone login screen's tipDialog on click. The show call is skipped when the dialog is
 * already on screen, so repeated taps add nothing.
 */
package app.login;

import android.view.View;

import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.login.PhoneLoginActivity;

public final class PhoneLoginPopupClickListener extends GuardedClickListener {
    public final PhoneLoginActivity activity;

    @Override
    public final void onGuardedClick(View v) {
        if (!this.activity.tipDialog.isShowing()) {
            this.activity.tipDialog.show();
        }
    }

    public PhoneLoginPopupClickListener(PhoneLoginActivity activity) {
        super();
        this.activity = activity;
    }
}
