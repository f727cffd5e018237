/*
 * Recomputes the confirm button's selected state whenever the text it watches changes on the
 * edit-password screen. The button is selected only when every field the current mode needs has
 * text. The other two callbacks do nothing.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;

import com.lihang.ShadowLayout;
import com.caltarel.remind.activity.mine.EditPasswordActivity;
import com.caltarel.remind.view.CustomEditTextView;

/**
 * Enables the confirm button once all required password fields are filled in.
 */
public final class PasswordTextWatcher implements TextWatcher {

    public final EditPasswordActivity activity;

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        EditPasswordActivity ac = this.activity;
        boolean enable;
        // With isSetPassword true, labelView's field is not needed; calendarView and titleView
        // having text is enough.
        if (ac.isSetPassword && ((CustomEditTextView) ac.binding.calendarView).getEditText().length() > 0
                && ((CustomEditTextView) this.activity.binding.titleView).getEditText().length() > 0) {
            enable = true;
        } else {
            // Otherwise all three fields must have text. For example, with isSetPassword true but
            // titleView empty, this fallback also fails and the button stays deselected.
            enable = ((CustomEditTextView) this.activity.binding.labelView).getEditText().length() > 0
                    && ((CustomEditTextView) this.activity.binding.calendarView).getEditText().length() > 0
                    && ((CustomEditTextView) this.activity.binding.titleView).getEditText().length() > 0;
        }
        ((ShadowLayout) this.activity.binding.roundView).setSelected(enable);
    }

    public PasswordTextWatcher(EditPasswordActivity ac) {
        this.activity = ac;
    }
}
