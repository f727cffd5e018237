/*
 * Wraps the view in a wrap-content (-2) PopupWindow and makes the view focusable, so its
 * DismissOnBackKeyListener receives Back and dismisses this holder's popup.
 */
package remind.ui;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupWindowHolder {
    public PopupWindow popupWindow;

    public PopupWindowHolder(View contentView) {
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        PopupWindow popupWindow = new PopupWindow(contentView, -2, -2, true);
        this.popupWindow = popupWindow;
        popupWindow.setFocusable(false);
        this.popupWindow.setOutsideTouchable(false);
        contentView.setOnKeyListener(new DismissOnBackKeyListener(this));
    }
}
