/*
 * One listener class serves two buttons of the phone login screen, and the action given at
 * construction picks which. Action 0 closes the screen. Any other value opens
 * ForgotPasswordActivity with the extra Type set to true.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.login.ForgotPasswordActivity;
import com.caltarel.remind.activity.login.PhoneLoginActivity;

import java.util.Objects;

/**
 * 手机号登录双重点击监听器
 * 用于处理返回和忘记密码的点击事件
 */
public final class PhoneLoginDualClickListener implements View.OnClickListener {

    /**
     * 0 selects finish; every other value, for example 1, selects the forgot-password path.
     */
    public final int action;
    public final PhoneLoginActivity activity;

    public PhoneLoginDualClickListener(PhoneLoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                Activity activity = this.activity;
                int state = PhoneLoginActivity.DEFAULT_STATE;
                activity.finish();
                return;
            default:
                Context context = this.activity;
                int state2 = PhoneLoginActivity.DEFAULT_STATE;
                // Throws a NullPointerException if the activity reference is null, before the
                // intent is built.
                Objects.requireNonNull(context);
                Intent intent = new Intent(context, ForgotPasswordActivity.class);
                intent.putExtra("Type", true);
                context.startActivity(intent);
                return;
        }
    }
}
