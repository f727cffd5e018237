/*
 * Anchored popup whose onCreate() requires four text views and wraps them with the root in a
 * binding. The class itself sets no text or listeners on them. remindIndex is a public field that
 * onCreate() leaves with the value it already had.
 */
package com.caltarel.remind.popup;

import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.caltarel.remind.view.RoundLinearLayout;

import app.ui.binding.ActivityAllVoteBinding;
import app.view.finder.ViewFinder;

public class FriendDetailRemindAttachPopup extends AttachPopupView {
    protected FriendDetailRemindAttachPopup() {
        super(null);
    }

    public int remindIndex;

    public ActivityAllVoteBinding binding;

    @Override
    public int getImplLayoutId() {
        return 2131493234;
    }


    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        // i tracks the lookup in progress; the four views are required in this order, and the
        // first missing one is named in the exception.
        int i = 2131297612;
        TextView firstView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297612);
        if (firstView != null) {
            i = 2131297614;
            TextView secondView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297614);
            if (secondView != null) {
                i = 2131297623;
                TextView thirdView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297623);
                if (thirdView != null) {
                    i = 2131297660;
                    TextView fourthView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297660);
                    if (fourthView != null) {
                        // The root is cast to RoundLinearLayout, so a root of another type throws
                        // ClassCastException here.
                        binding = new ActivityAllVoteBinding((RoundLinearLayout) popupImplView, firstView, secondView, thirdView, fourthView, 4);
                        remindIndex = remindIndex;
                        return;
                    }
                }
            }
        }
        String resourceName = popupImplView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
