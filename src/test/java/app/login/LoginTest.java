package app.login;

import static com.caltarel.remind.AppDriver.call;
import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.pastFirstRun;
import static com.caltarel.remind.AppDriver.signIn;
import static com.caltarel.remind.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import app.common.AppContext;
import app.common.RemindUtils;
import app.util.CacheStore;
import app.util.PrefUtils;
import backend.Server;
import com.caltarel.remind.AppDriver;
import com.caltarel.remind.MyApplication;
import com.caltarel.remind.activity.friend.AddFriendActivity;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.caltarel.remind.activity.login.ForgotPasswordActivity;
import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.activity.login.TransparentActivity;
import com.caltarel.remind.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.umverify.UMVerifyHelper;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in, the account and logging out (issue 9). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void freshProcess() {
        RemindUtils.currentLogin = null;
        RemindUtils.hasLaunched = false;
        AppContext.activityStack.clear();
        CacheStore.getInstance(RuntimeEnvironment.getApplication()).remove("AccountHistory");
    }

    @After
    public void noDevices() {
        UMVerifyHelper.setTestPhoneNumber(null);
        IWXAPI.appInstalled = false;
    }

    /** Taps a view as a user would, more than the app's 500 ms double-tap guard after the last tap. */
    private static void press(View view) {
        idle(100);
        AppDriver.tap(view);
    }

    /** Launches the app and follows it past the splash screen. */
    private static MainActivity start() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idle(2500);
        MainActivity main = next(splash, MainActivity.class);
        idle(1000);
        return main;
    }

    /** A4: a stored login is picked up at launch; no login page opens. */
    @Test
    public void aStoredLoginIsRestoredAtLaunch() {
        signIn("13800000001");
        MainActivity main = start();
        assertEquals("13800000001", RemindUtils.currentLogin.getMobile());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A7: the number the one-click service verifies is logged in at launch. */
    @Test
    public void oneClickLoginAtLaunch() {
        UMVerifyHelper.setTestPhoneNumber("13800000005");
        pastFirstRun();
        start();
        until(() -> RemindUtils.currentLogin != null);
        assertEquals("13800000005", RemindUtils.currentLogin.getMobile());
        assertEquals(1, PrefUtils.getInt(RuntimeEnvironment.getApplication(), RemindUtils.lastLoginModeKey));
    }

    /** A46: log out from the Mine tab. */
    @Test
    public void logsOutFromTheMineTab() {
        signIn("13800000007");
        MainActivity main = start();
        press(main.findViewById(2131296877));
        press(main.findViewById(2131297039));
        press(ShadowDialog.getLatestDialog().findViewById(2131296598));
        assertNull(RemindUtils.currentLogin);
        assertNull(PrefUtils.getString(main, RemindUtils.tokenHeaderKey));
    }

    /** A11, C27: a new account is welcomed once; "add friend" opens that page. */
    @Test
    public void aNewAccountIsWelcomedOnce() {
        signIn("13800000009");
        MainActivity main = start();
        press(main.getWindow().getDecorView().findViewById(2131296461));
        idle(600);
        assertEquals(AddFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(false, PrefUtils.getBoolean(main, RemindUtils.firstRegisterWelcomeKey, true));
    }
}
