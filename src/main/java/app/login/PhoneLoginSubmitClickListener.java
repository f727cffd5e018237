/*
 * Starts a phone login from the phone and password fields, but only when the login button is
 * selected.
 */
package app.login;

import android.view.View;

import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.login.PhoneLoginActivity;

/**
 * 手机号登录提交点击监听器
 * 登录按钮处于可用（选中）状态时发起登录
 */
public final class PhoneLoginSubmitClickListener extends GuardedClickListener {

    public final PhoneLoginActivity activity;

    public PhoneLoginSubmitClickListener(PhoneLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        // The selected state acts as the enable flag, so clicks on an unselected button are
        // ignored. The phone text goes through stripSpaces before login2 gets it, along with the
        // password field.
        if (this.activity.binding.loginButton.isSelected()) {
            PhoneLoginActivity phoneLoginActivity = this.activity;
            PhoneLoginActivity.login2(phoneLoginActivity, PhoneLoginActivity.stripSpaces(phoneLoginActivity, phoneLoginActivity.binding.phoneView.getEditText()), this.activity.binding.passwordInput.getEditText());
        }
    }
}
