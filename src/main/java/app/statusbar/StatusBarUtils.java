package app.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.remind.listener2.BaseActivity;

/**
 * Immersive status bar: content drawn under a transparent bar, dark or light icons, and a view
 * padded down by the bar's height.
 */
public final class StatusBarUtils {

    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * dark true gives dark icons, for a light background.
     */
    public static void setLightStatusBar(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * Sets view's top padding to the status bar height, so its content starts below the bar.
     */
    public static void setStatusBarPadding(Activity activity, View view) {
        view.setPadding(view.getPaddingLeft(), BaseActivity.getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
