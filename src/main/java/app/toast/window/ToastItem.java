package app.toast.window;

import android.widget.Toast;

/**
 * A toast waiting to be shown for one activity; cancelled when that activity pauses.
 */
public class ToastItem {
    public final Toast toast;

    public ToastItem(Toast toast) {
        this.toast = toast;
    }

    public void cancel() {
        toast.cancel();
    }
}
