package com.caltarel.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.common.RemindUtils;
import app.util.PrefUtils;
import backend.Server;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a user would, against the stand-in server: starts the server once and points
 * the app at it, follows the activities the app starts, taps views and lets time pass.
 */
public final class AppDriver {
    public static Server server;

    private AppDriver() {
    }

    /** Starts the stand-in server once for the test run and points the app's addresses at it. */
    public static Server server() {
        if (server == null) {
            try {
                server = new Server();
                server.start(0, Server.SOCKET_IO_PORT, Server.WEB_SOCKET_PORT);
                System.clearProperty("remind.port." + Server.SOCKET_IO_PORT);
                System.clearProperty("remind.port." + Server.WEB_SOCKET_PORT);
            } catch (IOException | RuntimeException e) {
                // another sandbox of this run (a test in another graphics mode), or another test
                // run, holds the socket ports: this one gets a server of its own on free ports,
                // which the app is told of by remind.port.<port>
                try (java.net.ServerSocket a = new java.net.ServerSocket(0); java.net.ServerSocket b = new java.net.ServerSocket(0)) {
                    System.setProperty("remind.port." + Server.SOCKET_IO_PORT, String.valueOf(a.getLocalPort()));
                    System.setProperty("remind.port." + Server.WEB_SOCKET_PORT, String.valueOf(b.getLocalPort()));
                } catch (IOException again) {
                    throw new UncheckedIOException(again);
                }
                try {
                    server = new Server();
                    server.start(0, Integer.getInteger("remind.port." + Server.SOCKET_IO_PORT),
                            Integer.getInteger("remind.port." + Server.WEB_SOCKET_PORT));
                } catch (IOException again) {
                    throw new UncheckedIOException(again);
                }
            }
            System.setProperty("remind.server", server.url());
        }
        return server;
    }

    /** Marks the agreement as accepted and the guide as seen, as a first run leaves them. */
    public static void pastFirstRun() {
        Context app = RuntimeEnvironment.getApplication();
        PrefUtils.putBoolean(app, RemindUtils.firstAgreementKey, false);
        PrefUtils.putBoolean(app, RemindUtils.guidePageKey, false);
        // A later start finds the agreement accepted and starts the SDKs at once.
        MyApplication.instance.initSdks();
    }

    /**
     * Signs a phone number in on the server (by SMS code) and keeps the session where the app
     * keeps it after a login, so that the next launch starts signed in. Returns the login data.
     */
    public static JsonObject signIn(String mobile) {
        JsonObject login = account(mobile);
        pastFirstRun();
        Context app = RuntimeEnvironment.getApplication();
        PrefUtils.putString(app, RemindUtils.tokenHeaderKey, login.get("token").getAsString());
        PrefUtils.putString(app, RemindUtils.userInfoKey, login.toString());
        return login;
    }

    /** Signs a phone number in on the server only (another user); returns the login data with its token. */
    public static JsonObject account(String mobile) {
        call("/verification_code", "{\"mobile\":\"" + mobile + "\"}");
        return call("/register_login", "{\"accountType\":1,\"mobilePre\":\"86\",\"mobile\":\""
                + mobile + "\",\"verificationCode\":\"" + Server.lastCode(mobile) + "\"}").getAsJsonObject("data");
    }

    /** Posts JSON to the stand-in server and returns its reply, which must be a success. */
    public static JsonObject call(String path, String json) {
        return call(path, json, null);
    }

    /** The same, as the user whose session token is given (none when null). */
    public static JsonObject call(String path, String json, String token) {
        Request.Builder request = new Request.Builder().url(server().url() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json));
        if (token != null) {
            request.header(Server.TOKEN_HEADER, token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(reply.toString(), "0000", reply.get("reCode").getAsString());
            return reply;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts an activity as the system would and brings it to the resumed state. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        server();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that `from` started last, launched; fails if it started another. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Hands the result that `from` finished with to `opener`, which started it for a result. */
    public static void result(Activity from, Activity opener) {
        shadowOf(opener).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle(500);
    }

    /** Lets the main looper run for the given time, as a user waiting would. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the app run (network replies too) until the condition holds; fails after 10 s. */
    public static void until(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle(100);
        }
        org.junit.Assert.assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text of the latest toast, also of one shown in the app's own toast layout; null if none. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        }
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(toast.getView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof android.widget.TextView) {
                return ((android.widget.TextView) view).getText().toString();
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        return null;
    }

    /** Taps a view, then lets what it posted run. */
    public static void tap(View view) {
        assertNotNull(view);
        // the app drops a tap that comes within half a second of the last one, by the real clock
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
        idle(500);
    }

    /** The first view of that type in the activity's window (popups show there). */
    public static <T extends View> T find(android.app.Activity activity, Class<T> type) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        views.add(activity.getWindow().getDecorView());
        while (!views.isEmpty()) {
            View view = views.poll();
            if (type.isInstance(view)) {
                return type.cast(view);
            }
            for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                views.add(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        return null;
    }

    /** Launches the app and follows it past the splash screen to the main screen. */
    public static com.caltarel.remind.activity.MainActivity start() {
        Activity splash = launch(com.caltarel.remind.activity.SplashActivity.class, new Intent());
        idle(2500);
        com.caltarel.remind.activity.MainActivity main = next(splash, com.caltarel.remind.activity.MainActivity.class);
        idle(1000);
        return main;
    }
}
