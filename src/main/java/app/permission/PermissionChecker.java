package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks, and the routing of a request's result to the screens that asked.
 */
public final class PermissionChecker {

    /**
     * Told whether every permission of a request was granted.
     */
    public interface PermissionCallback {
        void onPermissionsGranted(int requestCode);

        void onPermissionsDenied(int requestCode);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls each receiver that is a PermissionCallback: granted when the result is non-empty and
     * grants every permission, denied otherwise. Other receivers are skipped.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallback) {
                if (granted) {
                    ((PermissionCallback) receiver).onPermissionsGranted(requestCode);
                } else {
                    ((PermissionCallback) receiver).onPermissionsDenied(requestCode);
                }
            }
        }
    }
}
