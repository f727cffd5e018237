package maplisteners;

import com.caltarel.remind.activity.map.MapBlackHoleActivity;
import com.caltarel.remind.popup.BlackHoleReadmePopup;
import com.lxj.xpopup.core.PopupInfo;

/**
 * Shows the black-hole guide; its "don't show again" button stores the flag that stops it.
 */
public final class BlackHoleGuideRunnable implements Runnable {
    public final MapBlackHoleActivity activity;

    public BlackHoleGuideRunnable(MapBlackHoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        BlackHoleReadmePopup popup = new BlackHoleReadmePopup(activity);
        PopupInfo options = new PopupInfo();
        options.hasShadowBg = Boolean.TRUE;
        popup.popupInfo = options;
        popup.show();
    }
}
