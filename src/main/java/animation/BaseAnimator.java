/*
 * Holds shared animation settings and a clamp helper that bounds a value between min and 1.
 */
package animation;

import android.view.animation.Interpolator;

public abstract class BaseAnimator {
    public int duration;
    public Interpolator interpolator;
    public long startTime = -2;

    /**
     * The upper bound is checked first; e.g. clamp(1.5f, 0f) returns 1 and clamp(-0.3f, 0f)
     * returns 0.
     */
    public static float clamp(float f, float min) {
        if (f > 1.0f) {
            return 1.0f;
        }
        return f < min ? min : f;
    }
}
