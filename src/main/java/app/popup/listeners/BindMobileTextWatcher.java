/*
 * Enables the next button of the bind-mobile popup only while both the mobile field and the SMS
 * code field hold text, re-checking after each text change.
 */
package app.popup.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.binding.BindMobileBinding;
import com.lihang.ShadowLayout;
import com.caltarel.remind.popup.BindMobilePopupView;
import com.caltarel.remind.view.CustomEditTextView;

public final class BindMobileTextWatcher implements TextWatcher {
  public final BindMobilePopupView popup;

  public BindMobileTextWatcher(BindMobilePopupView bindMobilePopupView) {
    popup = bindMobilePopupView;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    // Selected state marks the button active; both field lengths are read directly rather than
    // from charSequence, so one watcher gives the right result whichever field changed.
    BindMobileBinding bindMobileBinding = popup.binding;
    (((ShadowLayout) bindMobileBinding.next)).setSelected(((CustomEditTextView) bindMobileBinding.mobile).getEditText().length() > 0 && ((CustomEditTextView) popup.binding.sms).getEditText().length() > 0);
  }
}
