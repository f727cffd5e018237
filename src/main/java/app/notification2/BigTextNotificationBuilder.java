/*
 * Gives push notifications a big-text style. When MinSdkChecker.isSupportNotificationBuild()
 * passes, applyStyle makes the message title the expanded title and its content the expanded text
 * on the Notification.Builder; otherwise the builder is left unchanged.
 */
package app.notification2;

import android.app.Notification;
import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.BaseNotificationBuilder;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public final class BigTextNotificationBuilder extends BaseNotificationBuilder {
    @Override
    public final void applyStyle(Notification.Builder builder, MessageV3 messageV3) {
        if (MinSdkChecker.isSupportNotificationBuild()) {
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
            bigTextStyle.setBigContentTitle(messageV3.getTitle());
            bigTextStyle.bigText(messageV3.getContent());
            builder.setStyle(bigTextStyle);
        }
    }

    /**
     * Both arguments go straight to BaseNotificationBuilder.
     */
    public BigTextNotificationBuilder(Context context, PushNotificationBuilder builder) {
        super(context, builder);
    }
}
