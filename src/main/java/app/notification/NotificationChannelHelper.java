/*
 * Creates the push notification channel and reports whether the system notification manager could
 * be reached.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Objects;

public final class NotificationChannelHelper {
    public static final boolean createChannel(NotificationChannelHelper helper, Context context, String channelName) {
        Objects.requireNonNull(helper);
        if (context == null) {
            return false;
        }
        NotificationManager systemService = (NotificationManager) context.getSystemService("notification");
        if (systemService == null) {
            return false;
        }
        // NotificationChannel needs API 26, and since the id is fixed, repeated calls update the
        // same channel instead of adding new ones.
        systemService.createNotificationChannel(new NotificationChannel("Heytap PUSH", channelName, 3));
        return true;
    }
}
