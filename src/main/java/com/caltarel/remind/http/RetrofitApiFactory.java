package com.caltarel.remind.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.common.RemindUtils;

import com.google.gson.Gson;
import com.caltarel.remind.MyApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client and retrofit are built once, when the class loads. A bad base URL throws there, and
 * the class cannot be used after that.
 */
public class RetrofitApiFactory {

    private static OkHttpClient mOkHttpClient;
    private static Retrofit retrofit;

    private static int CACHE_SIZE = 100 * 1024 * 1024;//100mb
    private static int CONNECT_TIMEOUT = 8;//单位为S
    private static int READ_TIMEOUT = 20;
    private static int WRITE_TIMEOUT = 20;

    static {
        buildOkHttpClient();
        buildRetrofit();
    }

    private static void buildOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // All three timeouts are given in seconds.
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);

        // The callback ignores every message, so this logger prints nothing at any level.
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        // 日志级别
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logInterceptor);

        OkHttpHeader okHttpHeader = new OkHttpHeader();
        builder.addInterceptor(okHttpHeader);

        mOkHttpClient = builder.build();
    }

    /**
     * Rebuilds retrofit around the existing static client; it does not create a new client.
     */
    private static void buildRetrofit() {

        // A bad base URL, or one whose path does not end in "/", throws IllegalArgumentException.
        retrofit = new Retrofit.Builder()
                .baseUrl(serverUrl("https://api.remind.example"))
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The server's address: the given one, or the system property remind.server (scheme, host and
     * port, for instance the stand-in backend's backend.Server.url()) in its place.
     */
    public static String serverUrl(String given) {
        return System.getProperty("remind.server", given);
    }

    /**
     * The server's scheme and host (see serverUrl) with another port; the system property
     * remind.port.<port> names the port that stands in for it.
     */
    public static String serverUrl(String given, int port) {
        return serverUrl(given).replaceFirst("(:\\d+)?/*$", ":" + System.getProperty("remind.port." + port, String.valueOf(port)));
    }

    /**
     * Accepts only plain interfaces; a class, or an interface that extends another, throws
     * IllegalArgumentException.
     */
    public static <T> T createApi(Class<T> service) {
        return retrofit.create(service);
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
