/*
 * Drives the app's login, session and saved-account flows end to end under Robolectric, with
 * AppDriver helpers posting to a local Server. A test first prepares state on the server and in
 * the preferences with account, signIn, pastFirstRun or saveLoginHistory. start() then follows the
 * splash screen to the main screen, and next() launches whatever activity the previous one
 * started, in the order the app started them. Input goes through press() and the view bindings,
 * and until() polls while the main looper and network replies run. Static login, activity-stack
 * and listener state is reset before each test, and device hooks after it.
 */
package app.login;

import static com.caltarel.remind.AppDriver.start;
import static com.caltarel.remind.AppDriver.call;
import static com.caltarel.remind.AppDriver.find;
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
import app.notify.ChatSocketManager;
import app.notify.RetryingConnection;
import app.security.HashUtils;
import com.caltarel.remind.bean.login.LoginInfo;
import com.google.gson.Gson;
import com.caltarel.remind.activity.login.LastLoginActivity;
import com.caltarel.remind.popup.AccountManagerPopupView;
import com.tencent.tauth.Tencent;
import com.caltarel.remind.popup.BindMobilePopupView;
import com.caltarel.remind.popup.GraphicVerifyPopup;
import com.caltarel.remind.popup.NotCodePopupView;
import com.caltarel.remind.popup.RegisterWelcomePopup;
import com.caltarel.remind.popup.LoginOtherPopupView;
import app.ui.binding.LoginOtherBinding;
import com.google.gson.JsonObject;
import app.util.CacheStore;
import app.util.PrefUtils;
import backend.Server;
import com.caltarel.remind.AppDriver;
import com.caltarel.remind.MyApplication;
import com.caltarel.remind.activity.friend.AddFriendActivity;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.caltarel.remind.activity.login.EmailLoginActivity;
import com.caltarel.remind.activity.login.ForgotPasswordActivity;
import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.activity.login.RealNameActivity;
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

/** Logging in, the account and logging out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Static fields live on between tests that share a Robolectric sandbox, so the previous test's
     * login, launch flag, activity stack and event listeners are cleared here; without this, a
     * stale currentLogin would satisfy the waits for a new login at once.
     */
    @Before
    public void freshProcess() {
        RemindUtils.currentLogin = null;
        RemindUtils.hasLaunched = false;
        AppContext.activityStack.clear();
        app.event.EventBusHelper.listeners.clear();
        // Drops the cached "AccountHistory" entry, so saved entries from an earlier test can't
        // decide which login screen a launch opens.
        CacheStore.getInstance(RuntimeEnvironment.getApplication()).remove("AccountHistory");
    }

    /**
     * Turns off the device hooks some tests set (a one-click number, an installed WeChat, a QQ
     * login result), so a later test sees none of them.
     */
    @After
    public void noDevices() {
        UMVerifyHelper.setTestPhoneNumber(null);
        IWXAPI.appInstalled = false;
        Tencent.setTestLoginResult(null);
    }

    /** Taps a view as a user would, more than the app's 500 ms double-tap guard after the last tap. */
    private static void press(View view) {
        // Gives pending main-looper work 100 ms first; the real half-second wait against the tap
        // guard happens inside AppDriver.tap, which also idles 500 ms after the click.
        idle(100);
        AppDriver.tap(view);
    }

    /** A stored login is picked up at launch; no login page opens. A second launch keeps one message socket. */
    @Test
    public void aStoredLoginIsRestoredAtLaunch() {
        // signIn stores the token and user data in the preferences, so the launch finds a session
        // without showing any screen.
        signIn("13800000001");
        MainActivity main = start();
        assertEquals("13800000001", RemindUtils.currentLogin.getMobile());
        // A null next intent from main is how the test sees that no login page opened.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Waits until the ChatSocketManager singleton's socket reports state 1, the same state the
        // second launch's socket is waited into below.
        until(() -> ChatSocketManager.getInstance().socket.state == 1);
        // Kept to compare with the socket that the second launch produces.
        RetryingConnection first = ChatSocketManager.getInstance().socket;
        start();
        until(() -> ChatSocketManager.getInstance().socket != first && ChatSocketManager.getInstance().socket.state == 1);
        // The first connection must stop accepting frames: its send turns false once the second
        // launch has replaced it, so only one socket stays live.
        until(() -> !first.webSocket.send("{}"));
    }

    /** The number the one-click service verifies is logged in at launch. */
    @Test
    public void oneClickLoginAtLaunch() {
        // The one-click hook hands this number to the app; no signIn is done, so the launch has no
        // stored session and must log in by itself.
        UMVerifyHelper.setTestPhoneNumber("13800000005");
        pastFirstRun();
        start();
        until(() -> RemindUtils.currentLogin != null);
        assertEquals("13800000005", RemindUtils.currentLogin.getMobile());
        // One-click login saves mode 1 under lastLoginModeKey; the other tests expect 2 after an
        // SMS code, 4 after WeChat and 5 after QQ.
        assertEquals(1, PrefUtils.getInt(RuntimeEnvironment.getApplication(), RemindUtils.lastLoginModeKey));
    }

    /** Log out from the Mine tab. */
    @Test
    public void logsOutFromTheMineTab() {
        signIn("13800000007");
        MainActivity main = start();
        // These three ids are pressed in turn: one on the main screen, one on what it shows, then
        // one on the dialog that appears; id 2131296598 is pressed on the dialogs throughout this
        // file to get past them.
        press(main.findViewById(2131296877));
        press(main.findViewById(2131297039));
        press(ShadowDialog.getLatestDialog().findViewById(2131296598));
        assertNull(RemindUtils.currentLogin);
        // Logging out also removes the stored token, so a later launch would start signed out.
        assertNull(PrefUtils.getString(main, RemindUtils.tokenHeaderKey));
    }

    /** A new account is welcomed once; "add friend" opens that page. */
    @Test
    public void aNewAccountIsWelcomedOnce() {
        signIn("13800000009");
        MainActivity main = start();
        // The view is searched from the decor view because popups are shown in the window, as
        // AppDriver.find also assumes.
        press(main.getWindow().getDecorView().findViewById(2131296461));
        // Gives posted work 600 ms of looper time before the started activity is checked.
        idle(600);
        assertEquals(AddFriendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The flag is read with a default of true, so false proves that the app wrote it down and
        // won't welcome this account again.
        assertEquals(false, PrefUtils.getBoolean(main, RemindUtils.firstRegisterWelcomeKey, true));
    }

    /** From the start, a new number asks for a code and logs in with it. */
    @Test
    public void logsInWithTheSmsCode() {
        // There is no signIn here: with no session, the main screen starts PhoneLoginActivity
        // itself, and next() picks it up.
        pastFirstRun();
        MainActivity main = start();
        PhoneLoginActivity login = next(main, PhoneLoginActivity.class);
        // The agreement has to be ticked first; without it, the login button shows tipDialog
        // instead, as the checks test below shows.
        press(login.binding.agreementBinding.agreeImage);
        login.binding.phoneInput.setText("13800000011");
        // For a new number, the login button asks the server for an SMS code and reveals the code
        // entry.
        press(login.binding.loginButton);
        until(() -> login.binding.passwordLayout.getVisibility() == View.VISIBLE);
        // The screen echoes the number grouped 3-4-4 with spaces: 13800000011 becomes 138 0000
        // 0011.
        assertEquals("138 0000 0011", login.binding.phoneLabel.getText().toString());
        // Entering the code alone starts the login; no button is pressed after it.
        login.binding.verCodeInput.setText(Server.lastCode("13800000011"));
        until(() -> RemindUtils.currentLogin != null);
        assertEquals("13800000011", RemindUtils.currentLogin.getMobile());
        assertEquals(2, PrefUtils.getInt(login, RemindUtils.lastLoginModeKey));
        // The new user is welcomed on the main screen, not on the login screen that closes
        until(() -> find(main, RegisterWelcomePopup.class) != null);
    }

    /** Switch to the password mode and log in with the account's password. */
    @Test
    public void logsInWithAPassword() {
        String pwd = "abc12345"; // the app sends it in plain text; the server keeps it hashed as the login sends it
        // Sets a password on the server for a fresh account, using that account's own token, so
        // the app's password login has something to match.
        call("/user/set_pwd", "{\"pwd\":\"" + pwd + "\",\"pwdConfirm\":\"" + pwd + "\"}",
                AppDriver.account("13800000012").get("token").getAsString());
        pastFirstRun();
        PhoneLoginActivity login = next(start(), PhoneLoginActivity.class);
        press(login.binding.agreementBinding.agreeImage);
        // In these tests, wechatButton switches the screen to the number-and-password form
        // (phoneView, passwordInput, submitButton).
        press(login.binding.wechatButton);
        // The number is typed in the spaced form the screen shows; the login still yields the
        // plain 13800000012.
        login.binding.phoneView.setText("138 0000 0012");
        login.binding.passwordInput.setText("abc12345");
        press(login.binding.submitButton);
        until(() -> RemindUtils.currentLogin != null);
        assertEquals("13800000012", RemindUtils.currentLogin.getMobile());
    }

    /** The checks the phone login makes before and after it asks the server. */
    @Test
    public void phoneLoginChecksAgreementNumberAndPassword() {
        pastFirstRun();
        PhoneLoginActivity login = next(start(), PhoneLoginActivity.class);
        // Seven digits, short of the eleven a number needs, and the agreement is not ticked yet.
        login.binding.phoneInput.setText("1380000");
        press(login.binding.loginButton);
        // The agreement is checked before the number, so the first tap only opens tipDialog.
        assertTrue(login.tipDialog.isShowing());
        press(login.tipDialog.findViewById(2131296598));
        // After the dialog view is pressed, this tap gets past the agreement and reaches the
        // length check.
        press(login.binding.loginButton);
        assertEquals("手机号不足11位", AppDriver.lastToast());
        press(login.binding.wechatButton);
        login.binding.phoneView.setText("13800000013");
        // Letters only: the format wants 8 to 20 characters holding both letters and digits.
        login.binding.passwordInput.setText("abcdefgh");
        press(login.binding.submitButton);
        assertEquals("密码格式不正确（8-20位包含字母和数字）", AppDriver.lastToast());
        // A well-formed password for a number that no test here registers; the refusal comes back
        // from the server, so the toast is awaited with until.
        login.binding.passwordInput.setText("abc12345");
        press(login.binding.submitButton);
        until(() -> "账号或密码错误".equals(AppDriver.lastToast()));
        assertNull(RemindUtils.currentLogin);
    }

    /** "forgot password" verifies the number by its code, then sets a new password. */
    @Test
    public void aForgottenPasswordIsResetThenLogsIn() {
        // The reset needs an existing account to act on; account() also leaves its sign-up code on
        // the server.
        AppDriver.account("13800000014");
        pastFirstRun();
        PhoneLoginActivity login = next(start(), PhoneLoginActivity.class);
        press(login.binding.wechatButton);
        // switchModeText, on the password form, opens ForgotPasswordActivity.
        press(login.binding.switchModeText);
        ForgotPasswordActivity forgot = next(login, ForgotPasswordActivity.class);
        forgot.binding.phoneInput.setText("13800000014");
        // Remembered so that the wait below can tell the reset code from the code account() used.
        String signUpCode = Server.lastCode("13800000014");
        press(forgot.binding.codeInput.binding.tvGetCode);
        until(() -> !signUpCode.equals(Server.lastCode("13800000014"))); // the code sent for the reset
        forgot.binding.codeInput.setText(Server.lastCode("13800000014"));
        // The first press of nextButton checks the code; pendingAccount is set once the server
        // accepts it.
        press(forgot.binding.nextButton);
        until(() -> forgot.pendingAccount != null);
        forgot.binding.passwordInput.setText("newpass123");
        forgot.binding.confirmPasswordInput.setText("newpass123");
        // The second press of the same button submits the new password, after which the activity
        // finishes with a toast.
        press(forgot.binding.nextButton);
        until(forgot::isFinishing);
        assertEquals("重置密码成功", AppDriver.lastToast());
        // Proves the new password on the server: the login sends the hash of the password joined
        // with that string resource, and call() fails the test unless reCode is 0000.
        call("/register_login", "{\"accountType\":1,\"mobile\":\"13800000014\",\"pwdEncrypt\":\""
                + HashUtils.hash("newpass123" + forgot.getString(2131820570)) + "\"}");
    }

    /** A session that the server no longer knows ends at launch, with a notice. */
    @Test
    public void anExpiredSessionLogsOut() {
        signIn("13800000015");
        // A token value the server never issued replaces the real one while the stored user data
        // stays, so the app starts signed in until the server answers.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), RemindUtils.tokenHeaderKey, "ended");
        start();
        until(() -> RemindUtils.currentLogin == null);
        assertEquals("登录超时，请重新登录", AppDriver.lastToast());
    }

    /** The session of an account deleted elsewhere ends at launch, and its saved entry goes. */
    @Test
    public void aDeletedAccountLogsOutAndLeavesTheSavedAccounts() {
        JsonObject login = signIn("13800000016");
        CacheStore cache = CacheStore.getInstance(RuntimeEnvironment.getApplication());
        // The login data from signIn is reused as the saved account entry, with mode 2.
        RemindUtils.saveLoginHistory(cache, new Gson().fromJson(login, LoginInfo.class), 2);
        // Deletes the account on the server with its own token, leaving the app's stored session
        // pointing at it.
        call("/user/del", "{}", login.get("token").getAsString());
        start();
        until(() -> RemindUtils.currentLogin == null);
        // After the launch, both the session and the saved entry for the account are gone.
        assertTrue(RemindUtils.loadLoginHistory(cache).isEmpty());
    }

    /** WeChat login from the other-methods popup; a new WeChat user binds a phone number. */
    @Test
    public void weChatLoginOfANewUserBindsAPhone() {
        // Makes the app see WeChat as installed for this test; the @After method turns it off
        // again.
        IWXAPI.appInstalled = true;
        pastFirstRun();
        MainActivity main = start();
        PhoneLoginActivity login = next(main, PhoneLoginActivity.class);
        // bottomText opens the other-methods popup in a TransparentActivity, where find() looks
        // for it.
        press(login.binding.titleBinding.bottomText);
        LoginOtherPopupView other = find(next(login, TransparentActivity.class), LoginOtherPopupView.class);
        press(((LoginOtherBinding) other.binding.content).mode4Icon);
        // Pressing mode4Icon raises tipDialog first; going past it sends the auth request through
        // MyApplication.wxApi.
        press(other.tipDialog.findViewById(2131296598));
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.code = "wx-user-1";
        // The reply carries the state of the last request the app sent, as a WeChat auth reply
        // does, so the app can match it to that request.
        answer.state = ((SendAuth.Req) MyApplication.wxApi.sent.get(MyApplication.wxApi.sent.size() - 1)).state;
        Bundle extras = new Bundle();
        // The reply is packed into intent extras, the way WeChat delivers it to WXEntryActivity.
        answer.toBundle(extras);
        launch(WXEntryActivity.class, new Intent().putExtras(extras));
        // For an unknown WeChat user, the main screen starts a TransparentActivity holding the
        // bind popup.
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        BindMobilePopupView bind = find(next(main, TransparentActivity.class), BindMobilePopupView.class);
        bind.binding.mobile.setText("13800000017");
        press(bind.binding.sms.binding.tvGetCode);
        // Server.lastCode stays null until the app has asked for a code for this number.
        until(() -> Server.lastCode("13800000017") != null);
        bind.binding.sms.setText(Server.lastCode("13800000017"));
        press(bind.binding.next);
        until(() -> RemindUtils.currentLogin != null);
        assertEquals("13800000017", RemindUtils.currentLogin.getMobile());
        assertEquals(4, PrefUtils.getInt(main, RemindUtils.lastLoginModeKey));
    }

    /** A saved QQ account is picked from the account manager and signs in through QQ again. */
    @Test
    public void aSavedQqAccountSignsInAgain() throws Exception {
        JsonObject login = AppDriver.account("13800000018");
        // Binds QQ open id qq-user-1 to the account on the server, then saves the account in the
        // history with mode 5.
        call("/user/bind", "{\"bindType\":2,\"qqOpenId\":\"qq-user-1\"}", login.get("token").getAsString());
        RemindUtils.saveLoginHistory(CacheStore.getInstance(RuntimeEnvironment.getApplication()),
                new Gson().fromJson(login, LoginInfo.class), 5);
        // The QQ hook answers the app's login with access token qq-user-1, the same string that
        // was bound as the open id above.
        Tencent.setTestLoginResult(new org.json.JSONObject().put("access_token", "qq-user-1"));
        pastFirstRun();
        // With a saved account, the launch goes to LastLoginActivity instead of the phone login.
        LastLoginActivity last = next(start(), LastLoginActivity.class);
        // The title bar opens the account manager popup in a TransparentActivity.
        press(last.binding.titleBar.titleRelative);
        AccountManagerPopupView accounts = find(next(last, TransparentActivity.class), AccountManagerPopupView.class);
        // Tapping the only saved row signs in again through QQ, the mode saved for it.
        press(accounts.binding.list.getChildAt(0));
        until(() -> RemindUtils.currentLogin != null);
        assertEquals("13800000018", RemindUtils.currentLogin.getMobile());
        assertEquals(5, PrefUtils.getInt(last, RemindUtils.lastLoginModeKey));
    }

    /** A saved account is deleted in the account manager; the next one is marked and becomes the last login. */
    @Test
    public void aSavedAccountIsDeleted() {
        CacheStore cache = CacheStore.getInstance(RuntimeEnvironment.getApplication());
        // Two saved accounts, both with mode 2.
        RemindUtils.saveLoginHistory(cache, new Gson().fromJson(AppDriver.account("13500000031"), LoginInfo.class), 2);
        RemindUtils.saveLoginHistory(cache, new Gson().fromJson(AppDriver.account("13500000032"), LoginInfo.class), 2);
        pastFirstRun();
        LastLoginActivity last = next(start(), LastLoginActivity.class);
        press(last.binding.titleBar.titleRelative);
        AccountManagerPopupView accounts = find(next(last, TransparentActivity.class), AccountManagerPopupView.class);
        press(accounts.binding.done);
        // Deletes the first row; the delete views are used only after done has been pressed.
        press(accounts.binding.list.getChildAt(0).findViewById(com.caltarel.remind.R.id.delete));
        assertEquals(1, accounts.binding.list.getChildCount());
        // The remaining row shows its last marker, and the history and lastLoginValueKey below
        // both name that account.
        assertEquals(View.VISIBLE, accounts.binding.list.getChildAt(0).findViewById(com.caltarel.remind.R.id.last).getVisibility());
        String left = RemindUtils.loadLoginHistory(cache).get(0).getMobile();
        assertEquals(1, RemindUtils.loadLoginHistory(cache).size());
        assertEquals(left, PrefUtils.getString(last, RemindUtils.lastLoginValueKey));
        // The remaining row was the second when the rows were built; deleting it empties the history.
        press(accounts.binding.list.getChildAt(0).findViewById(com.caltarel.remind.R.id.delete));
        // With both rows deleted, the saved history is empty.
        assertTrue(RemindUtils.loadLoginHistory(cache).isEmpty());
    }

    /** The last-login screen goes on with the last method once the agreement is accepted. */
    @Test
    public void theLastLoginScreenGoesOnWithThePhone() {
        // A single saved account makes the launch open LastLoginActivity.
        RemindUtils.saveLoginHistory(CacheStore.getInstance(RuntimeEnvironment.getApplication()),
                new Gson().fromJson(AppDriver.account("13800000019"), LoginInfo.class), 2);
        pastFirstRun();
        LastLoginActivity last = next(start(), LastLoginActivity.class);
        // Choosing the phone method first raises disagreeDialog; pressing through it goes on to
        // the phone login.
        press((View) last.binding.phoneLayout);
        press(last.disagreeDialog.findViewById(2131296598));
        next(last, PhoneLoginActivity.class);
        // The last-login screen closes behind the phone login.
        assertTrue(last.isFinishing());
    }

    /** From the start, logs in on the e-mail screen with a mailed code; the bind-phone popup follows. */
    private static BindMobilePopupView emailLogin(String address) {
        // The saved phone account only makes the launch land on LastLoginActivity; the e-mail
        // login itself is for the given address.
        RemindUtils.saveLoginHistory(CacheStore.getInstance(RuntimeEnvironment.getApplication()),
                new Gson().fromJson(AppDriver.account("13800000020"), LoginInfo.class), 3);
        pastFirstRun();
        LastLoginActivity last = next(start(), LastLoginActivity.class);
        press((View) last.binding.emailLayout);
        press(last.disagreeDialog.findViewById(2131296598));
        EmailLoginActivity email = next(last, EmailLoginActivity.class);
        email.binding.emailInput.setText(address);
        press(email.binding.codeInput.binding.tvGetCode);
        // The server keeps mailed codes under the address, just as it keeps SMS codes under the
        // number.
        until(() -> Server.lastCode(address) != null);
        email.binding.codeInput.setText(Server.lastCode(address));
        press(email.binding.loginButton);
        // The bind popup opens in the e-mail screen's window once the login succeeds.
        until(() -> find(email, BindMobilePopupView.class) != null);
        return find(email, BindMobilePopupView.class);
    }

    /** From the start, an e-mail account logs in with a mailed code, then binds a phone number. */
    @Test
    public void logsInWithTheEmailCode() {
        BindMobilePopupView bind = emailLogin("a20@example.com");
        bind.binding.mobile.setText("13800000021");
        press(bind.binding.sms.binding.tvGetCode);
        until(() -> Server.lastCode("13800000021") != null);
        bind.binding.sms.setText(Server.lastCode("13800000021"));
        press(bind.binding.next);
        until(() -> RemindUtils.currentLogin != null);
        assertEquals("13800000021", RemindUtils.currentLogin.getMobile());
        // After binding, the session carries both the bound number and the e-mail address.
        assertEquals("a20@example.com", RemindUtils.currentLogin.getEmail());
    }

    /** A number that asked too often gets the picture captcha; its digits send the code. */
    @Test
    public void aPictureCaptchaUnlocksTheSmsCode() {
        // Three code requests for this number, made straight to the server, are enough here for
        // the app's next request to get the picture captcha.
        for (int i = 0; i < 3; i++) {
            call("/verification_code", "{\"mobile\":\"13800000022\"}");
        }
        pastFirstRun();
        PhoneLoginActivity login = next(start(), PhoneLoginActivity.class);
        press(login.binding.agreementBinding.agreeImage);
        login.binding.phoneInput.setText("13800000022");
        press(login.binding.loginButton);
        // Instead of the code entry, the picture captcha popup opens on the login screen.
        until(() -> find(login, GraphicVerifyPopup.class) != null);
        GraphicVerifyPopup captcha = find(login, GraphicVerifyPopup.class);
        // The server keeps the captcha text under "kaptcha:" plus the number, which the test reads
        // as the answer.
        until(() -> Server.lastCode("kaptcha:13800000022") != null);
        // The SMS code from before the captcha is solved, so the wait below can see a fresh one.
        String sms = Server.lastCode("13800000022");
        ((android.widget.EditText) captcha.binding.thirdView).setText(Server.lastCode("kaptcha:13800000022"));
        // Pressing fifthView after the digits are in thirdView sends them.
        press(captcha.binding.fifthView);
        until(() -> !sms.equals(Server.lastCode("13800000022")));
        until(() -> login.binding.passwordLayout.getVisibility() == View.VISIBLE); // the code entry
    }

    /** On the code screen, "收不到验证码" opens its help sheet, and its button closes it. */
    @Test
    public void theNoCodeHelpOpensAndCloses() {
        pastFirstRun();
        PhoneLoginActivity login = next(start(), PhoneLoginActivity.class);
        press(login.binding.agreementBinding.agreeImage);
        login.binding.phoneInput.setText("13800000023");
        // The help link is on the code entry, so that entry is reached first.
        press(login.binding.loginButton);
        until(() -> login.binding.passwordLayout.getVisibility() == View.VISIBLE);
        // notCodeText opens NotCodePopupView in the login screen's window.
        press(login.binding.notCodeText);
        NotCodePopupView help = find(login, NotCodePopupView.class);
        assertTrue(help.isShow());
        press(help.findViewById(com.caltarel.remind.R.id.defaultBack));
        // The popup gets 600 ms of looper time to close before isShow is checked.
        idle(600);
        assertTrue(!help.isShow());
    }

    /** An e-mail account without a phone verifies its real name instead, with the picture code. */
    @Test
    public void anEmailAccountVerifiesItsRealName() {
        BindMobilePopupView bind = emailLogin("a24@example.com");
        // lockTip leads to real-name verification instead of binding a phone.
        press(bind.binding.lockTip);
        // RealNameActivity is started from the activity on top of AppContext's stack, not from the
        // e-mail screen that the helper used.
        RealNameActivity real = next(AppContext.getCurrentActivity(), RealNameActivity.class);
        // Here the picture code is keyed by the account id, not by a number.
        String id = real.loginInfo.getId();
        until(() -> Server.lastCode("kaptcha:" + id) != null);
        ((android.widget.EditText) real.binding.nameInput).setText("张三");
        ((android.widget.EditText) real.binding.idNumberInput).setText("11010119900101123X");
        ((android.widget.EditText) real.binding.captchaInput).setText(Server.lastCode("kaptcha:" + id));
        // Submitting the name, the id number and the picture code completes the login as the
        // e-mail account.
        press(real.binding.submitLayout);
        until(() -> RemindUtils.currentLogin != null);
        assertEquals("a24@example.com", RemindUtils.currentLogin.getEmail());
    }
}
