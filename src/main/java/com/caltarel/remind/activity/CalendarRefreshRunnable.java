/*
 * Sends the calendar provider-changed broadcast from the current activity; MainActivity posts it
 * five seconds after event 102.
 */
package com.caltarel.remind.activity;

import android.content.Intent;
import android.net.Uri;

import app.common.AppContext;

/**
 * 日历刷新
 */

public final class CalendarRefreshRunnable implements Runnable {
    @Override
    public final void run() {
        Intent intent = new Intent("android.intent.action.PROVIDER_CHANGED");
        intent.setData(Uri.parse("content://com.android.calendar"));
        AppContext.getCurrentActivity().sendBroadcast(intent);
    }
}
