/*
 * Counts down 60 seconds in one-second ticks and shows the remaining seconds on the send-code
 * text. When it finishes, it clears codeRequested, reselects passwordToggleView and shows the
 * plain resend label.
 */
package app.login;

import android.os.CountDownTimer;

import com.caltarel.remind.activity.login.PhoneLoginActivity;

public final class PhoneResendCountDown extends CountDownTimer {

    public final PhoneLoginActivity activity;

    public PhoneResendCountDown(PhoneLoginActivity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        this.activity.codeRequested = false;
        this.activity.binding.passwordToggleView.setSelected(true);
        this.activity.binding.sendCodeText.setText("重新发送");
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division rounds down, so one is added: at 59,400 ms left, 59 + 1 = 60 is shown.
        this.activity.binding.sendCodeText.setText(new StringBuilder().append("重新发送（").append((millisUntilFinished / 1000) + 1).append("）").toString());
    }
}
