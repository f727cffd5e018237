/*
 * Guarded click handler that moves the user from the location settings popup to the map screen,
 * using the popup's own activity as launch context.
 */
package app.popup.listeners;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.map.MapBlackHoleActivity;
import com.caltarel.remind.popup.LocationSettingPopup;

import app.view.helper.GuardedClickListener;

/**
 * Calls dismiss() on the settings popup first, then opens MapBlackHoleActivity.
 */
public final class LocationMapOpenClick extends GuardedClickListener {
    public final LocationSettingPopup popup;

    public LocationMapOpenClick(LocationSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onGuardedClick(View view) {
        this.popup.dismiss();
        // The activity field is still read after dismiss() has run.
        this.popup.activity.startActivity(new Intent(this.popup.activity, MapBlackHoleActivity.class));
    }
}
