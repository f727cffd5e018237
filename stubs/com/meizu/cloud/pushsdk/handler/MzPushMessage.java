// Stand-in for Meizu's com.meizu.cloud.pushsdk.handler.MzPushMessage (a vendor push service can't be had here).
package com.meizu.cloud.pushsdk.handler;

/**
 * A push message as the receiver gets it; the code only passes it on.
 */
public class MzPushMessage {
}
