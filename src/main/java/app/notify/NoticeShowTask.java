/*
 * Runnable, posted to the UI thread, that plays a sound and shows a NoticeMessagePopup for one
 * received chat message on the current activity. The notice text and the chat intent are captured
 * at construction and passed to the popup unchanged.
 */
package app.notify;

import android.content.Intent;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.bean.event.NoticeMessage;
import com.caltarel.remind.popup.NoticeMessagePopup;

import app.audio.AudioUtils;
import app.common.AppContext;
import app.util.AppUtils;

public final class NoticeShowTask implements Runnable {
    public final NoticeMessage notice;
    public final Intent intent;

    @Override
    public void run() {
        // The sound is played before the popup appears.
        AudioUtils.playQuietly(AppContext.getCurrentActivity());
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
        // One FALSE value turns off the shadow backdrop and dismissal by back press or outside
        // touch.
        Boolean disabled = Boolean.FALSE;
        popupInfo.hasShadowBg = disabled;
        popupInfo.isDismissOnBackPressed = disabled;
        popupInfo.isDismissOnTouchOutside = disabled;
        popupInfo.isCenterHorizontal = true;
        // Click-through and touch-through let the user keep using the screen under the notice.
        popupInfo.isClickThrough = true;
        // Shifted down by 64 dp, converted to pixels for the device density.
        popupInfo.offsetY = AppUtils.dpToPx(64);
        popupInfo.isTouchThrough = true;
        // Uses whichever activity is current when this runs.
        BasePopupView popupView = new NoticeMessagePopup(AppContext.getCurrentActivity(), notice, intent);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    public NoticeShowTask(NoticeMessage notice, Intent intent) {
        this.notice = notice;
        this.intent = intent;
    }
}
