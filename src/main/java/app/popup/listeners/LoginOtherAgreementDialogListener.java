/*
 * Answers the agreement tip dialog in the other-login popup. Cancel clears the agreed flag and
 * shows the unselected icon. Confirm sets the flag, shows the selected icon and replays the login
 * button the user tapped before agreeing, found from clickCount.
 */
package app.popup.listeners;

import android.widget.ImageView;

import app.ui.binding.LoginOtherBinding;
import com.caltarel.remind.R;
import com.caltarel.remind.popup.LoginOtherPopupView;
import com.caltarel.remind.view.dialog.CommonTipDialog;

public final class LoginOtherAgreementDialogListener implements CommonTipDialog.ActionListener {
  public final LoginOtherPopupView popup;

  public LoginOtherAgreementDialogListener(LoginOtherPopupView loginOtherPopupView) {
    popup = loginOtherPopupView;
  }

  @Override
  public final void onCancel() {
    LoginOtherPopupView popupView = popup;
    popupView.agreed = false;
    ((ImageView) ((LoginOtherBinding) popupView.binding.content).agreement.agreeIcon)
        .setImageResource(R.mipmap.unselected);
  }

  @Override
  public final void onConfirm() {
    LoginOtherPopupView popupView = popup;
    popupView.agreed = true;
    ((ImageView) ((LoginOtherBinding) popupView.binding.content).agreement.agreeIcon)
        .setImageResource(R.mipmap.selected);
    int i = popupView.clickCount;
    // clickCount maps 1 to mode1Icon through 4 to mode4Icon; 0 or any other value replays nothing,
    // as after the reset listener sets it to 0.
    if (i == 1) {
      ((LoginOtherBinding) popupView.binding.content).mode1Icon.performClick();
    } else if (i == 2) {
      ((LoginOtherBinding) popupView.binding.content).mode2Icon.performClick();
    } else if (i == 3) {
      ((LoginOtherBinding) popupView.binding.content).mode3Icon.performClick();
    } else if (i == 4) {
      ((LoginOtherBinding) popupView.binding.content).mode4Icon.performClick();
    }
  }
}
