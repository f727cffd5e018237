// Stand-in for XPopup's com.lxj.xpopup.interfaces.SimpleCallback (the library is not served by any registry).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Popup life-cycle callback; subclasses override the events they need. */
public class SimpleCallback {
    public void onShow(BasePopupView popupView) {
    }

    public void onDismiss(BasePopupView popupView) {
    }

    /** A bottom popup was dragged down by value pixels, percent of its height. */
    public void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {
    }
}
