package app.floating;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * The floating window that stands for a location share while its screen is closed.
 */
public final class FloatWindowManager {
    private static FloatWindowManager instance;

    public final Context context;
    public final WindowManager windowManager;
    public boolean showing;
    public View floatView;
    /** The share the window stands for. */
    public Integer locationId;

    private FloatWindowManager(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static synchronized FloatWindowManager getInstance(Context context) {
        if (instance == null) {
            instance = new FloatWindowManager(context.getApplicationContext());
        }
        return instance;
    }
}
