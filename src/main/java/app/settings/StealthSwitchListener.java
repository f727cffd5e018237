/*
 * Reacts to the stealth switch on the privacy screen. It saves the new state under visibleModeKey
 * in preferences, then sends a LocationSetting with only the stealth flag set through
 * saveLocationSetting.
 */
package app.settings;

import android.widget.CompoundButton;

import app.common.AppContext;
import app.common.RemindUtils;
import app.util.PrefUtils;
import com.caltarel.remind.activity.mine.PrivacyAndPermissionAc;
import com.caltarel.remind.bean.location.LocationSetting;

/**
 * Stores the stealth switch locally and sends it to the server when the user toggles it.
 */
public final class StealthSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final PrivacyAndPermissionAc activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // isPressed() is false when the state is set from code, e.g. while restoring switches, so
        // only a user's touch saves or sends anything.
        if (!compoundButton.isPressed()) {
            return;
        }
        PrefUtils.putBoolean(AppContext.getCurrentActivity(), RemindUtils.visibleModeKey, isChecked);
        LocationSetting locationSetting = new LocationSetting();
        // The server flag is 1 for checked and 0 for unchecked.
        locationSetting.setIsStealth(isChecked ? 1 : 0);
        PrivacyAndPermissionAc.saveLocationSetting(this.activity, locationSetting);
    }

    public StealthSwitchListener(PrivacyAndPermissionAc ac) {
        this.activity = ac;
    }
}
