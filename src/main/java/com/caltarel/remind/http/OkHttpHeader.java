/*
 * Adds the saved token and language to each outgoing request, reading preferences on every call so
 * a newly stored token applies at once; a missing token is sent as an empty value and a missing
 * language as zh-cn.
 */
package com.caltarel.remind.http;

import app.common.RemindUtils;

import app.util.PrefUtils;

import com.caltarel.remind.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpHeader implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalReuest = chain.request();
        Request.Builder requestBuilder = originalReuest.newBuilder().header(RemindUtils.tokenHeaderKey,
                PrefUtils.getStringOrDefault(MyApplication.instance, RemindUtils.tokenHeaderKey, "")).header(RemindUtils.acceptLanguageHeader, PrefUtils.getStringOrDefault(MyApplication.instance,
                RemindUtils.acceptLanguageHeader, "zh-cn"));
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
