/*
 * Bottom sheet on the popup_not_code layout whose single required view, defaultBack, gets a click
 * handler built with this popup.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.view.RoundLayout;

import app.popup.listeners.DismissNotCodeClickListener;
import app.view.finder.ViewFinder;

public class NotCodePopupView extends BottomPopupView {

    public NotCodePopupView(Activity activity) {
        super(activity);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_not_code;
    }

    /**
     * defaultBack must be present. If it is absent, creation fails with a NullPointerException
     * naming its resource, before any handler is attached.
     */
    @Override
    public final void onCreate() {
        View inflate = getPopupImplView();
        RoundLayout defaultBack = (RoundLayout) ViewFinder.findChildViewById(inflate, R.id.defaultBack);
        if (defaultBack == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.defaultBack);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        RelativeLayout binding = (RelativeLayout) inflate;

        defaultBack.setOnClickListener(new DismissNotCodeClickListener(this));
    }

    /**
     * Does nothing on dismiss; onCreate registers nothing outside the popup's own views.
     */
    @Override
    public final void onDismiss() {

    }
}
