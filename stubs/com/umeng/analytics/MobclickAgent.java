// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (an analytics service; nothing is sent).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the page and session events that the app reports, in order, for tests to read; it
 * sends nothing.
 */
public final class MobclickAgent {
    public static final List<String> events = new ArrayList<>();

    private static void record(String event) {
        events.add(event);
        Log.d("MobclickAgent", event);
    }

    public static void onPageStart(String page) {
        record("pageStart " + page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd " + page);
    }

    public static void onResume(Context context) {
        record("resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        record("pause " + context.getClass().getSimpleName());
    }

    public static void onKillProcess(Context context) {
        record("killProcess");
    }
}
