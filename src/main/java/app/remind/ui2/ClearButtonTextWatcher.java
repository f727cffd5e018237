/*
 * Keeps the title field's clear button in step with the title text: visible while the text is
 * non-empty, gone when it is empty.
 */
package app.remind.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class ClearButtonTextWatcher implements TextWatcher {
    public final AddRemindFragment fragment;

    public ClearButtonTextWatcher(AddRemindFragment addRemindFragment) {
        this.fragment = addRemindFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * The length is read from the binding's titleEdit rather than from the callback argument. For
     * example, deleting the last character gives length 0 and hides the button.
     */
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        AddRemindFragment addRemindFragment = this.fragment;
        addRemindFragment.binding.clearTitleButton.setVisibility(addRemindFragment.binding.titleEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
    }
}
