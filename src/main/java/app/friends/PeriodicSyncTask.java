/*
 * Timer task that, while the fragment is shown, switches the shared map controller's render mode
 * off once at least 4000 ms have passed since RemindUtils.lastCheckTime.
 */
package app.friends;

import java.util.TimerTask;

import app.common.RemindUtils;

public final class PeriodicSyncTask extends TimerTask {

    public final LocationShareFragment owner;

    public PeriodicSyncTask(LocationShareFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.hidden) {
            long now = System.currentTimeMillis();
            // For example, a lastCheckTime of 10000 and a now of 14000 give 4000, so it fires,
            // while at 13999 it waits.
            if (now - RemindUtils.lastCheckTime >= 4000) {
                // 记为当前时间的两倍，此后的检查不再满足条件
                RemindUtils.lastCheckTime = 2 * System.currentTimeMillis();
                LocationShareFragment.mapController.setRenderMode2(false);
            }
        }
    }
}
