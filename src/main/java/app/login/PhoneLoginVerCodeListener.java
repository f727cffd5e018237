/*
 * Passes a completed verification code to PhoneLoginActivity.login2, together with the phone
 * input's text after stripSpaces.
 */
package app.login;

import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.view.VerCodeInputView;

/**
 * Logs in with the SMS code once its last digit is typed.
 */
public final class PhoneLoginVerCodeListener implements VerCodeInputView.VerCodeListener {
    public final PhoneLoginActivity activity;

    public PhoneLoginVerCodeListener(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }

    @Override
    public void onComplete(String code) {
        // VerCodeInputView calls this with the whole code; no length check is made here.
        PhoneLoginActivity.login2(activity, PhoneLoginActivity.stripSpaces(activity, activity.binding.phoneInput.getText().toString()), code);
    }
}
