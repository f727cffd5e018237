/*
 * Formats the phone input as the user types, putting a space after the third and seventh digits.
 * It also shows the clear icon, selects the submit button and bolds the text while the field holds
 * text. beforeTextChanged records the old length, and afterTextChanged resets the guard flag and
 * notes a trailing space. onTextChanged uses both values to detect a backspace over a space.
 */
package app.login;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.caltarel.remind.activity.login.PhoneLoginActivity;

public final class PhoneNumberFormatWatcher implements TextWatcher {

    public final PhoneLoginActivity activity;
    /**
     * True from the setText in onTextChanged until the next afterTextChanged, so the change that
     * setText itself triggers is not formatted again.
     */
    public boolean formatting;
    public int lastLength;
    /**
     * Whether the text ended with a space after the previous edit.
     */
    public boolean endsWithSpace;

    public PhoneNumberFormatWatcher(PhoneLoginActivity activity) {
        this.activity = activity;
        this.lastLength = 0;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.formatting = false;
        this.endsWithSpace = false;
        String text = this.activity.binding.phoneInput.getText().toString();
        if (text.length() > 0 && text.charAt(text.length() - 1) == ' ') {
            this.endsWithSpace = true;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int length = this.activity.binding.phoneInput.getText().length();
        this.activity.binding.closeIcon.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
        this.activity.binding.submitButton.setSelected(length > 0);
        this.activity.binding.phoneInput.setTypeface(null, length > 0 ? Typeface.BOLD : Typeface.NORMAL);
        if (!this.formatting) {
            PhoneLoginActivity phoneLoginActivity = this.activity;
            String stripSpaces = PhoneLoginActivity.stripSpaces(phoneLoginActivity, phoneLoginActivity.binding.phoneInput.getText().toString());
            // An empty result skips setText, so clearing the field does not write to it again.
            if (stripSpaces.length() > 0) {
                StringBuilder sb = new StringBuilder();
                // Group the digits as 3-4-4
                for (int i = 0; i < stripSpaces.length(); i++) {
                    sb.append(stripSpaces.charAt(i));
                    // For example, "12345678901" becomes "123 4567 8901", and "123" becomes "123 "
                    // with a trailing space.
                    if (i == 2 || i == 6) {
                        sb.append(" ");
                    }
                }
                // Backspace over a trailing space: "123 " becomes "123", which would be padded
                // back to "123 ", so the text is trimmed and its last digit is removed, giving
                // "12".
                if (this.endsWithSpace && this.lastLength > this.activity.binding.phoneInput.getText().toString().length()) {
                    String trimmed = sb.toString().trim();
                    sb = new StringBuilder(trimmed.substring(0, trimmed.length() - 1));
                }
                this.formatting = true;
                this.activity.binding.phoneInput.setText(sb.toString());
                // The cursor moves to the end, because setText would otherwise leave it at the
                // start.
                this.activity.binding.phoneInput.setSelection(sb.length());
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.lastLength = this.activity.binding.phoneInput.getText().length();
    }
}
