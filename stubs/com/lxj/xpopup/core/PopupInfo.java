// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (the library is not served by any registry).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

/** The options of one popup, read when it is shown. */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    /** Shown as the plain shadow here: no blur is drawn. */
    public Boolean hasBlurBg = false;
    public View atView;
    public PopupAnimation popupAnimation;
    public Boolean autoOpenSoftInput = false;
    public SimpleCallback xPopupCallback;
    public PopupPosition popupPosition;
    public int offsetX;
    public int offsetY;
    public Boolean enableDrag = true;
    public boolean isCenterHorizontal;
    /** Touches outside the popup reach the screen below. */
    public boolean isClickThrough;
    public boolean isTouchThrough;
    public boolean isDestroyOnDismiss;
    /** 0 means the default dim colour. */
    public int shadowBgColor;
}
