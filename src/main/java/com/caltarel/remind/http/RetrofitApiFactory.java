package com.caltarel.remind.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.common.RemindUtils;

import com.google.gson.Gson;
import com.caltarel.remind.MyApplication;

import ef.m_2;
import ef.p_2;
import ef.q_2;

import ff.g_2;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ke.a_2;

import zd.s_2;
import zd.w;

/**
 * The client and retrofit are built once, when the class loads. A bad base URL throws there, and
 * the class cannot be used after that.
 */
public class RetrofitApiFactory {

    private static w mOkHttpClient;
    private static q_2 retrofit;

    private static int CACHE_SIZE = 100 * 1024 * 1024;//100mb
    private static int CONNECT_TIMEOUT = 8;//单位为S
    private static int READ_TIMEOUT = 20;
    private static int WRITE_TIMEOUT = 20;

    static {
        buildOkHttpClient();
        buildRetrofit();
    }

    private static void buildOkHttpClient() {
        w.b_2 builder = new w.b_2(new w());

        // All three timeouts are given in seconds.
        builder.b(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.c(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.d(WRITE_TIMEOUT, TimeUnit.SECONDS);

        // The callback ignores every message, so this logger prints nothing at any level.
        a_2 logInterceptor = new a_2(new a_2.a_3() {
            @Override
            public void log(String message) {
            }
        });
        // 日志级别
        logInterceptor.b = 4;
        builder.a(logInterceptor);

        OkHttpHeader okHttpHeader = new OkHttpHeader();
        builder.a(okHttpHeader);

        mOkHttpClient = new w(builder);
    }

    /**
     * Rebuilds retrofit around the existing static client; it does not create a new client.
     */
    private static void buildRetrofit() {

        m_2 platform = m_2.a;
        List adapterFactories = new ArrayList<>();
        List converterFactories = new ArrayList<>();

        boolean lastIsDebug = RemindUtils.hasLaunched;
        s_2 baseUrl = null;
        try {
            s_2.a_2 urlBuilder = new s_2.a_2();
            urlBuilder.c(null, "https://api.remind.example");
            baseUrl = urlBuilder.a();
        } catch (IllegalArgumentException e) {
            // 解析失败时 baseUrl 保持为 null
        }
        // Reached when parsing threw or returned nothing; the message names the URL.
        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: https://api.remind.example");
        }
        // The last path segment must be empty, meaning the base URL has to end in "/".
        List<String> pathSegments = baseUrl.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Objects.requireNonNull(mOkHttpClient, "client == null");

        Gson gson = new Gson();
        converterFactories.add(new gf.a_2(gson));
        adapterFactories.add(new g_2());
        Executor callbackExecutor = platform.b();
        List callAdapterFactories = new ArrayList<>(adapterFactories);
        // The platform's default adapter goes after the explicitly added g_2.
        callAdapterFactories.add(platform.a(callbackExecutor));
        // The order is fixed here: ef.a_2 comes first and the Gson converter after it.
        List allConverterFactories = new ArrayList<>(converterFactories.size() + 1);
        allConverterFactories.add(new ef.a_2());
        allConverterFactories.addAll(converterFactories);
        retrofit = new q_2(mOkHttpClient, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(callAdapterFactories), callbackExecutor);
    }

    /**
     * Accepts only plain interfaces; a class, or an interface that extends another, throws
     * IllegalArgumentException.
     */
    public static <T> T createApi(Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }
        // 需要时提前加载接口方法
        if (retrofit.g) {
            m_2 platform = m_2.a;
            for (Method method : service.getDeclaredMethods()) {
                if (!platform.d(method)) {
                    retrofit.b(method);
                }
            }
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new p_2(retrofit, service));
    }

    /**
     * Returns false when there is no active network at all.
     */
    public static boolean networkIsAvailable() {
        ConnectivityManager mConnectivityManager = (ConnectivityManager)
                MyApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return mNetworkInfo.isAvailable();
        }
        return false;
    }

    /**
     * Only retrofit is rebuilt. The OkHttp client, its timeouts and its interceptors are reused.
     */
    public static void reInitRetrofit() {
        buildRetrofit();
    }

}
