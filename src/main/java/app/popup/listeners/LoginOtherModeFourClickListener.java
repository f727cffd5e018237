/*
 * Handles the fourth login option in the other-login popup: without accepted agreement it records
 * 4 as the pending option and shows the tip dialog; otherwise it broadcasts event 61 and closes
 * the popup.
 */
package app.popup.listeners;

import com.caltarel.remind.bean.EventData;
import android.view.View;

import app.event.EventBusHelper;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.popup.LoginOtherPopupView;

public final class LoginOtherModeFourClickListener extends GuardedClickListener {
  public final LoginOtherPopupView popup;

  public LoginOtherModeFourClickListener(LoginOtherPopupView loginOtherPopupView) {
    popup = loginOtherPopupView;
  }

  @Override
  public final void onGuardedClick(View view) {
    LoginOtherPopupView popupView = popup;
    if (!popupView.agreed) {
      // 4 is the value the agreement confirm uses to replay mode4Icon.
      popupView.clickCount = 4;
      LoginOtherPopupView.showTipDialog(popupView, true);
      return;
    }
    new EventBusHelper().dispatch(new EventData(61));
    popup.dismiss();
  }
}
