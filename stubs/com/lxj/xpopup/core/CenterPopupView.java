// Stand-in for XPopup's com.lxj.xpopup.core.CenterPopupView (the library is not served by any registry).
package com.lxj.xpopup.core;

import android.content.Context;

/** A popup whose content sits in the middle of the window. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
