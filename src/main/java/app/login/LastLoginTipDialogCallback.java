/*
 * Answers the last-login tip dialog by setting the agreement flag and check icon to match the
 * choice. Confirm also replays the click stored in pendingView, so a button that was held back by
 * the agreement runs once the user agrees. Cancel drops the stored click.
 */
package app.login;

import android.widget.ImageView;

import com.caltarel.remind.activity.login.LastLoginActivity;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import app.ui.binding.AddRemindBinding;

/**
 * 上次登录页提示弹窗回调
 * 确认：勾选协议并执行待处理的点击；取消：取消勾选并清除待处理的点击
 */
public final class LastLoginTipDialogCallback implements CommonTipDialog.ActionListener {
    public final LastLoginActivity activity;

    @Override
    public final void onConfirm() {
        this.activity.isAgreed = true;
        // 更新UI，设置已选中图标
        ((ImageView) ((AddRemindBinding) this.activity.binding.agreementBar).agreeImage).setImageResource(2131165401);
        // 执行待处理的点击事件
        if (this.activity.pendingView != null) {
            this.activity.pendingView.performClick();
            // Clearing pendingView after performClick means a later confirm cannot replay the same
            // click.
            this.activity.pendingView = null;
        }
    }

    @Override
    public final void onCancel() {
        this.activity.isAgreed = false;
        // 更新UI，设置未选中图标
        ((ImageView) ((AddRemindBinding) this.activity.binding.agreementBar).agreeImage).setImageResource(2131165402);
        // 清除待处理的点击事件
        this.activity.pendingView = null;
    }

    public LastLoginTipDialogCallback(LastLoginActivity activity) {
        this.activity = activity;
    }
}
