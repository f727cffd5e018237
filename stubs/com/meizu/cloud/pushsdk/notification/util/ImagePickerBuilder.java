// Stand-in for the Meizu push SDK's lookup of its picture-notification resources (a vendor push
// service can't be had here).
package com.meizu.cloud.pushsdk.notification.util;

import android.content.Context;

/**
 * Resource ids of the picture notification layout and its two image views, looked up by name in
 * the app's package; 0 when the app carries no such resource.
 */
public final class ImagePickerBuilder {
    public static int getLayoutId(Context context) {
        return context.getResources().getIdentifier("push_pure_pic_notification", "layout", context.getPackageName());
    }

    public static int getBannerImageId(Context context) {
        return context.getResources().getIdentifier("push_pure_banner_image", "id", context.getPackageName());
    }

    public static int getExpandableImageId(Context context) {
        return context.getResources().getIdentifier("push_pure_expandable_image", "id", context.getPackageName());
    }
}
