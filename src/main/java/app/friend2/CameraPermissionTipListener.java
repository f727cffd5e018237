package app.friend2;

import android.Manifest;

import com.caltarel.remind.activity.friend.AddFriendActivity;
import com.caltarel.remind.view.dialog.CommonTipDialog;

public final class CameraPermissionTipListener implements CommonTipDialog.TipDialogListener {
    public final AddFriendActivity activity;

    public CameraPermissionTipListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Requests only the camera permission, with request code 114.
        z.a_2.b(activity, new String[]{Manifest.permission.CAMERA}, 114);
    }

    @Override
    public final void onCancel() {
    }
}
