/*
 * Reacts to the draggable bottom sheet on the friend search screen. A change to state 5 finishes
 * the activity, and state 1 records the sheet's bottom edge in pendingCount. During slides with a
 * negative offset, the sheet layout is pushed down by a negative bottom margin and an event
 * carrying the rounded fraction is posted. Other slides reset the margin.
 */
package app.location;

import android.view.View;
import android.widget.RelativeLayout;

import com.lihang.ShadowLayout;
import com.caltarel.remind.activity.location.LocationSearchFriendActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.view.ViewBottomSheetBehavior;

import java.math.BigDecimal;

import app.event.EventBusHelper;

public final class SheetCallback extends ViewBottomSheetBehavior.BottomSheetCallback {
    public final LocationSearchFriendActivity activity;

    public SheetCallback(LocationSearchFriendActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(View view, int i) {
        if (i == 5) {
            this.activity.finish();
        }
        // pendingCount is set only while it is still zero, so the first recorded bottom is kept
        // for later slides.
        if (i == 1 && this.activity.pendingCount == 0) {
            this.activity.pendingCount = view.getBottom();
        }
    }

    @Override
    public final void onSlide(View view, float f) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)((ShadowLayout)this.activity.binding.sheetLayout).getLayoutParams();
        if (f < 0.0f) {
            double abs = (double)Math.abs(f);
            // An offset below 0.01 in size is a second point where the bottom is recorded, if it
            // is still unset.
            if (abs < 0.01d && this.activity.pendingCount == 0) {
                this.activity.pendingCount = view.getBottom();
            }
            // The offset is rounded half up to two places, so -0.347 becomes 0.35 and the event
            // carries 0.65.
            float floatValue = new BigDecimal(abs).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            // Pull the sheet down with the view once it drops below the remembered bottom.
            if (this.activity.pendingCount != 0 && view.getBottom() >= this.activity.pendingCount) {
                // The margin is the negative distance past the recorded bottom: a bottom of 1200
                // against 1000 gives a margin of -200.
                layoutParams.setMargins(0, 0, 0, -(view.getBottom() - this.activity.pendingCount));
            }
            new EventBusHelper().dispatch(new EventData(21, Float.valueOf(1.0f - floatValue)));
        } else {
            // An offset of zero or above clears the margin.
            layoutParams.setMargins(0, 0, 0, 0);
        }
        ((ShadowLayout)this.activity.binding.sheetLayout).setLayoutParams(layoutParams);
    }
}
