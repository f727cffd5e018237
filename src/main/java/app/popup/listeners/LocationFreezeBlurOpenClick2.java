/*
 * Guarded click handler that opens a FreezeBlurPopup with flag true and the settings popup's
 * freezeFriends list, otherwise matching LocationFreezeBlurOpenClick.
 */
package app.popup.listeners;

import android.app.Activity;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.popup.FreezeBlurPopup;
import com.caltarel.remind.popup.LocationSettingPopup;

import com.lxj.xpopup.core.PopupInfo;
import app.view.helper.GuardedClickListener;

public final class LocationFreezeBlurOpenClick2 extends GuardedClickListener {
    public final LocationSettingPopup popup;

    public LocationFreezeBlurOpenClick2(LocationSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onGuardedClick(View view) {
        Activity activity = this.popup.activity;
        PopupInfo options = new PopupInfo();
        // Same display options as the sibling: shadow background, closed by an outside touch or
        // the back key.
        options.hasShadowBg = Boolean.TRUE;
        options.isDismissOnTouchOutside = true;
        options.isDismissOnBackPressed = true;
        // The true flag and freezeFriends are the only differences from the sibling.
        BasePopupView popupView = new FreezeBlurPopup(this.popup.activity, true, this.popup.freezeFriends);
        popupView.popupInfo = options;
        popupView.show();
    }
}
