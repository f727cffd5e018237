package app.common;

import com.caltarel.remind.bean.AppVersion;
import com.caltarel.remind.view.dialog.AppUpdateDialog;

/**
 * The update dialog's callback: holds the offered version, which the dialog stores as declined
 * when the user cancels, and the dialog itself.
 */
public final class VersionUpdateListener implements AppUpdateDialog.UpdateCallback {
    public final AppVersion appVersion;
    public final AppUpdateDialog dialog;

    public VersionUpdateListener(AppVersion appVersion, AppUpdateDialog dialog) {
        this.appVersion = appVersion;
        this.dialog = dialog;
    }
}
