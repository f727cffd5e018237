/*
 * Shows a FriendRemindCreateDialog on whichever activity is current when it runs; MainActivity
 * posts it 800 ms after event 84. The dialog's listener keeps this runnable, so the activity and
 * reminder stored here stay reachable through it.
 */
package com.caltarel.remind.activity;

import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.view.dialog.FriendRemindCreateDialog;

import app.common.AppContext;

/**
 * 好友提醒弹窗
 */

public final class FriendRemindRunnable implements Runnable {

    /**
     * Kept as given by MainActivity for event 84; run itself reads only the current activity.
     */
    public final MainActivity activity;
    public final RealmRemindModel model;

    public FriendRemindRunnable(MainActivity activity, RealmRemindModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void run() {
        FriendRemindCreateDialog dialog = new FriendRemindCreateDialog(AppContext.getCurrentActivity());
        dialog.listener = new FriendRemindCreateListener(this);
        dialog.show();
    }
}
