// Stand-in for the WeChat open SDK's WXWebpageObject: a shared link.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
