package com.caltarel.remind.http;

import app.common.RemindUtils;

import app.util.PrefUtils;

import com.caltarel.remind.MyApplication;

import de.f_2;

import java.io.IOException;

import zd.b0_2;
import zd.t_2;
import zd.z_2;

/**
 * Copies each request and adds the token and language headers. Both are read from preferences on
 * every call, so a changed token applies from the next request. A missing token is sent empty, and
 * a missing language falls back to "zh-cn".
 */
public class OkHttpHeader implements t_2 {

    @Override
    public b0_2 intercept(a_2 chain) throws IOException {
        z_2 originalReuest = ((f_2) chain).f;
        z_2.a_2 requestBuilder = new z_2.a_2(originalReuest).a(RemindUtils.tokenHeaderKey,
                PrefUtils.getString(MyApplication.instance, RemindUtils.tokenHeaderKey, "")).a(RemindUtils.acceptLanguageHeader, PrefUtils.getString(MyApplication.instance,
                RemindUtils.acceptLanguageHeader, "zh-cn"));
        z_2 request = requestBuilder.b();
        return chain.a(request);
    }
}
