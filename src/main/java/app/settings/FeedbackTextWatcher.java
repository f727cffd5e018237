/*
 * Keeps the feedback character counter in bodyText in step with the text typed into firstInput.
 */
package app.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.caltarel.remind.activity.mine.FeedBackActivity;

public final class FeedbackTextWatcher implements TextWatcher {
    public final FeedBackActivity activity;

    public FeedbackTextWatcher(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The length is read from firstInput itself rather than from the callback arguments, so 57
        // characters shows "57/200". This watcher only displays the count and does not cut the
        // text.
        activity.binding.bodyText.setText(((EditText) activity.binding.firstInput).getText().length() + "/200");
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
