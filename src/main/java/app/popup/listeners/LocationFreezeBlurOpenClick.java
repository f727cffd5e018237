/*
 * Guarded click handler that opens a FreezeBlurPopup over the settings popup's activity with flag
 * false and the popup's vagueFriends list, the counterpart of LocationFreezeBlurOpenClick2.
 */
package app.popup.listeners;

import android.app.Activity;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.popup.FreezeBlurPopup;
import com.caltarel.remind.popup.LocationSettingPopup;

import com.lxj.xpopup.core.PopupInfo;
import app.view.helper.GuardedClickListener;

public final class LocationFreezeBlurOpenClick extends GuardedClickListener {
    public final LocationSettingPopup popup;

    public LocationFreezeBlurOpenClick(LocationSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onGuardedClick(View view) {
        Activity activity = this.popup.activity;
        PopupInfo options = new PopupInfo();
        // Shadow background, and the new popup closes on an outside touch or the back key.
        options.hasShadowBg = Boolean.TRUE;
        options.isDismissOnTouchOutside = true;
        options.isDismissOnBackPressed = true;
        BasePopupView popupView = new FreezeBlurPopup(this.popup.activity, false, this.popup.vagueFriends);
        // Options are attached before show() so they apply to this display.
        popupView.popupInfo = options;
        popupView.show();
    }
}
