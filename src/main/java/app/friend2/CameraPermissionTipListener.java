/*
 * Listener for a camera tip dialog. Confirming asks the system for the camera permission on
 * AddFriendActivity, and cancelling does nothing.
 */
package app.friend2;

import androidx.core.app.ActivityCompat;
import android.Manifest;

import com.caltarel.remind.activity.friend.AddFriendActivity;
import com.caltarel.remind.view.dialog.CommonTipDialog;

public final class CameraPermissionTipListener implements CommonTipDialog.ActionListener {
    public final AddFriendActivity activity;

    public CameraPermissionTipListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // The outcome arrives in the activity's permission-result callback under request code 114,
        // so that handler must check the same code.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 114);
    }

    @Override
    public final void onCancel() {
    }
}
