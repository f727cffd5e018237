/*
 * Handles the primary login option in the other-login popup: without accepted agreement it records
 * 1 as the pending option and shows the tip dialog; otherwise it broadcasts event 88 with TRUE and
 * closes the popup.
 */
package app.popup.listeners;

import android.view.View;

import app.event.EventBusHelper;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.popup.LoginOtherPopupView;

public final class LoginOtherPrimaryClickListener extends GuardedClickListener {
  public final LoginOtherPopupView popup;

  public LoginOtherPrimaryClickListener(LoginOtherPopupView loginOtherPopupView) {
    popup = loginOtherPopupView;
  }

  @Override
  public final void onGuardedClick(View view) {
    LoginOtherPopupView popupView = popup;
    if (!popupView.agreed) {
      // 1 is the value the agreement confirm uses to replay mode1Icon.
      popupView.clickCount = 1;
      LoginOtherPopupView.showTipDialog(popupView, true);
      return;
    }
    new EventBusHelper().dispatch(new EventData(88, Boolean.TRUE));
    popup.dismiss();
  }
}
