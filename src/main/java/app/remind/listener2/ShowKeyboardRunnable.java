/*
 * Brings up the soft keyboard on the friend search box; it is packaged as a Runnable so it can be
 * run separately from activity setup.
 */
package app.remind.listener2;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.caltarel.remind.activity.SearchFriendActivity;

public final class ShowKeyboardRunnable implements Runnable {
    public final SearchFriendActivity activity;

    public ShowKeyboardRunnable(SearchFriendActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        ((EditText) this.activity.binding.searchInput).requestFocus();
        // "input_method" is the input method service name. A null manager skips the keyboard, and
        // flag 1 is SHOW_IMPLICIT.
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput((EditText) this.activity.binding.searchInput, 1);
        }
    }
}
