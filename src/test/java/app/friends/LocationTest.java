package app.friends;

import static com.caltarel.remind.AppDriver.account;
import static com.caltarel.remind.AppDriver.call;
import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.signIn;
import static com.caltarel.remind.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import com.caltarel.remind.activity.location.LocationShareActivity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import app.map.MemberMarker;
import app.map.cluster.ClusterItem;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.caltarel.remind.service.ForegroundService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.caltarel.remind.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map tab (A34-A42) and the stand-in server's location rules. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    static String token(JsonObject login) {
        return login.get("token").getAsString();
    }

    /** Makes the signed-in user and a new account friends; returns the friend's login data. */
    static JsonObject friendOf(JsonObject me, String mobile) {
        JsonObject friend = account(mobile);
        call("/review/apply", "{\"mobile\":\"" + mobile + "\"}", token(me));
        String id = call("/request/audit_list2", "{}", token(friend)).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("reviewId").getAsString();
        call("/review/audit", "{\"id\":\"" + id + "\",\"result\":2}", token(friend));
        return friend;
    }

    /** From the launcher to the map tab, with location granted. */
    static MainActivity mapTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idle(3000);
        MainActivity main = next(splash, MainActivity.class);
        idle(1000);
        tap(main.findViewById(2131296876));
        idle(3000);
        return main;
    }

    static boolean onMap(String userId) {
        for (ClusterItem item : LocationShareFragment.mapController.clusterLayer.items) {
            if (((MemberMarker) item).userId.equals(userId)) return true;
        }
        return false;
    }

    /** The views with an id under a root, in layout order. */
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) found.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** From the map tab: the shares button, then the share's row in the popup. */
    static LocationShareActivity openShare(MainActivity main) {
        tap(main.findViewById(R.id.more_image));
        idle(1000);
        List<View> rows = views(main.getWindow().getDecorView(), 2131296842);
        tap(rows.get(rows.size() - 1));
        LocationShareActivity share = next(main, LocationShareActivity.class);
        idle(2000);
        return share;
    }

    static JsonObject shareOf(JsonObject login, int id) {
        for (com.google.gson.JsonElement e : call("/location/list", "{}", token(login)).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("locationId").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void ownerOpensAShareMovesItsEndAndStopsIt() {
        JsonObject me = signIn("13800000031");
        JsonObject friend = friendOf(me, "13800000032");
        JsonObject msg = call("/location/create", "{\"content\":\"" + friend.get("id").getAsString()
                + "\",\"duration\":60}", token(me)).getAsJsonArray("data").get(0).getAsJsonObject();
        int id = JsonParser.parseString(msg.get("data").getAsString()).getAsJsonObject().get("id").getAsInt();
        LocationShareActivity share = openShare(mapTab());
        assertEquals(id, share.locationId.intValue());
        // The owner's invite button opens the end-time choices: 24 hours from now.
        tap(share.binding.inviteButton);
        tap(views(share.getWindow().getDecorView(), R.id.time2h).get(0));
        idle(1000);
        long end = shareOf(me, id).get("endTime").getAsLong();
        assertTrue(Math.abs(end - System.currentTimeMillis() - 86400000L) < 60000);
        // Stop: the confirm dialog, then the share is over for everyone.
        tap(share.binding.inviteButton);
        tap(views(share.getWindow().getDecorView(), R.id.timeClick).get(0));
        tap(ShadowDialog.getLatestDialog().findViewById(2131296598));
        idle(1000);
        assertEquals(null, shareOf(friend, id));
        assertTrue(share.isFinishing());
    }

    @Test
    public void hiddenFrozenAndBlurredPositions() {
        JsonObject me = account("13800000021");
        JsonObject friend = friendOf(me, "13800000022");
        String id = friend.get("id").getAsString();
        call("/location/upload", "{\"lat\":30.2812,\"lng\":120.1534}", token(friend));
        String ask = "{\"friendId\":\"" + id + "\"}";
        assertEquals(1, call("/location/friend", ask, token(me)).getAsJsonObject("data").get("blackFlag").getAsInt());
        call("/location/set", "{\"vagueList\":[\"" + me.get("id").getAsString() + "\"]}", token(friend));
        JsonObject blurred = call("/location/friend", ask, token(me)).getAsJsonObject("data");
        assertEquals(30.28, blurred.get("lat").getAsDouble(), 1e-9);
        call("/location/set", "{\"freezeList\":[\"" + me.get("id").getAsString() + "\"]}", token(friend));
        assertEquals(4, call("/location/friend", ask, token(me)).getAsJsonObject("data").get("blackFlag").getAsInt());
        call("/location/hole_set", "{\"name\":\"公司\",\"blackLat\":\"30.2812\",\"blackLng\":\"120.1534\"}", token(friend));
        call("/location/set", "{\"freezeList\":[]}", token(friend));
        assertEquals(3, call("/location/friend", ask, token(me)).getAsJsonObject("data").get("blackFlag").getAsInt());
        call("/location/set", "{\"isStealth\":1}", token(friend));
        assertEquals(0, call("/location/friend", ask, token(me)).getAsJsonObject("data").get("blackFlag").getAsInt());
        assertEquals(0, call("/location/download", "{}", token(me)).getAsJsonArray("data").size());
    }
}
