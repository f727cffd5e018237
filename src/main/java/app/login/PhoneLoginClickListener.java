/*
 * When the submit button is selected, strips spaces from the phone input and calls
 * PhoneLoginActivity.sendVerificationCode with true as the last argument.
 */
package app.login;

import android.view.View;

import com.caltarel.remind.activity.login.PhoneLoginActivity;

import app.view.helper.GuardedClickListener;

public final class PhoneLoginClickListener extends GuardedClickListener {
    public final PhoneLoginActivity activity;

    public PhoneLoginClickListener(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }

    @Override
    public final void onGuardedClick(View view) {
        // PhoneNumberFormatWatcher selects submitButton whenever the phone input holds text, so
        // clicks on an empty field do nothing.
        if (this.activity.binding.submitButton.isSelected()) {
            PhoneLoginActivity phoneLoginActivity = this.activity;
            PhoneLoginActivity.sendVerificationCode(phoneLoginActivity, PhoneLoginActivity.stripSpaces(phoneLoginActivity, phoneLoginActivity.binding.phoneInput.getText().toString()), true);
        }
    }
}
