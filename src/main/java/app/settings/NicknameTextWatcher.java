/*
 * Keeps the nickname counter in contentText in step with the length of contentView.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.caltarel.remind.activity.mine.EditUserNameActivity;

public final class NicknameTextWatcher implements TextWatcher {
    public final EditUserNameActivity activity;

    public NicknameTextWatcher(EditUserNameActivity activity) {
        this.activity = activity;
    }

    /**
     * The callback arguments are ignored and contentView's full text is counted, so 7 characters
     * shows "7/20". This watcher does not enforce the 20.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ((TextView) activity.binding.contentText).setText(((EditText) activity.binding.contentView).getText().length() + "/20");
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
