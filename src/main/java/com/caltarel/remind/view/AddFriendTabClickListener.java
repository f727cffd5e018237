package com.caltarel.remind.view;

import android.view.View;

/**
 * Selects the second tab of the event tab header and tells its callback.
 */
public final class AddFriendTabClickListener implements View.OnClickListener {
    public final EventTabView view;

    public AddFriendTabClickListener(EventTabView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.selectedIndex = 1;
        view.updateTabStyles(1);
        if (view.selectCallback != null) {
            view.selectCallback.onSelected();
        }
    }
}
