// Stand-in for Meizu's com.meizu.cloud.pushsdk.platform.message.SubAliasStatus (a vendor push service can't be had here).
package com.meizu.cloud.pushsdk.platform.message;

/**
 * A push-service status report; the code only passes it to the receiver.
 */
public class SubAliasStatus {
}
