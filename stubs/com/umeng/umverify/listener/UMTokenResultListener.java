// Stand-in for Umeng's com.umeng.umverify.listener.UMTokenResultListener (one-click login is a carrier service).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
