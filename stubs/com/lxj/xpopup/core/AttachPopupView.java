// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (the library is not served by any registry).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * A popup placed next to popupInfo.atView: below it, or above it when popupPosition is Top or
 * there is no room below; moved by offsetX and offsetY and kept inside the window.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View impl = getPopupImplView();
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(self);
        int width = impl.getMeasuredWidth();
        int height = impl.getMeasuredHeight();
        int x = Math.max(0, Math.min(at[0] - self[0] + popupInfo.offsetX, getWidth() - width));
        int below = at[1] - self[1] + anchor.getHeight() + popupInfo.offsetY;
        boolean above = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition == null && below + height > getHeight());
        int y = above ? at[1] - self[1] - height - popupInfo.offsetY : below;
        impl.layout(x, y, x + width, y + height);
    }
}
