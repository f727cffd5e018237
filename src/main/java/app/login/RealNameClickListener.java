/*
 * Reloads the real-name screen's image captcha by calling loadKaptchaCode each time the captcha
 * image is clicked.
 */
package app.login;

import android.view.View;

import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.login.RealNameActivity;

/**
 * 实名认证图形验证码图片点击监听器（UI层）
 * 
 * <p>用于刷新实名认证界面的图形验证码</p>
 */
public final class RealNameClickListener extends GuardedClickListener {
    
    /** 关联的RealNameActivity实例 */
    public final RealNameActivity activity;

    public RealNameClickListener(RealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        int state = RealNameActivity.DEFAULT_STATE;
        // 重新加载Kaptcha图形验证码
        activity.loadKaptchaCode();
    }
}
