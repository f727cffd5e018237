/*
 * Keeps the report screen's character counter in step with its input field, showing the current
 * length out of 200 after every text change.
 */
package app.friend2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.caltarel.remind.activity.friend.FriendReportActivity;

public final class CharCountWatcher implements TextWatcher {
  public final FriendReportActivity activity;

  public CharCountWatcher(FriendReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    // The length is read from the field itself rather than from charSequence; for example 15 typed
    // characters show "15/200".
    activity.binding.valueText.setText(((EditText) activity.binding.actionView).getText().length() + "/200");
  }
}
