/*
 * Holds the FriendRemindRunnable that showed the friend-remind dialog; that runnable creates one
 * listener per dialog it shows.
 */
package com.caltarel.remind.activity;

import com.caltarel.remind.view.dialog.FriendRemindCreateDialog;

/**
 * 好友提醒弹窗监听
 */
public final class FriendRemindCreateListener implements FriendRemindCreateDialog.FriendRemindListener {

    public final FriendRemindRunnable runnable;

    public FriendRemindCreateListener(FriendRemindRunnable runnable) {
        this.runnable = runnable;
    }
}
