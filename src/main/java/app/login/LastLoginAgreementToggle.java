/*
 * Flips the last-login screen's agreement flag on each click and shows the matching check image,
 * so the flag and the icon change together.
 */
package app.login;

import android.view.View;
import android.widget.ImageView;

import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.login.LastLoginActivity;
import app.ui.binding.AddRemindBinding;

/**
 * 上次登录页的协议勾选切换点击监听器
 */
public final class LastLoginAgreementToggle extends GuardedClickListener {
    public final LastLoginActivity activity;

    public LastLoginAgreementToggle(LastLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        // The image chosen below follows the flag's new value: 2131165401 when agreed, 2131165402
        // when not.
        this.activity.isAgreed = !this.activity.isAgreed;
        ((ImageView) ((AddRemindBinding) this.activity.binding.agreementBar).agreeImage).setImageResource((this.activity.isAgreed) ? 2131165401 : 2131165402);
    }
}
