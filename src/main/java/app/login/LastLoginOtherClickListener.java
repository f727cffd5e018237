/*
 * Opens TransparentActivity from the last-login screen, passing LoginOtherMode 2 and PopupType 1
 * as extras.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import app.common.AppContext;
import app.common.RemindUtils;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.login.LastLoginActivity;
import com.caltarel.remind.activity.login.TransparentActivity;

/**
 * 上次登录页的"其它方式登录"点击监听器
 */
public final class LastLoginOtherClickListener extends GuardedClickListener {
    public final LastLoginActivity activity;

    public LastLoginOtherClickListener(LastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        boolean hasLaunched = RemindUtils.hasLaunched;
        // The intent is built on AppContext's current activity but started through this listener's
        // own activity. Unlike the phone and email buttons, no agreement check comes first.
        Intent intent = new Intent(AppContext.getCurrentActivity(), TransparentActivity.class);
        intent.putExtra("LoginOtherMode", 2);
        intent.putExtra("PopupType", 1);
        this.activity.startActivity(intent);
    }
}
