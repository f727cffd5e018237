package settings;

import android.widget.CompoundButton;

import com.caltarel.remind.activity.mine.PrivacyAndPermissionAc;
import com.caltarel.remind.bean.location.LocationSetting;

import app.common.RemindUtils;
import app.util.PrefUtils;

/**
 * Stores the friend-recommendation switch locally and sends it to the server when the user
 * toggles it.
 */
public final class RecommendFriendCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final PrivacyAndPermissionAc activity;

    public RecommendFriendCheckListener(PrivacyAndPermissionAc ac) {
        this.activity = ac;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!compoundButton.isPressed()) {
            return;
        }
        PrefUtils.putBoolean(this.activity, RemindUtils.recommendFriendModeKey, isChecked);
        LocationSetting locationSetting = new LocationSetting();
        // The server takes the flag as 1 or 0.
        locationSetting.setFriendRecommendFlag(isChecked ? 1 : 0);
        PrivacyAndPermissionAc.saveLocationSetting(this.activity, locationSetting);
    }
}
