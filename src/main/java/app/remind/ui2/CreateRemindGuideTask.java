package app.remind.ui2;

import app.common.AppContext;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.popup.CreateRemindGuidePopup;
import app.popup.PopupOptions;

/**
 * Shows the first-use guide popup for creating a reminder, using the application context.
 */
public final class CreateRemindGuideTask implements Runnable {
    @Override
    public final void run() {
        AppContext.get();
        PopupOptions options = new PopupOptions();
        options.autoFocus = Boolean.TRUE;
        // Back presses and touches outside do not dismiss the guide.
        options.dismissOnBackPressed = Boolean.FALSE;
        options.dismissOnTouchOutside = Boolean.FALSE;
        options.popupMode = 22;
        BasePopupView guidePopup = new CreateRemindGuidePopup(AppContext.get());
        guidePopup.a = options;
        guidePopup.A();
    }
}
