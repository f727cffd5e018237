package com.caltarel.remind.view;

import android.view.View;

/**
 * Selects the first tab of the event tab header and tells its callback.
 */
public final class ApproveFriendTabClickListener implements View.OnClickListener {
    public final EventTabView view;

    public ApproveFriendTabClickListener(EventTabView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.selectedIndex = 0;
        view.updateTabStyles(0);
        if (view.selectCallback != null) {
            view.selectCallback.onSelected();
        }
    }
}
