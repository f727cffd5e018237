/*
 * Calls the fragment's refreshHistory on each text change of the watched field, passing none of
 * the callback arguments.
 */
package app.remind.ui2;

import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final AddRemindFragment fragment;

    public SearchTextWatcher(AddRemindFragment addRemindFragment) {
        this.fragment = addRemindFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Runs on every edit, so typing three characters triggers three refreshes.
     */
    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        AddRemindFragment addRemindFragment = this.fragment;
        int i4 = AddRemindFragment.DEFAULT_INDEX;
        addRemindFragment.refreshHistory();
    }
}
