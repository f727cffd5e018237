/*
 * When passwordToggleView is selected, strips spaces from the phone input and calls
 * PhoneLoginActivity.sendVerificationCode with false as the last argument. Otherwise the click is
 * ignored.
 */
package app.login;

import android.view.View;

import com.caltarel.remind.activity.login.PhoneLoginActivity;

import app.view.helper.GuardedClickListener;

public final class PhonePasswordLoginClickListener extends GuardedClickListener {

    public final PhoneLoginActivity activity;

    public PhonePasswordLoginClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        // PhoneResendCountDown reselects this view when its countdown finishes, which lets clicks
        // through again.
        if (this.activity.binding.passwordToggleView.isSelected()) {
            PhoneLoginActivity phoneLoginActivity = this.activity;
            PhoneLoginActivity.sendVerificationCode(phoneLoginActivity, PhoneLoginActivity.stripSpaces(phoneLoginActivity, phoneLoginActivity.binding.phoneInput.getText().toString()), false);
        }
    }
}
