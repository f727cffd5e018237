/*
 * Full-screen guide overlay. Its onCreate() checks that one RoundLayout and two image views exist,
 * throwing a NullPointerException that names the first one missing. It then attaches a single
 * click listener to the RoundLayout; the two images are only checked, never kept or changed.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.R;

import app.friend2.AddFriendBackClickListener;
import app.view.finder.ViewFinder;

public class FriendFragmentGuidePopup extends FullScreenPopupView {
    public static final int GUIDE_TYPE = 0;

    public FriendFragmentGuidePopup(Activity activity) {
        super(activity);
    }

    @Override
    public int getImplLayoutId() {
        return 2131493235;
    }

    @Override
    public final void onCreate() {
        View containerView = getPopupImplView();
        // i starts at the round layout's ID and advances as each lookup passes, so the exception
        // names the first view not found.
        int i = R.id.mt_round_layout;
        View mtRoundLayout = (RoundLayout) ViewFinder.findChildViewById(containerView, R.id.mt_round_layout);
        if (mtRoundLayout != null) {
            i = 2131296712;
            if ((ImageView) ViewFinder.findChildViewById(containerView, 2131296712) != null) {
                i = 2131296713;
                if ((ImageView) ViewFinder.findChildViewById(containerView, 2131296713) != null) {
                    // This cast throws ClassCastException if the layout's root is not a
                    // RelativeLayout.
                    RelativeLayout rootLayout = (RelativeLayout) containerView;
                    // The listener is constructed with this popup and the value 15; this is the
                    // only click handling set up here.
                    mtRoundLayout.setOnClickListener(new AddFriendBackClickListener(this, 15));
                    return;
                }
            }
        }
        String resourceName = containerView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Overridden with an empty body and no super call, so the superclass's onDismiss() does not run for
     * this popup.
     */
    @Override
    public final void onDismiss() {
    }
}
