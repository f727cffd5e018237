package app.popup.listeners;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.PrivacyAndPermissionAc;
import com.caltarel.remind.popup.LocationSettingPopup;

import app.view.helper.GuardedClickListener;

/**
 * Opens PrivacyAndPermissionAc from the settings popup's activity. Unlike LocationMapOpenClick, it
 * does not call dismiss() on the popup.
 */
public final class LocationPrivacyOpenClick extends GuardedClickListener {
    public final LocationSettingPopup popup;

    public LocationPrivacyOpenClick(LocationSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onGuardedClick(View view) {
        this.popup.activity.startActivity(new Intent(this.popup.activity, PrivacyAndPermissionAc.class));
    }
}
