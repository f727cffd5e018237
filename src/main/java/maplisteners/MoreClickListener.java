package maplisteners;

import android.view.View;

import com.caltarel.remind.activity.map.MapBlackHoleActivity;
import com.caltarel.remind.popup.BlackHoleListPopup;
import com.lxj.xpopup.core.PopupInfo;

/**
 * Opens the list of saved black holes, where a hole can be edited (event 66) or deleted
 * (event 67).
 */
public final class MoreClickListener implements View.OnClickListener {
    public final MapBlackHoleActivity activity;

    public MoreClickListener(MapBlackHoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BlackHoleListPopup popup = new BlackHoleListPopup(activity);
        PopupInfo options = new PopupInfo();
        options.hasShadowBg = Boolean.TRUE;
        options.isDismissOnTouchOutside = true;
        options.isDismissOnBackPressed = true;
        popup.popupInfo = options;
        popup.show();
    }
}
