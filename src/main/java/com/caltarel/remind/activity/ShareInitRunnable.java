/*
 * Initializes the push notification channels for the application; MainActivity posts it one second
 * after onCreate.
 */
package com.caltarel.remind.activity;

import com.caltarel.remind.MyApplication;

import app.push2.PushNotificationHelper;

/**
 * 延时初始化
 */

public final class ShareInitRunnable implements Runnable {

    @Override
    public final void run() {
        PushNotificationHelper.initPushChannels(MyApplication.instance);
    }

}
