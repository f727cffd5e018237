/*
 * Shows centered or bottom toasts through the shared ToastManager, either at once or 450 ms later
 * on an activity's handler. showToast and showFilteredToastDelayed drop any message that contains
 * the IllegalStateException class name.
 */
package app.util;

import android.os.Handler;
import android.widget.Toast;

import app.common.AppContext;
import app.remind.listener2.BaseActivity;
import app.toast.ToastManager;
import com.caltarel.remind.R;

public final class ToastUtils {

    public static Toast toast;

    static {
        new Handler();
    }

    public static void showToast(String msg) {
        // msg must be non-null, because contains is called on it directly.
        if (msg.contains("java.lang.IllegalStateException")) return;
        ToastManager toastManager = ToastManager.INSTANCE;
        // Every call sets the layout again, since showToastDelayed sets a different one on the
        // same instance.
        toastManager.customLayout(R.layout.layout_toast_center);
        toastManager.showContent(msg);
    }

    public static void showFilteredToastDelayed(final String msg) {
        if (msg.contains("java.lang.IllegalStateException")) return;
        // Falls back to the current activity when none is in the foreground. The cast requires
        // that activity to be a BaseActivity, and its handler runs the delayed toast.
        BaseActivity activity = (BaseActivity) AppContext.foregroundActivity();
        (activity == null ? (BaseActivity) AppContext.getCurrentActivity() : activity)
                .getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The layout is chosen inside the runnable at show time, so calls made
                        // during the delay cannot change it.
                        ToastManager toastManager = ToastManager.INSTANCE;
                        toastManager.customLayout(R.layout.layout_toast_center);
                        toastManager.showContent(msg);
                    }
                }, 450);
    }

    @SuppressWarnings("unused")
    public static void showToastDelayed(final String msg) {
        // Unlike the filtered variant, any message is shown, using the bottom layout.
        BaseActivity activity = (BaseActivity) AppContext.foregroundActivity();
        (activity == null ? (BaseActivity) AppContext.getCurrentActivity() : activity)
                .getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastManager toastManager = ToastManager.INSTANCE;
                        toastManager.customLayout(R.layout.layout_toast_bottom);
                        toastManager.showContent(msg);
                    }
                }, 450);
    }

}
