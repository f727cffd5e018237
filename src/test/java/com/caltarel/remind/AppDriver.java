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
            } catch (IOException e) {
                throw new UncheckedIOException(e);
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
    }

    /**
     * Signs a phone number in on the server (by SMS code) and keeps the session where the app
     * keeps it after a login, so that the next launch starts signed in. Returns the login data.
     */
    public static JsonObject signIn(String mobile) {
        call("/verification_code", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject login = call("/register_login", "{\"accountType\":1,\"mobilePre\":\"86\",\"mobile\":\""
                + mobile + "\",\"verificationCode\":\"" + Server.lastCode(mobile) + "\"}").getAsJsonObject("data");
        pastFirstRun();
        Context app = RuntimeEnvironment.getApplication();
        PrefUtils.putString(app, RemindUtils.tokenHeaderKey, login.get("token").getAsString());
        PrefUtils.putString(app, RemindUtils.userInfoKey, login.toString());
        return login;
    }

    /** Posts JSON to the stand-in server and returns its reply, which must be a success. */
    public static JsonObject call(String path, String json) {
        Request request = new Request.Builder().url(server().url() + path)
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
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

    /** Lets the main looper run for the given time, as a user waiting would. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a view, then lets what it posted run. */
    public static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        idle(500);
    }
}
