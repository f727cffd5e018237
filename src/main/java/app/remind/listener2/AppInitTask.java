/*
 * Runnable that sets up the push notification channels against MyApplication.instance each time it
 * runs.
 */
package app.remind.listener2;

import app.push2.PushNotificationHelper;
import com.caltarel.remind.MyApplication;

public final class AppInitTask implements Runnable{

    public AppInitTask() {
    }

    @Override
    public void run() {
        PushNotificationHelper.initPushChannels(MyApplication.instance);
    }
}
