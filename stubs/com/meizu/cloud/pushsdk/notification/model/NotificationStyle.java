// Stand-in for Meizu's com.meizu.cloud.pushsdk.notification.model.NotificationStyle (a vendor push service can't be had here).
package com.meizu.cloud.pushsdk.notification.model;

/**
 * How a push message wants its notification drawn.
 */
public class NotificationStyle {
    private final int innerStyle;
    private final String bannerImageUrl;
    private final String expandableImageUrl;

    public NotificationStyle(int innerStyle, String bannerImageUrl, String expandableImageUrl) {
        this.innerStyle = innerStyle;
        this.bannerImageUrl = bannerImageUrl;
        this.expandableImageUrl = expandableImageUrl;
    }

    public int getInnerStyle() {
        return innerStyle;
    }

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public String getExpandableImageUrl() {
        return expandableImageUrl;
    }
}
