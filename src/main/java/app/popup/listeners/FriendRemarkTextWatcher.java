/*
 * Shows an icon in the friend remark popup only while the remark field holds text, and hides it
 * when the field is empty.
 */
package app.popup.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.ui.binding.QrScanBinding;
import com.caltarel.remind.popup.EditFriendRemarkPopup;

public final class FriendRemarkTextWatcher implements TextWatcher {
  public final EditFriendRemarkPopup popup;

  public FriendRemarkTextWatcher(EditFriendRemarkPopup editFriendRemarkPopup) {
    popup = editFriendRemarkPopup;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    // The length comes from the field itself; deleting the last character gives length 0 and hides
    // the icon.
    QrScanBinding qrScanBinding = popup.binding;
    (qrScanBinding.iconImage).setVisibility(((EditText) qrScanBinding.bottomBar).getText().length() > 0 ? View.VISIBLE : View.GONE);
  }
}
