// Stand-in for the WeChat open SDK's IWXAPI: the WeChat app can't be had here, so requests are
// kept in order for whoever plays WeChat's part (a test), and the app counts as installed only
// when that part says so.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import java.util.ArrayList;
import java.util.List;

public class IWXAPI {
    public static boolean appInstalled;
    public final String appId;
    public final List<BaseReq> sent = new ArrayList<>();
    public boolean registered;

    IWXAPI(String appId) {
        this.appId = appId;
    }

    public boolean registerApp(String appId) {
        registered = this.appId.equals(appId);
        return registered;
    }

    public boolean isWXAppInstalled() {
        return appInstalled;
    }

    public boolean sendReq(BaseReq req) {
        if (!registered || !appInstalled) {
            return false;
        }
        sent.add(req);
        return true;
    }

    /** Hands the answer that opened the app's callback activity (its intent's extras) to the handler. */
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || extras.getInt("_wxapi_command_type") != SendAuth.Resp.TYPE) {
            return false;
        }
        handler.onResp(new SendAuth.Resp(extras));
        return true;
    }
}
