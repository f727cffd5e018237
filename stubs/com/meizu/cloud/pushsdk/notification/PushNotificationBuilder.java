// Stand-in for Meizu's com.meizu.cloud.pushsdk.notification.PushNotificationBuilder (a vendor push service can't be had here).
package com.meizu.cloud.pushsdk.notification;

/**
 * The notification settings that the push receiver hands to the notification builders; the code
 * only passes it on.
 */
public class PushNotificationBuilder {
}
