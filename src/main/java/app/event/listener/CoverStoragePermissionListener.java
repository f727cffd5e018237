/*
 * Puts cover picking behind both storage permissions, read and write. If both are already granted,
 * the click goes straight to the activity's pickCover; if not, it requests them.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventCoverActivity;

import app.permission.PermissionChecker;
import app.compat.PermissionRequester;

public final class CoverStoragePermissionListener implements View.OnClickListener {
    public final EventCoverActivity activity;

    @Override
    public final void onClick(View view) {
        if (PermissionChecker.hasPermissions(this.activity, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
            this.activity.pickCover();
            return;
        }
        EventCoverActivity eventCoverActivity = this.activity;
        // The request code comes from the activity so its permission result callback can match
        // this request. This branch never calls pickCover, so a click without the permissions does
        // not open the picker by itself.
        PermissionRequester.requestPermissions(eventCoverActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, eventCoverActivity.permissionRequestCode);
    }

    public CoverStoragePermissionListener(EventCoverActivity eventCoverActivity) {
        this.activity = eventCoverActivity;
    }
}
