/*
 * Updates the label editor on each text change: a non-empty fifthView field selects fourthView and
 * shows the thirdView image, and an empty one deselects it and hides the image.
 */
package app.popup.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lihang.ShadowLayout;
import com.caltarel.remind.popup.LabelEditPopupView;

public final class LabelEditWatcher implements TextWatcher {
    public final LabelEditPopupView view;

    public LabelEditWatcher(LabelEditPopupView view) {
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Length is taken from the field itself; GONE, unlike INVISIBLE, also frees the image's
        // layout space.
        int length = ((EditText) view.binding.fifthView).getText().toString().length();
        ((ShadowLayout) view.binding.fourthView).setSelected(length > 0);
        ((ImageView) view.binding.thirdView).setVisibility(length > 0 ? View.VISIBLE : View.GONE);
    }
}
