/*
 * Attached popup with three tappable views. onCreate gives each view its own click listener, built
 * with this popup and a code (20, 19 and 13), and those listener types decide what a tap does. The
 * caller's OnUrgencyListener is kept in a public field.
 */
package com.caltarel.remind.popup;

import android.content.Context;

import com.lxj.xpopup.core.AttachPopupView;
import com.caltarel.remind.R;

import app.friend2.AddFriendBackClickListener;
import app.friend2.MultiActionClickListener;
import app.remind.listener2.DispatchingClickListener;

/**
 * 紧急提醒对话框
 */
public class UrgencyPopup extends AttachPopupView {
    public static final int NONE = 0;
    public OnUrgencyListener listener;

    public UrgencyPopup(Context context, OnUrgencyListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493251;
    }

    @Override
    public final void onCreate() {
        // findViewById returns null for a view absent from the layout, and calling
        // setOnClickListener on null throws NullPointerException. So all three views must exist.
        findViewById(R.id.view1).setOnClickListener(new DispatchingClickListener(this, 20));
        findViewById(R.id.view2).setOnClickListener(new MultiActionClickListener(this, 19));
        findViewById(R.id.view3).setOnClickListener(new AddFriendBackClickListener(this, 13));
    }

    /**
     * 紧急状态监听
     */
    public interface OnUrgencyListener {
        void onRepeatChanged(int i);
    }
}
