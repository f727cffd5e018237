/*
 * On each guarded click, makes the owning LocationShareFragment run its location permission check
 * again.
 */
package app.friends;

import android.view.View;

import app.map.MapController;
import app.view.helper.GuardedClickListener;

public final class ReloadClick extends GuardedClickListener {

    public final LocationShareFragment owner;

    @Override
    public final void onGuardedClick(View view) {
        LocationShareFragment locationShareFragment = this.owner;
        MapController mapController = LocationShareFragment.mapController;
        // Only the permission check has an effect here; the fragment reference and the static map
        // controller read above are not used further.
        locationShareFragment.checkLocationPermission();
    }

    public ReloadClick(LocationShareFragment locationShareFragment) {
        super();
        this.owner = locationShareFragment;
    }
}
