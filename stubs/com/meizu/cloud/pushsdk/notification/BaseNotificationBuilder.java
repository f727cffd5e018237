// Stand-in for the Meizu push SDK's notification builder base (a vendor push service can't be had
// here).
package com.meizu.cloud.pushsdk.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meizu.cloud.pushsdk.handler.MessageV3;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Builds the notification for a push message: title, text and tap intent, then lets a subclass
 * add its style (applyStyle) and its custom views (buildNotification).
 */
public abstract class BaseNotificationBuilder {
    public final Context context;
    public final PushNotificationBuilder pushNotificationBuilder;

    public BaseNotificationBuilder(Context context, PushNotificationBuilder pushNotificationBuilder) {
        this.context = context;
        this.pushNotificationBuilder = pushNotificationBuilder;
    }

    public Notification build(MessageV3 message, PendingIntent intent) {
        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(message.getTitle())
                .setContentText(message.getContent())
                .setContentIntent(intent)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setAutoCancel(true);
        applyStyle(builder, message);
        Notification notification = builder.build();
        buildNotification(notification, message, intent);
        return notification;
    }

    public void applyStyle(Notification.Builder builder, MessageV3 message) {
    }

    public void buildNotification(Notification notification, MessageV3 message, PendingIntent intent) {
    }

    /**
     * Downloads an image of the message; null for no address or a failed download.
     */
    public Bitmap loadBitmap(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * True when the build was cancelled (its thread interrupted) while images loaded.
     */
    public boolean shouldSkip() {
        return Thread.currentThread().isInterrupted();
    }
}
