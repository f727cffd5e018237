/*
 * Shows a share notice as a tip dialog with a single confirm button, using the notice's message as
 * its text. MainActivity runs it on the UI thread for event 39, but only while the notice's share
 * id is still a key in RemindUtils.pendingTips.
 */
package com.caltarel.remind.activity;

import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.bean.event.NoticeMessage;
import com.caltarel.remind.view.dialog.CommonTipDialog;

import app.common.AppContext;
import app.common.RemindUtils;

/**
 * 分享通知
 */

public final class FriendShareNoticeRunnable implements Runnable {

    private final NoticeMessage notice;

    public FriendShareNoticeRunnable(NoticeMessage notice) {
        this.notice = notice;
    }

    @Override
    public final void run() {
        AppContext.getCurrentActivity().showTipDialog("提示", notice.getMsg(), "知道了", "", new CommonTipDialog.ActionListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // If LocationShareActivity is in front, the top of AppContext.activityStack is
                // popped and finished, then the tip is removed under the share id string, the same
                // key event 39 checks, so this notice is not offered again.
                if (AppContext.getCurrentActivity().getClass() == LocationShareActivity.class) {
                    AppContext.activityStack.pop().finish();
                }
                RemindUtils.removeTip(String.valueOf(notice.getData().getShareId()));
            }

        });
    }
}
