package app.toast;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * View helpers for toasts.
 */
public final class ToastViews {

    /**
     * The view itself when it is a TextView, else the first TextView among its descendants, depth
     * first; null when there is none.
     */
    public static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
