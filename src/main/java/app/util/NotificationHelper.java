/*
 * Posts a high-priority notification that opens, when tapped, either the caller's intent or the
 * current activity. A static counter is shared across calls. Each call cancels the notification
 * under the current id and increments the id, then posts under the new id, unless the caller
 * passes mid, which replaces the counter. Android O and above use a channel with
 * NotificationCompat; older releases build a platform Notification.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.common.AppContext;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.R;

public final class NotificationHelper {
    /**
     * The pending intent's request code is read from this counter before it is incremented.
     */
    public static int notificationId = 1;

    public static void showNotification(final Context context, final String title,
                                        final String content, final int mid, Intent intent) {
        PendingIntent contentIntent = null;
        // With an empty activity stack, a tap opens MainActivity; otherwise it opens the class of
        // the current activity. SINGLE_TOP reuses that activity if it is already on top.
        Intent nextIntent = new Intent(context, AppContext.activityStack.size() == 0 ? MainActivity.class : AppContext.getCurrentActivity().getClass());
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (intent != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // The request code changes as the counter advances. A later call therefore gets its own
        // PendingIntent instead of reusing an earlier one with the same intent.
        contentIntent = PendingIntent.getActivity(context, notificationId, intent == null ? nextIntent : intent,
                PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel is made on first use; making it again changes nothing.
            notificationManager.createNotificationChannel(new NotificationChannel(context.getString(R.string.n_channel_id), context.getString(R.string.default_notification_channel), NotificationManager.IMPORTANCE_HIGH));
            // Without mid, the first call posts id 2 and the next cancels 2 and posts 3, so only
            // the latest counter-based notification stays visible. With a repeated mid, that same
            // id is cancelled and posted again.
            notificationManager.cancel(notificationId);
            notificationId++;
            @SuppressLint("WrongConstant") NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, context.getString(R.string.n_channel_id));
            notificationBuilder.setContentIntent(contentIntent); // content intent
            notificationBuilder.setContentTitle(title); // content title
            // An empty content shows no text line rather than a blank one.
            notificationBuilder.setContentText(TextUtils.isEmpty(content) ? null : content); // content text
            notificationBuilder.setAutoCancel(true); // auto cancel
            // 2 is the maximum priority. On O and above, the channel's IMPORTANCE_HIGH governs how
            // the notification is shown.
            notificationBuilder.setPriority(2); // priority max
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher); // small icon
            notificationBuilder.build();
            // use the caller's id when one is given
            if (mid != -1)
                notificationId = mid;
            Notification notification = notificationBuilder.build();
            notificationManager.notify(notificationId, notification);
        } else {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.cancel(notificationId);
            notificationId++;
            // The context-only Notification.Builder constructor is used on releases before O,
            // which have no channels.
            Notification.Builder builder = new Notification.Builder(context);
            Notification build = builder.setContentIntent(contentIntent)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(2)
                    .build();
            // As in the O branch, a caller-supplied id replaces the counter and is used for this
            // post.
            if (mid != -1)
                notificationId = mid;
            final int notifyId = notificationId;
            // Posts directly, or through the side channel when the notification asks for it.
            notificationManager.notify(notifyId, build);
        }
    }
}
