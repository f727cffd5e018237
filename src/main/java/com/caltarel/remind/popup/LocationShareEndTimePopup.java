/*
 * Centered popup on the popup_location_end layout that keeps the caller's SelectListener in a
 * public field and wires four choice views to click handlers. The four handlers come from four
 * different listener classes, and each is built with this popup and its own fixed number.
 */
package com.caltarel.remind.popup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;
import com.caltarel.remind.R;

import app.friend2.ActionClickListener;
import app.friend2.AddFriendBackClickListener;
import app.friend2.MultiActionClickListener;
import app.remind.listener2.DispatchingClickListener;

public class LocationShareEndTimePopup extends CenterPopupView {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public SelectListener listener;
    public LocationShareEndTimePopup(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Told which end-time choice was picked (1 to 4).
     */
    public interface SelectListener {
        void onEndTimeSelected(int option);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_location_end;
    }

    /**
     * Each of the four views must exist in the layout, or setOnClickListener throws
     * NullPointerException. Nothing in this class calls listener directly.
     */
    @Override
    public final void onCreate() {
        findViewById(R.id.time30m).setOnClickListener(new ActionClickListener(this, 19));

        findViewById(R.id.time1h).setOnClickListener(new DispatchingClickListener(this, 18));

        findViewById(R.id.time2h).setOnClickListener(new AddFriendBackClickListener(this, 17));

        findViewById(R.id.timeClick).setOnClickListener(new MultiActionClickListener(this, 12));
    }
}
