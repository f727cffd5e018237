package app.login;

import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.view.VerCodeInputView;

/**
 * Only stores the activity. No VerCodeListener callback is overridden in this class.
 */
public final class PhoneLoginVerCodeListener implements VerCodeInputView.VerCodeListener {
    public final PhoneLoginActivity activity;

    public PhoneLoginVerCodeListener(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }
}
