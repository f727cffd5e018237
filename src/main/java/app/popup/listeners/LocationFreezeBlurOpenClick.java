package app.popup.listeners;

import android.app.Activity;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.popup.FreezeBlurPopup;
import com.caltarel.remind.popup.LocationSettingPopup;

import app.popup.config.PopupOptions;
import app.view.helper.GuardedClickListener;

/**
 * Opens a FreezeBlurPopup with the flag false and vagueFriends. LocationFreezeBlurOpenClick2
 * passes true with freezeFriends.
 */
public final class LocationFreezeBlurOpenClick extends GuardedClickListener {
    public final LocationSettingPopup popup;

    public LocationFreezeBlurOpenClick(LocationSettingPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onGuardedClick(View view) {
        Activity activity = this.popup.activity;
        // Shadowed background, closable by an outside touch or the back key.
        PopupOptions options = new PopupOptions();
        options.hasShadowBg = Boolean.TRUE;
        options.dismissOnTouchOutside = true;
        options.dismissOnBackPressed = true;
        BasePopupView popupView = new FreezeBlurPopup(this.popup.activity, false, this.popup.vagueFriends);
        popupView.a = options;
        popupView.A();
    }
}
