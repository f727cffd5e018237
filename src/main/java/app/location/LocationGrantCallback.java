package app.location;

import android.Manifest;

import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

/**
 * Result of a location permission request: runs onGranted when fine or coarse location was
 * granted. With neither (or a request for other permissions only), nothing runs.
 */
public final class LocationGrantCallback implements ActivityResultCallback<Map<String, Boolean>> {
    public final Runnable onGranted;

    public LocationGrantCallback(Runnable onGranted) {
        this.onGranted = onGranted;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        if (Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_FINE_LOCATION))
                || Boolean.TRUE.equals(result.get(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            onGranted.run();
        }
    }
}
