/*
 * Links the contact picker's bottom sheet to its activity. Sliding the sheet down fades the
 * dimming mask, and once the sheet reports state 5 the activity closes with a slide animation.
 */
package app.remind.listener2;

import android.view.View;

import com.caltarel.remind.R;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.view.ViewBottomSheetBehavior;

import java.math.BigDecimal;

public final class SelectContactSheetCallback extends ViewBottomSheetBehavior.SheetCallback {
    public final SelectContactActivity activity;

    public SelectContactSheetCallback(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSlide(View view, float f) {
        // Only negative offsets change the mask; non-negative ones leave its alpha as it is.
        if (f < 0.0f) {
            // The magnitude is rounded to two decimals with BigDecimal rounding mode 4, which is
            // ROUND_HALF_UP.
            f = new BigDecimal((double) Math.abs(f)).setScale(2, 4).floatValue();
            // The mask alpha falls linearly. An offset of -0.337 rounds to 0.34 and gives (1 -
            // 0.34) / 2 = 0.33, and -1 gives 0.
            this.activity.binding.mask.setAlpha((1.0f - f) / 2.0f);
        }
    }

    @Override
    public final void onStateChanged(View view, int i) {
        if (i == 5) {
            this.activity.finish();
            // The transition is overridden right after finish so the closing uses the slide
            // animations.
            this.activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }
}
