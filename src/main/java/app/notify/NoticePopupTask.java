/*
 * UI-thread task that calls AudioUtils.playQuietly and then shows a NoticeMessagePopup for the
 * message over the current activity, handing it the prepared intent.
 */
package app.notify;

import android.content.Intent;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.MyApplication;
import com.caltarel.remind.bean.event.NoticeMessage;
import com.caltarel.remind.popup.NoticeMessagePopup;

import app.audio.AudioUtils;
import app.common.AppContext;
import app.util.AppUtils;

public final class NoticePopupTask implements Runnable {
    public final NoticeMessage message;
    public final Intent intent;

    @Override
    public final void run() {
        AudioUtils.playQuietly(AppContext.getCurrentActivity());
        MyApplication app = MyApplication.instance;
        PopupInfo options = new PopupInfo();
        options.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
        // One FALSE value serves all three options: no dimmed background, and neither the back key
        // nor an outside tap dismisses the popup.
        Boolean disabled = Boolean.FALSE;
        options.hasShadowBg = disabled;
        options.isDismissOnBackPressed = disabled;
        options.isDismissOnTouchOutside = disabled;
        // Click-through and touch-through let the activity underneath keep receiving input while
        // the banner shows, centred and shifted 64 dp down.
        options.isCenterHorizontal = true;
        options.isClickThrough = true;
        options.offsetY = AppUtils.dpToPx(64);
        options.isTouchThrough = true;
        BasePopupView popup = new NoticeMessagePopup(AppContext.getCurrentActivity(), this.message, this.intent);
        // The options are assigned before show so the popup is displayed with them.
        popup.popupInfo = options;
        popup.show();
    }

    public NoticePopupTask(NoticeMessage message, Intent intent) {
        this.message = message;
        this.intent = intent;
    }
}
