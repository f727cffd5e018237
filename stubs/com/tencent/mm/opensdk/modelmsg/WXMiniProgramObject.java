// Stand-in for the WeChat open SDK's WXMiniProgramObject: a shared mini-program card.
package com.tencent.mm.opensdk.modelmsg;

import java.util.HashMap;
import java.util.Map;

public class WXMiniProgramObject {
    public String webpageUrl;
    public String userName;
    public String path;
    public int miniprogramType;
    public final Map<String, String> extras = new HashMap<>();

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }
}
