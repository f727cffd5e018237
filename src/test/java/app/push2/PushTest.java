/*
 * Checks how the app gets a push token from the vendor SDK that fits the device brand, stores it
 * with a brand code in the preferences, sends it to the server on a signed-in start, and routes a
 * tapped push. ShadowBuild sets the brand, and each SDK's test hook supplies the token. The guide
 * screen, AppInitTask or the main screen does the registering. push() waits until the server holds
 * a token for the account and then builds a push. Its intentUri is launched into MainActivity,
 * which opens the screen for the push type.
 */
package app.push2;

import static com.caltarel.remind.AppDriver.start;
import static com.caltarel.remind.AppDriver.call;
import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.server;
import static com.caltarel.remind.AppDriver.signIn;
import static com.caltarel.remind.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.Context;
import app.common.RemindUtils;
import app.remind.listener2.AppInitTask;
import app.util.PrefUtils;
import backend.PushApi;
import com.caltarel.remind.AppDriver;
import com.caltarel.remind.activity.GuideActivity;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.activity.friend.NewFriendActivity;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.google.gson.JsonObject;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.aaid.HmsInstanceId;
import com.meizu.cloud.pushsdk.PushManager;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** Push: each vendor's token into the preferences and up to the server; a tapped push opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Clears the static login and zeroes lastClickTime and lastActionTime, so values left by an
     * earlier test in the same sandbox can't affect this one.
     */
    @Before
    public void freshStart() {
        RemindUtils.currentLogin = null;
        RemindUtils.lastClickTime = 0;
        app.util.AppUtils.lastActionTime = 0;
    }

    /**
     * Unsets every vendor hook, so the next test gets a token only from the hook it sets itself.
     */
    @After
    public void noPushService() {
        MiPushClient.setTestRegId(null);
        PushManager.setTestPushId(null);
        HeytapPushManager.setTestRegisterId(null);
        HmsInstanceId.setTestToken(null);
        PushClient.setTestRegId(null);
    }

    /** The push the server sends to the account, once its device token is up there. */
    static PushApi.Push push(JsonObject account, String payload) {
        // send returns null until the server has a device token for the account, that is, until a
        // signed-in start has uploaded it; the call that succeeds is then made once more to return
        // its push.
        until(() -> server().pushes.send(account.get("id").getAsString(), payload) != null);
        return server().pushes.send(account.get("id").getAsString(), payload);
    }

    @Test
    public void theGuideRegistersAndTheNextStartUploadsTheToken() {
        ShadowBuild.setBrand("Xiaomi");
        MiPushClient.setTestRegId("mi-token");
        Context app = RuntimeEnvironment.getApplication();
        // The agreement is accepted but the guide is not marked seen, so after 2 s of looper time
        // the splash opens GuideActivity, which registers for push.
        PrefUtils.putBoolean(app, RemindUtils.firstAgreementKey, false);
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idle(2000);
        next(splash, GuideActivity.class);
        idle(1000);
        assertEquals("mi-token", PrefUtils.getString(app, RemindUtils.pushTokenKey));
        // Xiaomi is stored as brand code 3.
        assertEquals(3, PrefUtils.getIntOrDefault(app, RemindUtils.pushBrandKey, 0));
        JsonObject me = signIn("13800001701");
        // This signed-in start uploads the stored token, which push() then finds on the server.
        start();
        PushApi.Push push = push(me, "{}");
        assertEquals("mi-token", push.token);
        assertEquals(3, push.brand);
    }

    @Test
    public void eachVendorGivesItsTokenAndBrand() {
        Context app = RuntimeEnvironment.getApplication();
        // Brands and codes pair by index: meizu 7, vivo 5, HUAWEI 4, OPPO 6.
        String[] brands = {"meizu", "vivo", "HUAWEI", "OPPO"};
        int[] codes = {7, 5, 4, 6};
        PushManager.setTestPushId("meizu-token");
        PushClient.setTestRegId("vivo-token");
        HmsInstanceId.setTestToken("HUAWEI-token");
        for (int i = 0; i < brands.length; i++) {
            ShadowBuild.setBrand(brands[i]);
            // The OPPO hook answers only in the OPPO round.
            HeytapPushManager.setTestRegisterId(i == 3 ? "OPPO-token" : null);
            // The token is blanked in each round, so the wait sees this round's write and not the
            // last one.
            PrefUtils.putString(app, RemindUtils.pushTokenKey, "");
            new AppInitTask().run();
            String token = brands[i] + "-token";
            int code = codes[i];
            until(() -> token.equals(PrefUtils.getString(app, RemindUtils.pushTokenKey))
                    && code == PrefUtils.getIntOrDefault(app, RemindUtils.pushBrandKey, 0));
        }
        // no service that answers: the stored token stays
        ShadowBuild.setBrand("HUAWEI");
        // With no hook answering for HUAWEI, the token from the OPPO round must survive the run.
        HmsInstanceId.setTestToken(null);
        HeytapPushManager.setTestRegisterId(null);
        new AppInitTask().run();
        idle(500);
        assertEquals("OPPO-token", PrefUtils.getString(app, RemindUtils.pushTokenKey));
    }

    @Test
    public void aTappedFriendRequestPushOpensNewFriends() throws Exception {
        ShadowBuild.setBrand("vivo");
        PushClient.setTestRegId("vivo-token");
        JsonObject me = signIn("13800001702");
        // the main screen registers a second after it opens; the next start sends the token up
        start();
        start();
        JsonObject other = AppDriver.account("13800001703");
        // Another account asks to befriend me by my identifier, so there is a friend request for
        // the push to point at.
        call("/review/apply", "{\"identifier\":\"" + me.get("identifier").getAsString() + "\"}",
                other.get("token").getAsString());
        // Type 1000 is parsed from the intentUri as a tap delivers it; MainActivity then opens
        // NewFriendActivity.
        Intent tap = Intent.parseUri(push(me, "{\"type\":1000}").intentUri, 0);
        MainActivity main = launch(MainActivity.class, tap);
        next(main, NewFriendActivity.class);
        // a push of a type it doesn't know opens nothing
        main = launch(MainActivity.class, Intent.parseUri(push(me, "{\"type\":5000}").intentUri, 0));
        idle(500);
        // After half a second of looper time, no activity has been started.
        assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aTappedChatPushOpensTheChat() throws Exception {
        ShadowBuild.setBrand("meizu");
        PushManager.setTestPushId("meizu-token");
        JsonObject me = signIn("13800001704");
        JsonObject friend = AppDriver.account("13800001705");
        // me asks friend; friend reads the request from its list and audits it with result 2,
        // after which the type 4000 push below opens a chat with friend.
        call("/review/apply", "{\"identifier\":\"" + friend.get("identifier").getAsString() + "\"}",
                me.get("token").getAsString());
        String review = call("/request/audit_list2", "{}", friend.get("token").getAsString()).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("reviewId").getAsString();
        call("/review/audit", "{\"id\":\"" + review + "\",\"result\":2}", friend.get("token").getAsString());
        // AppInitTask registers with the meizu hook before the start that uploads the token.
        new AppInitTask().run();
        start();
        String friendId = friend.get("id").getAsString();
        Intent tap = Intent.parseUri(push(me, "{\"type\":4000,\"data\":{\"friendId\":\"" + friendId + "\"}}").intentUri, 0);
        MainActivity main = launch(MainActivity.class, tap);
        ChatActivity chat = next(main, ChatActivity.class);
        // The chat receives the friend as a FriendInfo extra with the same id.
        assertEquals(friendId, ((FriendInfo) chat.getIntent().getSerializableExtra("FriendInfo")).getFriendId());
        // a chat push from someone who is no friend opens nothing
        String stranger = AppDriver.account("13800001706").get("id").getAsString();
        main = launch(MainActivity.class, Intent.parseUri(push(me, "{\"type\":1002,\"data\":{\"friendId\":\"" + stranger + "\"}}").intentUri, 0));
        idle(500);
        assertNull(org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
    }
}
