/*
 * Sets the pending login option to 0 before showing the agreement tip dialog with false, so
 * confirming that dialog replays no login button.
 */
package app.popup.listeners;

import android.view.View;

import com.caltarel.remind.popup.LoginOtherPopupView;

// 清除待执行的登录方式点击事件
public final class LoginOtherResetClickListener implements View.OnClickListener {
  public final LoginOtherPopupView popup;

  public LoginOtherResetClickListener(LoginOtherPopupView loginOtherPopupView) {
    popup = loginOtherPopupView;
  }

  @Override
  public final void onClick(View view) {
    LoginOtherPopupView popupView = popup;
    popupView.clickCount = 0;
    LoginOtherPopupView.showTipDialog(popupView, false);
  }
}
