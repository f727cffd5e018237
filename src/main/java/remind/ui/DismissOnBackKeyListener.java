/*
 * Back-key handler for a PopupWindowHolder's content view: keyCode 4 (KEYCODE_BACK) dismisses the
 * holder's popup and consumes the event, and any other key returns false so normal handling
 * continues.
 */
package remind.ui;

import android.view.KeyEvent;
import android.view.View;

public final class DismissOnBackKeyListener implements View.OnKeyListener {
    public final PopupWindowHolder popupHolder;

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v2, int keyCode, KeyEvent event) {
        if (keyCode != 4) {
            return false;
        }
        this.popupHolder.popupWindow.dismiss();
        return true;
    }

    public DismissOnBackKeyListener(PopupWindowHolder popupHolder) {
        this.popupHolder = popupHolder;
    }
}
