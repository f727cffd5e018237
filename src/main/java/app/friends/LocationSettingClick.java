/*
 * On a guarded click, opens the location settings popup. Touching outside does not dismiss it,
 * dragging is enabled, and its show, dismiss and drag events go to PopupAnalyticsListener.
 */
package app.friends;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.popup.LocationSettingPopup;

import com.lxj.xpopup.core.PopupInfo;
import app.view.helper.GuardedClickListener;

public final class LocationSettingClick extends GuardedClickListener {

    public final LocationShareFragment owner;

    @Override
    public final void onGuardedClick(View view) {
        owner.getActivity();
        PopupInfo popupOptions = new PopupInfo();
        popupOptions.isDismissOnTouchOutside = Boolean.valueOf(false);
        popupOptions.enableDrag = true;
        popupOptions.xPopupCallback = new PopupAnalyticsListener();
        BasePopupView locationSettingPopup = new LocationSettingPopup(owner.getActivity());
        // popupInfo is set directly on the popup before show(), so these options are the ones in
        // effect when it appears.
        locationSettingPopup.popupInfo = popupOptions;
        locationSettingPopup.show();
    }

    public LocationSettingClick(LocationShareFragment locationShareFragment) {
        super();
        this.owner = locationShareFragment;
    }
}
