package app.settings;

import app.common.RemindUtils;
import app.util.PrefUtils;
import com.caltarel.remind.activity.mine.PrivacyAndPermissionAc;
import com.caltarel.remind.bean.location.LocationSetting;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

/**
 * Stores the friend recommendation flag locally once the server has saved it.
 */
public final class FriendRecommendSaveObserver extends BaseObserver<Object> {

    public final PrivacyAndPermissionAc activity;

    public final LocationSetting setting;

    /**
     * The setting is the one sent to the server. The stored flag is taken from it, not from the
     * reply.
     */
    public FriendRecommendSaveObserver(PrivacyAndPermissionAc ac, LocationSetting ls) {
        this.activity = ac;
        this.setting = ls;
    }

    @Override
    public final void onNext(Object obj) {
        // A save that carried only the stealth flag leaves the recommendation flag alone.
        if (this.setting.getFriendRecommendFlag() == null) {
            return;
        }
        // The reply body is ignored. Only 1 counts as on.
        boolean recommendOn = this.setting.getFriendRecommendFlag().intValue() == 1;
        PrefUtils.putBoolean(this.activity, RemindUtils.recommendFriendModeKey, recommendOn);
    }

    @Override
    public final void onError(ApiException e) {
        // On failure the local flag keeps its previous value.
        e.printStackTrace();
    }
}
