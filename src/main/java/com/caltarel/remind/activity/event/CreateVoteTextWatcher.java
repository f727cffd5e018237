/*
 * Colours one option row's indicator blue while its EditText holds text and grey when it is empty,
 * checking again on every text change.
 */
package com.caltarel.remind.activity.event;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.caltarel.remind.view.RoundLayout;

public final class CreateVoteTextWatcher implements TextWatcher {

    private final RoundLayout indicator;
    private final EditText editText;

    public CreateVoteTextWatcher(RoundLayout indicator, EditText editText) {
        this.indicator = indicator;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the bound field rather than `s`; since the watcher is attached to that field, both
        // hold the same content.
        indicator.setBackgroundColor(Color.parseColor(
                editText.getText().length() > 0 ? "#7E96E9" : "#C4C4C4"));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
