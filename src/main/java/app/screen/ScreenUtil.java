/*
 * Reads the height in pixels of the context's display and converts dp to pixels, both from the
 * resources' display metrics.
 */
package app.screen;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen metrics of a context's display.
 */
public final class ScreenUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // The float result is truncated toward zero: 10 dp at density 2.75 gives 27.5, which is
        // returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
