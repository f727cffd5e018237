/*
 * Centered popup on the popup_auto_sound layout whose cancel and confirm views are wired to two
 * click handlers, each built with this popup and a fixed number.
 */
package com.caltarel.remind.popup;

import com.lxj.xpopup.core.CenterPopupView;
import com.caltarel.remind.R;

import app.friend2.AddFriendBackClickListener;
import app.friend2.MultiActionClickListener;

public class LocationShareAutoSoundPopup extends CenterPopupView {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected LocationShareAutoSoundPopup() {
        super(null);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_auto_sound;
    }

    /**
     * Both views must exist in the layout; a null from findViewById makes setOnClickListener throw
     * NullPointerException.
     */
    @Override
    public final void onCreate() {
        findViewById(R.id.cancelClick).setOnClickListener(new AddFriendBackClickListener(this, 16));

        findViewById(R.id.confirmClick).setOnClickListener(new MultiActionClickListener(this, 11));
    }
}
