/*
 * Click handler that starts the system's application-details settings screen for this app from the
 * held activity, through GuardedClickListener's onGuardedClick.
 */
package settings;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.caltarel.remind.activity.mine.PrivacyAndPermissionAc;

import app.view.helper.GuardedClickListener;

/**
 * Opens the system settings page of this app, where its permissions are managed.
 */
public final class ProfileRowClickListener extends GuardedClickListener {

    public final PrivacyAndPermissionAc activity;

    public ProfileRowClickListener(PrivacyAndPermissionAc ac) {
        this.activity = ac;
    }

    @Override
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Uri.fromParts with the package scheme and a null fragment yields package:<name>, the
        // form ACTION_APPLICATION_DETAILS_SETTINGS needs to pick the app.
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        this.activity.startActivity(intent);
    }
}
