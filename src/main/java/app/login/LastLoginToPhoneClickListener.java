/*
 * Moves from the last-login screen to PhoneLoginActivity once the agreement check passes for the
 * clicked view.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.login.LastLoginActivity;
import com.caltarel.remind.activity.login.PhoneLoginActivity;

/**
 * 上次登录页跳转到手机号登录的点击监听器
 */
public final class LastLoginToPhoneClickListener extends GuardedClickListener {
    public final LastLoginActivity activity;

    public LastLoginToPhoneClickListener(LastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        if (LastLoginActivity.checkAgreement(this.activity, v)) {
            this.activity.startActivity(new Intent(AppContext.getCurrentActivity(), PhoneLoginActivity.class));
            // Finishing after startActivity takes this screen off the back stack. If
            // checkAgreement fails, neither step runs.
            this.activity.finish();
        }
    }
}
