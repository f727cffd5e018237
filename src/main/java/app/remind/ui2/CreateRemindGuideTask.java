/*
 * Shows the create-reminder guide popup over the current activity, with a blurred background and
 * no animation, and it cannot be dismissed by the back key or an outside touch; AddRemindFragment
 * posts it 300 ms after initData for new accounts.
 */
package app.remind.ui2;

import app.common.AppContext;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.popup.CreateRemindGuidePopup;
import com.lxj.xpopup.core.PopupInfo;

public final class CreateRemindGuideTask implements Runnable {
    @Override
    public final void run() {
        AppContext.getCurrentActivity();
        PopupInfo options = new PopupInfo();
        options.hasBlurBg = Boolean.TRUE;
        options.isDismissOnBackPressed = Boolean.FALSE;
        options.isDismissOnTouchOutside = Boolean.FALSE;
        options.popupAnimation = PopupAnimation.NoAnimation;
        BasePopupView guidePopup = new CreateRemindGuidePopup(AppContext.getCurrentActivity());
        guidePopup.popupInfo = options;
        guidePopup.show();
    }
}
