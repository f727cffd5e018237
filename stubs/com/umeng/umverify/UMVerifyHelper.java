// Stand-in for Umeng's com.umeng.umverify.UMVerifyHelper (one-click login is a carrier service).
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One-click login for the phone number that a test sets with setTestPhoneNumber, or else the
 * system property umverify.phone. With a number the checks succeed (600024, 600000) and
 * getLoginToken gives code 600000 with the token "umv:" + number, as if the user had accepted the
 * login page at once; without one every step fails with code 600011. Results come on the main
 * thread. No login page is shown: the page settings are only kept.
 */
public final class UMVerifyHelper {
    private static String testPhoneNumber;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener authListener;
    private UMPreLoginResultListener preLoginListener;
    public UMAuthUIControlClickListener uiClickListener;
    public UMAuthUIConfig authUIConfig;
    public final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    public boolean checkedScopeExpanded;
    public boolean returnBackOnClose;

    private UMVerifyHelper(UMTokenResultListener listener) {
        authListener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    /** For tests: the number of the SIM in the device; null returns to the system property. */
    public static void setTestPhoneNumber(String number) {
        testPhoneNumber = number;
    }

    private static String phoneNumber() {
        String number = testPhoneNumber != null ? testPhoneNumber : System.getProperty("umverify.phone");
        return number == null || number.isEmpty() ? null : number;
    }

    private static String json(String code, String msg, String token) {
        try {
            JSONObject object = new JSONObject().put("code", code).put("msg", msg);
            if (token != null) object.put("token", token);
            return object.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void deliver(UMTokenResultListener listener, String successCode, String msg, String token) {
        if (listener == null) return;
        boolean available = phoneNumber() != null;
        String success = json(successCode, msg, token);
        String failure = json("600011", "no phone number for one-click login", null);
        handler.post(() -> {
            if (available) listener.onTokenSuccess(success);
            else listener.onTokenFailed(failure);
        });
    }

    public void checkEnvAvailable(int type) {
        deliver(authListener, "600024", "terminal supports one-click login", null);
    }

    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        preLoginListener = listener;
        boolean available = phoneNumber() != null;
        String failure = json("600011", "no phone number for one-click login", null);
        handler.post(() -> {
            UMPreLoginResultListener l = preLoginListener;
            if (l == null) return;
            if (available) l.onTokenSuccess("test");
            else l.onTokenFailed("test", failure);
        });
    }

    public void getLoginToken(Context context, int timeout) {
        String number = phoneNumber();
        deliver(authListener, "600000", "login token obtained", number == null ? null : "umv:" + number);
    }

    public void releasePreLoginResultListener() {
        preLoginListener = null;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
        checkedScopeExpanded = expand;
    }

    public void closeAuthPageReturnBack(boolean returnBack) {
        returnBackOnClose = returnBack;
    }

    /** No page is shown, so there is none to close. */
    public void quitLoginPage() {
    }
}
