/*
 * Counts down 60 seconds in 1-second ticks on a CustomEditTextView's get-code button, showing the
 * seconds left and restoring the button at the end.
 */
package app.view.helper;

import android.os.CountDownTimer;

import com.lihang.ShadowLayout;
import com.caltarel.remind.view.CustomEditTextView;

public final class CodeCountdownTimer extends CountDownTimer {

    public final CustomEditTextView view;

    public CodeCountdownTimer(CustomEditTextView view) {
        super(60000, 1000);
        this.view = view;
    }

    @Override
    public void onTick(long duration) {
        // Adds one to the whole seconds left, so 59,400 ms shows "60s" and 400 ms shows "1s".
        view.binding.tvGetCode.setText(((duration / 1000) + 1) + "s");
    }

    @Override
    public void onFinish() {
        ((ShadowLayout) view.binding.slvGetCode).setSelected(false);
        view.binding.tvGetCode.setText("获取验证码");
    }
}
