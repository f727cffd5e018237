package listener;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import app.permission.PermissionChecker;

import com.caltarel.remind.activity.remind.RemindDetailActivity;

/**
 * Accepts the reminder. It goes into the system calendar, so both calendar permissions are
 * needed; without them they are requested with code 115, whose grant resumes the accept.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final RemindDetailActivity activity;

    public ConfirmClickListener(RemindDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String[] permissions = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            activity.submitResponse(1);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 115);
        }
    }
}
