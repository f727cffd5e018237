/*
 * Shows a new NotCodePopupView on AppContext's current activity each time the button is clicked.
 */
package app.login;

import android.view.View;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.popup.NotCodePopupView;
import com.lxj.xpopup.core.PopupInfo;

/**
 * 手机号登录"收不到验证码"点击监听器
 * 用于显示收不到验证码的弹窗
 */
public final class PhoneLoginNotCodeClickListener extends GuardedClickListener {

    @Override
    public final void onGuardedClick(View v) {
        AppContext.getCurrentActivity();
        PopupInfo o = new PopupInfo();
        // With outside-touch dismissal off, the popup stays open when the user taps outside it.
        o.isDismissOnTouchOutside = Boolean.FALSE;
        BasePopupView popupView = new NotCodePopupView(AppContext.getCurrentActivity());
        popupView.popupInfo = o;
        popupView.show();
    }
}
