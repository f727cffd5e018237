/*
 * Moves from the last-login screen to EmailLoginActivity once the agreement check passes for the
 * clicked view.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.login.EmailLoginActivity;
import com.caltarel.remind.activity.login.LastLoginActivity;

/**
 * 上次登录页跳转到邮箱登录的点击监听器
 */
public final class LastLoginToEmailClickListener extends GuardedClickListener {
    public final LastLoginActivity activity;

    public LastLoginToEmailClickListener(LastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        if (LastLoginActivity.checkAgreement(this.activity, v)) {
            this.activity.startActivity(new Intent(AppContext.getCurrentActivity(), EmailLoginActivity.class));
            // Finishing after startActivity takes this screen off the back stack. If
            // checkAgreement fails, neither step runs.
            this.activity.finish();
        }
    }
}
