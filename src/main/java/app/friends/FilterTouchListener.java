package app.friends;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

public final class FilterTouchListener implements View.OnTouchListener {
    public final LocationShareFragment fragment;

    public FilterTouchListener(LocationShareFragment locationShareFragment) {
        this.fragment = locationShareFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN and dims the icon with half-transparent black while pressed.
        // Action 1 is ACTION_UP, which clears the dim and flips the tracking state.
        // Action 3 is ACTION_CANCEL, which only clears the dim.
        if (motionEvent.getAction() == 0) {
            this.fragment.binding.moreImage.setColorFilter(Color.parseColor("#80000000"));
        } else if (motionEvent.getAction() == 1) {
            LocationShareFragment.mapController.setRenderMode2(true);
            this.fragment.binding.moreImage.setColorFilter(null);
            Integer tag = (Integer) this.fragment.binding.moreImage.getTag();
            // A missing tag counts as state 1, so the first tap switches to state 0 and stops
            // tracking.
            if (tag == null || tag.intValue() == 1) {
                this.fragment.binding.moreImage.setTag(0);
                this.fragment.binding.moreImage.setImageResource(2131624124);
                LocationShareFragment.mapController.zoomToLocation(true);
            } else {
                this.fragment.binding.moreImage.setTag(1);
                this.fragment.binding.moreImage.setImageResource(2131624125);
                LocationShareFragment.mapController.zoomToFitAll();
            }
        } else if (motionEvent.getAction() == 3) {
            this.fragment.binding.moreImage.setColorFilter(null);
        }
        // Returning true consumes the gesture, so this listener still receives the UP that follows
        // the DOWN.
        return true;
    }
}
