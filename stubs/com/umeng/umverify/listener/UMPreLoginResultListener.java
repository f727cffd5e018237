// Stand-in for Umeng's com.umeng.umverify.listener.UMPreLoginResultListener (one-click login is a carrier service).
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String json);
}
