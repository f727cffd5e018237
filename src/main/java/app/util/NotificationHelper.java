package app.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;

import app.common.AppContext;
import com.caltarel.remind.activity.MainActivity;
import com.umeng.umzid.R;

public final class NotificationHelper {
    /**
     * Static counter shared by all calls. It serves as both the notification id and the
     * PendingIntent request code, so successive notifications get distinct pending intents.
     */
    public static int notificationId = 1;

    public static void showNotification(final Context context, final String title,
                                        final String content, final int mid, Intent intent) {
        PendingIntent contentIntent = null;
        // A tap reopens the current top activity's class, or MainActivity when none is tracked. A
        // non-null intent argument takes the place of this one.
        Intent nextIntent = new Intent(context, AppContext.activities.size() == 0 ? MainActivity.class : AppContext.topActivity().getClass());
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (intent != null) {
            // setFlags replaces any flags the caller had set on intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        contentIntent = PendingIntent.getActivity(context, notificationId, intent == null ? nextIntent : intent,
                PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification under the current id is cancelled before the counter advances.
            notificationManager.cancel(notificationId);
            notificationId++;
            @SuppressLint("WrongConstant") z.j_2 notificationBuilder = new z.j_2(context, context.getString(R.string.n_channel_id));
            notificationBuilder.g = contentIntent; // content intent
            notificationBuilder.e(title); // content title
            notificationBuilder.d(TextUtils.isEmpty(content) ? null : content); // content text
            notificationBuilder.c(true); // auto cancel
            notificationBuilder.j = 2; // priority max
            notificationBuilder.t.icon = R.mipmap.ic_launcher; // small icon
            notificationBuilder.a();
            // use the caller's id when one is given
            if (mid != -1)
                notificationId = mid;
            Notification notification = notificationBuilder.a();
            notificationManager.notify(notificationId, notification);
        } else {
            z.n notificationManager = new z.n(context);
            notificationManager.b.cancel(null, notificationId);
            notificationId++;
            Notification.Builder builder = new Notification.Builder(context);
            // Priority 2 is PRIORITY_MAX, the same as in the other branch.
            Notification build = builder.setContentIntent(contentIntent)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(2)
                    .build();
            // A caller id other than -1 replaces the counter, so later calls continue counting
            // from mid.
            if (mid != -1)
                notificationId = mid;
            final int notifyId = notificationId;
            BaseBundle localExtras = build.extras;
            // With the side-channel extra set, the copy posted under notifyId is cancelled after
            // the call below. Otherwise the notification is posted directly.
            boolean useSideChannel = localExtras != null && localExtras.getBoolean(
                    "android.support.useSideChannel");
            if (useSideChannel) {
                // Notify the notification manager that the message is for a 'side channel' notification.
                notificationManager.a(new z.n.a_2(context.getPackageName(), notifyId, build));
                notificationManager.b.cancel(null, notifyId);
            } else notificationManager.b.notify(null, notifyId, build);
        }
    }
}
