/*
 * Starts ForegroundService from the current activity unless there is no activity or the service is
 * already running. It uses startForegroundService from API 26 and startService before that. Any
 * exception thrown while starting is logged and dropped.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.caltarel.remind.service.ForegroundService;

import app.common.AppContext;
import app.log.Logger;
import app.util.AppUtils;

/**
 * Starts the foreground service that keeps location sharing alive, unless it already runs.
 */
public final class ReminderRefreshRunnable implements Runnable {

    @Override
    public final void run() {
        Activity activity = AppContext.getCurrentActivity();
        // Without a current activity there is no context to start the service from, so nothing
        // happens.
        if (activity == null || AppUtils.isServiceRunning(activity, ForegroundService.class.getName())) {
            return;
        }
        try {
            Intent intent = new Intent(activity, ForegroundService.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 26, a service started this way must call startForeground itself within a
            // short time.
            if (Build.VERSION.SDK_INT >= 26) {
                activity.startForegroundService(intent);
            } else {
                activity.startService(intent);
            }
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }
}
