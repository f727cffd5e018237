package app.friends;

import com.caltarel.remind.bean.location.LocationInfo;

public final class ShowLocationRunnable implements Runnable {

    public final LocationInfo info;


    @Override
    public void run() {
        // Runs on whatever thread executes it; the fragment posts it to the UI thread.
        LocationShareFragment.mapController.handleRemoteLocation(this.info);
    }


    public ShowLocationRunnable(LocationInfo info) {
        this.info = info;
    }
}
