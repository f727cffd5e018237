package app.friends;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.popup.LocationSettingPopup;

import popup.PopupOptions;
import app.view.helper.GuardedClickListener;

public final class LocationSettingClick extends GuardedClickListener {

    public final LocationShareFragment owner;

    /**
     * The popup cannot be closed by touching outside but can be dragged. Its listener reports
     * drags and page analytics.
     */
    @Override
    public final void onGuardedClick(View view) {
        owner.getActivity();
        PopupOptions popupOptions = new PopupOptions();
        popupOptions.dismissOnTouchOutside = Boolean.valueOf(false);
        popupOptions.enableDrag = true;
        popupOptions.listener = new PopupAnalyticsListener();
        BasePopupView locationSettingPopup = new LocationSettingPopup(owner.getActivity());
        locationSettingPopup.a = popupOptions;
        locationSettingPopup.A();
    }

    public LocationSettingClick(LocationShareFragment locationShareFragment) {
        super();
        this.owner = locationShareFragment;
    }
}
