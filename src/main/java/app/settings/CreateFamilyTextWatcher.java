/*
 * Updates the family-account form's buttons after each edit. The submit layout is selected only
 * while all four fields hold text, and CreateFamilySubmitClick relies on that selection. The clear
 * button shows only while the name field has text.
 */
package app.settings;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.caltarel.remind.activity.mine.CreateFamilyAccountActivity;
import app.ui.binding.CreateFamilyAccountBinding;

/**
 * Watches all four fields: the submit button is selected only when each is filled, and the clear
 * button shows while the name field has text.
 */
public final class CreateFamilyTextWatcher implements TextWatcher {

    public final CreateFamilyAccountActivity activity;

    public CreateFamilyTextWatcher(CreateFamilyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Every field is read again from the binding instead of from s, so the single watcher
        // gives the same result whichever field changed.
        CreateFamilyAccountBinding binding = activity.binding;
        // Emptying the name field, for example through the clear button, hides the button again.
        binding.clearButton.setVisibility(TextUtils.isEmpty(binding.editFirst.getText()) ? View.GONE : View.VISIBLE);
        // Emptiness is checked without trimming, so a field that holds only spaces still counts as
        // filled here; the submit listener rejects that case later.
        binding.submitLayout.setSelected(!TextUtils.isEmpty(binding.editFirst.getText())
                && !TextUtils.isEmpty(binding.editSecond.getText())
                && !TextUtils.isEmpty(binding.editThird.getText())
                && !TextUtils.isEmpty(binding.editFourth.getText()));
    }
}
