/*
 * Makes the location screen's back image act as a button that opens the friend-location search.
 * Action 0 (ACTION_DOWN) dims it with half-transparent black. Action 1 (ACTION_UP) clears the dim
 * and, if RemindUtils.shouldHandleClick allows it, starts the search activity with
 * slide-from-bottom animations. It then posts a FadeInRunnable 100 ms later on the fragment's
 * Handler.
 */
package app.friends;

import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.caltarel.remind.activity.location.LocationSearchFriendActivity;

import app.common.RemindUtils;

import java.util.Objects;

public final class LocationTouchListener implements View.OnTouchListener {
    public final LocationShareFragment fragment;

    public LocationTouchListener(LocationShareFragment locationShareFragment) {
        this.fragment = locationShareFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            this.fragment.binding.backImage.setColorFilter(Color.parseColor("#80000000"));
        } else if (motionEvent.getAction() == 1) {
            this.fragment.binding.backImage.setColorFilter(null);
            LocationShareFragment locationShareFragment = this.fragment;
            Objects.requireNonNull(locationShareFragment);
            if (RemindUtils.shouldHandleClick()) {
                Intent intent = new Intent(locationShareFragment.getActivity(), LocationSearchFriendActivity.class);
                locationShareFragment.getActivity().startActivity(intent);
                locationShareFragment.getActivity().overridePendingTransition(com.caltarel.remind.R.anim.slide_in_from_bottom, com.caltarel.remind.R.anim.slide_out_to_bottom);
                locationShareFragment.getHandler().postDelayed(new FadeInRunnable(), 100L);
            }
        }
        // Consuming every event keeps the whole gesture coming to this listener.
        return true;
    }
}
