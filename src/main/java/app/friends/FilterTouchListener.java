/*
 * Makes the map's more-image behave as a two-state toggle button that drives
 * LocationShareFragment's static mapController. The image's Integer tag holds the state, and each
 * state change also swaps the icon resource.
 */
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
        // ACTION_DOWN dims the icon with half-transparent black while pressed. ACTION_UP clears
        // the dim and flips the tracking state; ACTION_CANCEL only clears the dim.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.fragment.binding.moreImage.setColorFilter(Color.parseColor("#80000000"));
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // Render mode 2 is switched on for every release, before either branch runs.
            LocationShareFragment.mapController.setRenderMode2(true);
            this.fragment.binding.moreImage.setColorFilter(null);
            Integer tag = (Integer) this.fragment.binding.moreImage.getTag();
            // A null tag, as before the first release, is treated like 1. The first release
            // therefore always goes to state 0 and calls zoomToLocation(true); the next one goes
            // to state 1 and calls zoomToFitAll.
            if (tag == null || tag.intValue() == 1) {
                this.fragment.binding.moreImage.setTag(0);
                this.fragment.binding.moreImage.setImageResource(2131624124);
                LocationShareFragment.mapController.zoomToLocation(true);
            } else {
                this.fragment.binding.moreImage.setTag(1);
                this.fragment.binding.moreImage.setImageResource(2131624125);
                LocationShareFragment.mapController.zoomToFitAll();
            }
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            this.fragment.binding.moreImage.setColorFilter(null);
        }
        // Returning true consumes every event of the gesture, so this listener keeps receiving UP
        // and CANCEL and the view's own click handling never runs.
        return true;
    }
}
