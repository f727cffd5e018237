/*
 * Keeps the verification popup's fifthView selected while its thirdView text field holds text and
 * deselected when it is empty; GraphicVerifyNextClick treats that selected state as leave to
 * submit.
 */
package app.popup.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lihang.ShadowLayout;
import com.caltarel.remind.popup.GraphicVerifyPopup;

public final class GraphicVerifyInputWatcher implements TextWatcher {

    public final GraphicVerifyPopup popup;

    public GraphicVerifyInputWatcher(GraphicVerifyPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Reads the field itself rather than the charSequence argument, and reruns on every
        // change, including deletion down to empty.
        if (((EditText) popup.binding.thirdView).getText().length() > 0) {
            ((ShadowLayout) popup.binding.fifthView).setSelected(true);
        } else {
            ((ShadowLayout) popup.binding.fifthView).setSelected(false);
        }
    }
}
