// Stand-in for the chat panel-switch library's helper (the library is not served).
package panel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import panellistener.PanelSwitchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the activity's switch layout (its content view) for the soft keyboard and tells the
 * listeners when it opens (onKeyboard) and closes (onNone). While the keyboard is open, a back
 * press closes it instead of leaving the screen.
 */
public final class PanelSwitchHelper {
    public final Builder builder;
    public boolean keyboardShown;

    public static final class Builder {
        public final Activity activity;
        public final List<PanelSwitchListener> listeners = new ArrayList<>();
        /** The layout the keyboard and panels switch in; null when the activity has no content. */
        public View switchLayout;

        public Builder(Activity activity) {
            this.activity = activity;
            this.switchLayout = activity.findViewById(android.R.id.content);
        }
    }

    public PanelSwitchHelper(Builder builder) {
        this.builder = builder;
        builder.switchLayout.getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboard);
    }

    private void checkKeyboard() {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(builder.switchLayout);
        boolean shown = insets != null && insets.isVisible(WindowInsetsCompat.Type.ime());
        if (shown == keyboardShown) {
            return;
        }
        keyboardShown = shown;
        for (PanelSwitchListener listener : builder.listeners) {
            if (shown) {
                listener.onKeyboard();
            } else {
                listener.onNone();
            }
        }
    }

    /**
     * Closes an open keyboard and returns true; returns false when there is nothing to close.
     */
    public boolean onBackPressed() {
        if (!keyboardShown) {
            return false;
        }
        InputMethodManager manager = (InputMethodManager) builder.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(builder.switchLayout.getWindowToken(), 0);
        keyboardShown = false;
        for (PanelSwitchListener listener : builder.listeners) {
            listener.onNone();
        }
        return true;
    }
}
