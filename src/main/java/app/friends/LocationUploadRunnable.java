/*
 * Feeds a batch of remote locations, in list order, to the shared static map controller of
 * LocationShareFragment.
 */
package app.friends;

import com.caltarel.remind.bean.location.LocationInfo;

import java.util.List;

public final class LocationUploadRunnable implements Runnable {

    public final List locations;

    public LocationUploadRunnable(List locations) {
        this.locations = locations;
    }

    @Override
    public void run() {
        // The list is raw, so any element that is not a LocationInfo throws ClassCastException at
        // the cast.
        for (Object obj : locations) {
            LocationInfo locationInfo = (LocationInfo) obj;
            LocationShareFragment.mapController.handleRemoteLocation(locationInfo);
        }
    }
}
