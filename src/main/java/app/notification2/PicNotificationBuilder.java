/*
 * Replaces a push notification's views with image layouts built from the message's notification
 * style. buildNotification loads the banner image first, and only continues when a bitmap comes
 * back and shouldSkip() is false. It then sets the compact view to show the banner and hide the
 * expandable image. For the EXPANDABLE_PIC inner style it loads a second image into an expanded
 * view with the opposite visibility. For advertisement messages that carry an install package, it
 * also shows a close view wired to the given PendingIntent.
 */
package app.notification2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.notification.model.styleenum.InnerStyleLayout;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

import com.meizu.cloud.pushsdk.notification.BaseNotificationBuilder;
import com.meizu.cloud.pushsdk.notification.util.ImagePickerBuilder;

public final class PicNotificationBuilder extends BaseNotificationBuilder {
    @Override
    public final void buildNotification(Notification notification, MessageV3 messageV3, PendingIntent intent) {
        //无图不展示
        if (MinSdkChecker.isSupportNotificationBuild()) {
            Bitmap imageBitmap = this.loadBitmap(messageV3.getNotificationStyle().getBannerImageUrl());
            // Returning here leaves the notification's existing views untouched.
            if (shouldSkip() || imageBitmap == null) {
                return;
            }
            final RemoteViews notificationRemoteViews = new RemoteViews(this.context.getPackageName(), ImagePickerBuilder.getLayoutId(this.context));
            notificationRemoteViews.setImageViewBitmap(ImagePickerBuilder.getBannerImageId(this.context), imageBitmap);
            notificationRemoteViews.setViewVisibility(ImagePickerBuilder.getExpandableImageId(this.context), View.GONE);
            notificationRemoteViews.setViewVisibility(ImagePickerBuilder.getBannerImageId(this.context), View.VISIBLE);
            notification.contentView = notificationRemoteViews;
            //增加大视图
            if (messageV3.getNotificationStyle().getInnerStyle() == InnerStyleLayout.EXPANDABLE_PIC.getCode()) {
                Bitmap expandableBitmap = this.loadBitmap(messageV3.getNotificationStyle().getExpandableImageUrl());
                // A return here keeps the banner view already placed on contentView, so the
                // notification still shows the compact image but gets no expanded one.
                if (shouldSkip() || expandableBitmap == null) {
                    return;
                }
                final RemoteViews bigRemoteViews = new RemoteViews(this.context.getPackageName(), ImagePickerBuilder.getLayoutId(this.context));
                bigRemoteViews.setImageViewBitmap(ImagePickerBuilder.getExpandableImageId(this.context), expandableBitmap);
                bigRemoteViews.setViewVisibility(ImagePickerBuilder.getExpandableImageId(this.context), View.VISIBLE);
                bigRemoteViews.setViewVisibility(ImagePickerBuilder.getBannerImageId(this.context), View.GONE);
                notification.bigContentView = bigRemoteViews;
                // Both conditions must hold: a null advertisement option or an empty install
                // package leaves the close view at its layout default.
                if (messageV3.getAdvertisementOption() != null && !TextUtils.isEmpty(messageV3.getAdvertisementOption().getAdInstallPackage())) {
                    // The close view is looked up by resource name in the app's own package, so
                    // the visibility call and the click call resolve the same id.
                    bigRemoteViews.setViewVisibility(this.context.getResources().getIdentifier("push_pure_close", "id", this.context.getPackageName()), View.VISIBLE);
                    bigRemoteViews.setOnClickPendingIntent(this.context.getResources().getIdentifier("push_pure_close", "id", this.context.getPackageName()), intent);
                }
            }
        }
    }

    public PicNotificationBuilder(Context context, PushNotificationBuilder builder) {
        super(context, builder);
    }
}
