/*
 * Posts an EventData with code 61 from the last-login screen, but only after
 * LastLoginActivity.checkAgreement passes for the clicked view.
 */
package app.login;

import com.caltarel.remind.bean.EventData;
import android.view.View;

import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.login.LastLoginActivity;
import app.event.EventBusHelper;

/**
 * 上次登录页的事件点击监听器
 */
public final class LastLoginEventClickListener extends GuardedClickListener {
    public final LastLoginActivity activity;

    public LastLoginEventClickListener(LastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        // If the check fails, this listener posts nothing.
        if (LastLoginActivity.checkAgreement(this.activity, v)) {
            new EventBusHelper().dispatch(new EventData(61));
        }
    }
}
