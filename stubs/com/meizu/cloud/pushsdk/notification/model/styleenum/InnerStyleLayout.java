// Stand-in for Meizu's com.meizu.cloud.pushsdk.notification.model.styleenum.InnerStyleLayout (a vendor push service can't be had here).
package com.meizu.cloud.pushsdk.notification.model.styleenum;

/**
 * The layout style of a push notification, by its code in the message.
 */
public enum InnerStyleLayout {
    EXPANDABLE_STANDARD(0), EXPANDABLE_TEXT(1), EXPANDABLE_PIC(2);

    private final int code;

    InnerStyleLayout(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
