/*
 * Toggles PhoneLoginActivity.agreementChecked on each click and sets the agreement bar's check
 * image from the flag's new value.
 */
package app.login;

import android.view.View;
import android.widget.ImageView;

import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.login.PhoneLoginActivity;

/**
 * 协议勾选切换点击监听器（UI层）
 * 
 * <p>用于切换协议同意状态并更新勾选框图标</p>
 */
public final class PhoneLoginPasswordToggle extends GuardedClickListener {
    
    /** 关联的PhoneLoginActivity实例 */
    public final PhoneLoginActivity activity;

    public PhoneLoginPasswordToggle(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * The flag is flipped before the image is chosen, so a click from unchecked ends with the flag
     * true and image 2131165401.
     */
    @Override
    public final void onGuardedClick(View v) {
        // 切换协议同意状态
        activity.agreementChecked = !activity.agreementChecked;
        
        // 更新UI：同步勾选框图标
        final int drawableId = activity.agreementChecked ? 
            2131165401 : 
            2131165402;
        ((ImageView) activity.binding.agreementBinding.agreeImage).setImageResource(drawableId);
    }
}
