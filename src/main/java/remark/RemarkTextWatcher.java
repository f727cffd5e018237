/*
 * Counter-label watcher: only afterTextChanged acts, so the length shown is the text after the
 * edit is applied.
 */
package remark;

import android.text.Editable;
import android.text.TextWatcher;

import com.caltarel.remind.activity.remind.RemindRemarkActivity;

/**
 * Shows how many characters the remark has, e.g. "37/200".
 */
public final class RemarkTextWatcher implements TextWatcher {
    public final RemindRemarkActivity activity;

    public RemarkTextWatcher(RemindRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the label is written; nothing here stops typing past 200.
        activity.binding.timeText.setText(s.length() + "/200");
    }
}
