// Stand-in for the QQ Open SDK's com.tencent.connect.common.BaseApi (QQ sign-in needs the QQ app).
package com.tencent.connect.common;

/**
 * The install channel that QQ requests carry; set before sign-in.
 */
public class BaseApi {
    public static boolean isOEM;
    public static String registerChannel;
    public static String installChannel;
    public static String businessId;
}
