/*
 * Keeps the edit-account confirm button selected only while both input fields hold text. The check
 * runs on every text change.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;

import com.caltarel.remind.activity.mine.EditAccountActivity;
import com.caltarel.remind.view.CustomEditTextView;
import com.lihang.ShadowLayout;

/**
 * Selects (enables) the confirm button once both the account and the code field have text.
 */
public final class EditAccountTextWatcher implements TextWatcher {

    public final EditAccountActivity activity;

    public EditAccountTextWatcher(EditAccountActivity ac) {
        this.activity = ac;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Lengths are taken untrimmed, so a single space in each field is enough to select the
        // button; the watcher ignores which field changed and rechecks both.
        boolean enable = ((CustomEditTextView) activity.binding.editA).getEditText().length() > 0
                && ((CustomEditTextView) activity.binding.editB).getEditText().length() > 0;
        ((ShadowLayout) activity.binding.shadowLayout).setSelected(enable);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
