/*
 * Opens the activity's disagreeDialog when clicked. The isShowing test keeps repeated clicks from
 * calling show on a dialog that is already on screen.
 */
package app.login;

import android.view.View;

import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.login.LastLoginActivity;

/**
 * 上次登录页的弹窗点击监听器
 * 弹窗未显示时显示它
 */
public final class LastLoginPopupClickListener extends GuardedClickListener {
    public final LastLoginActivity activity;

    @Override
    public final void onGuardedClick(View view) {
        // 如果弹窗未显示，则显示它
        if (!this.activity.disagreeDialog.isShowing()) {
            this.activity.disagreeDialog.show();
        }
    }

    public LastLoginPopupClickListener(LastLoginActivity activity) {
        this.activity = activity;
    }
}
