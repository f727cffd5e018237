/*
 * Takes the loaded location settings for the privacy screen and saves whether friend
 * recommendation is on to preferences. It then has the activity refresh its switches. A null
 * result changes nothing, and errors are only printed.
 */
package app.settings;

import app.common.RemindUtils;
import app.util.PrefUtils;
import com.caltarel.remind.activity.mine.PrivacyAndPermissionAc;
import com.caltarel.remind.bean.location.LocationSetting;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

/**
 * Stores the loaded friend recommendation flag and refreshes the switches.
 */
public final class FriendRecommendObserver extends BaseObserver {

    public final PrivacyAndPermissionAc activity;

    @Override
    public final void onNext(Object obj) {
        LocationSetting ls = (LocationSetting) obj;
        if (ls != null) {
            // Only the value 1 counts as on; any other number stores false.
            boolean recommendOn = ls.getFriendRecommendFlag().intValue() == 1;
            PrefUtils.putBoolean(this.activity, RemindUtils.recommendFriendModeKey, recommendOn);
            // Runs after the write so the switches read the new value.
            this.activity.restoreCheckStates();
        }
    }

    @Override
    public final void onError(ApiException e) {
        e.printStackTrace();
    }

    public FriendRecommendObserver(PrivacyAndPermissionAc ac) {
        this.activity = ac;
    }
}
