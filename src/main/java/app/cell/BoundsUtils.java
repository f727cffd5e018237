/*
 * Computes a drawable's intrinsic-size rectangle centred on a given point.
 */
package app.cell;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class BoundsUtils {

    /**
     * The drawable's intrinsic size, centred on (x, y).
     */
    public static Rect getBounds(int x, int y, Drawable drawable) {
        // Integer halves: a width of 25 gives 12, so the rect spans 24 pixels from x - 12 to x +
        // 12.
        int halfWidth = drawable.getIntrinsicWidth() / 2;
        int halfHeight = drawable.getIntrinsicHeight() / 2;
        return new Rect(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
    }
}
