// Stand-in for XPopup's com.lxj.xpopup.core.PositionPopupView (the library is not served by any registry).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/**
 * A popup placed at offsetX/offsetY from the window's top left corner, or centred across the
 * window and moved by offsetX when isCenterHorizontal.
 */
public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    int getContentGravity() {
        return Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        getPopupImplView().setTranslationX(popupInfo.offsetX);
        getPopupImplView().setTranslationY(popupInfo.offsetY);
    }
}
