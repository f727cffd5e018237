/*
 * Robolectric tests that drive the app from launch through the map tab and the location-share
 * screens, while calling the backend's HTTP endpoints directly to make accounts, friendships,
 * shares and privacy settings and to check what it stored. Helpers cover the common paths:
 * friendOf links two accounts, mapTab and openMapTab reach the map, and openShare and locate reach
 * a share or a friend's card. Many checks go through AppDriver.until, as results from map
 * clustering, sockets and the backend arrive asynchronously.
 */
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
import com.caltarel.remind.activity.location.LocationSearchFriendActivity;
import com.caltarel.remind.activity.location.LocationShareActivity;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import app.map.MemberMarker;
import app.map.cluster.ClusterItem;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.popup.NoticeMessagePopup;
import com.caltarel.remind.service.ForegroundService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.caltarel.remind.AppDriver;
import com.caltarel.remind.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map tab and the stand-in server's location rules. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    /** Each test starts the app afresh: screens of an earlier test no longer listen or stand. */
    @org.junit.After
    public void tearDown() {
        app.event.EventBusHelper.listeners.clear();
        app.common.AppContext.activityStack.clear();
        // Setting the injected location and place results back to null means a test that never
        // sets them does not inherit another test's values.
        AMapLocationClient.setTestLocation(null);
        com.amap.api.services.help.Inputtips.testPlaces = null;
    }

    static String token(JsonObject login) {
        // Every login object from account or signIn carries the session token under "token", and
        // each call passes it as the caller's identity.
        return login.get("token").getAsString();
    }

    /** Makes the signed-in user and a new account friends; returns the friend's login data. */
    public static JsonObject friendOf(JsonObject me, String mobile) {
        // The friend's account is made first; the signed-in user applies by mobile, the friend
        // takes the reviewId of the first entry in its pending list and audits it with result 2,
        // after which the two are friends for every later call. get(0) relies on the new account
        // having only this one request.
        JsonObject friend = account(mobile);
        call("/review/apply", "{\"mobile\":\"" + mobile + "\"}", token(me));
        String id = call("/request/audit_list2", "{}", token(friend)).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("reviewId").getAsString();
        call("/review/audit", "{\"id\":\"" + id + "\",\"result\":2}", token(friend));
        return friend;
    }

    /** From the launcher to the map tab, with location granted. */
    static MainActivity mapTab() {
        // Granting fine and coarse location before launch lets the map tab open without the
        // permission sheet; openMapTab alone is used where a test wants that sheet.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return openMapTab();
    }

    static MainActivity openMapTab() {
        // The waits give the splash time to move on to MainActivity, and the map time to load
        // after its tab is tapped.
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idle(3000);
        MainActivity main = next(splash, MainActivity.class);
        idle(1000);
        tap(main.findViewById(2131296876));
        idle(3000);
        return main;
    }

    static boolean onMap(String userId) {
        try {
            for (ClusterItem item : LocationShareFragment.mapController.clusterLayer.items) {
                // The cast assumes every clustered item is a MemberMarker; a matching userId means
                // that member's marker is on the map.
                if (((MemberMarker) item).userId.equals(userId)) return true;
            }
        } catch (java.util.ConcurrentModificationException regrouping) {
            // the cluster thread changed the items meanwhile: the caller asks again
        }
        return false;
    }

    /** The views with an id under a root, in layout order. */
    static List<View> views(View root, int id) {
        // Depth-first with each view before its children, so for nested matches the outer view
        // comes first; an empty list means no match.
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
        ViewGroup content = main.findViewById(android.R.id.content);
        // Once shown, the popup is the newest child of the content frame, so the wait checks the
        // type of the last child.
        AppDriver.until(() -> content.getChildAt(content.getChildCount() - 1)
                instanceof com.caltarel.remind.popup.LocationShareSelectPopup);
        List<View> rows = views(content.getChildAt(content.getChildCount() - 1), 2131296842);
        // Each test that calls this has made a single share, so the last matching row is that
        // share.
        tap(rows.get(rows.size() - 1));
        LocationShareActivity share = next(main, LocationShareActivity.class);
        idle(2000);
        return share;
    }

    static JsonObject shareOf(JsonObject login, int id) {
        // Reads the user's share list from the backend and picks the entry with the given
        // locationId; null means this user no longer has the share, which the stop and leave tests
        // assert.
        for (com.google.gson.JsonElement e : call("/location/list", "{}", token(login)).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("locationId").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void ownerOpensAShareMovesItsEndAndStopsIt() {
        JsonObject me = signIn("13800000031");
        JsonObject friend = friendOf(me, "13800000032");
        // The create reply is a message whose data field is itself a JSON string, and parsing that
        // string gives the new share's id.
        JsonObject msg = call("/location/create", "{\"content\":\"" + friend.get("id").getAsString()
                + "\",\"duration\":60}", token(me)).getAsJsonArray("data").get(0).getAsJsonObject();
        int id = JsonParser.parseString(msg.get("data").getAsString()).getAsJsonObject().get("id").getAsInt();
        LocationShareActivity share = openShare(mapTab());
        // With a single share, the popup row opens it, so the screen's locationId must equal the
        // id just made.
        assertEquals(id, share.locationId.intValue());
        // The owner's invite button opens the end-time choices: 24 hours from now.
        tap(share.binding.inviteButton);
        tap(views(share.getWindow().getDecorView(), R.id.time2h).get(0));
        idle(1000);
        long end = shareOf(me, id).get("endTime").getAsLong();
        // 86400000 ms is 24 hours, and the minute of slack covers the time between the tap and
        // reading the end back from the backend.
        assertTrue(Math.abs(end - System.currentTimeMillis() - 86400000L) < 60000);
        // Stop: the confirm dialog, then the share is over for everyone.
        tap(share.binding.inviteButton);
        tap(views(share.getWindow().getDecorView(), R.id.timeClick).get(0));
        // The latest dialog is the confirmation raised by the stop option, and the view with that
        // fixed id confirms it.
        tap(ShadowDialog.getLatestDialog().findViewById(2131296598));
        AppDriver.until(share::isFinishing);
        // Stopping removes the share from the friend's list as well, not only from the owner's.
        assertEquals(null, shareOf(friend, id));
    }

    @Test
    public void hiddenFrozenAndBlurredPositions() {
        JsonObject me = account("13800000021");
        JsonObject friend = friendOf(me, "13800000022");
        String id = friend.get("id").getAsString();
        call("/location/upload", "{\"lat\":30.2812,\"lng\":120.1534}", token(friend));
        String ask = "{\"friendId\":\"" + id + "\"}";
        // With no settings, blackFlag reads 1; each setting below changes it: the freeze list
        // gives 4, a zone at the friend's exact position with the freeze list emptied gives 3, and
        // stealth gives 0.
        assertEquals(1, call("/location/friend", ask, token(me)).getAsJsonObject("data").get("blackFlag").getAsInt());
        call("/location/set", "{\"vagueList\":[\"" + me.get("id").getAsString() + "\"]}", token(friend));
        JsonObject blurred = call("/location/friend", ask, token(me)).getAsJsonObject("data");
        assertEquals(30.28, blurred.get("lat").getAsDouble(), 1e-9);
        call("/location/set", "{\"freezeList\":[\"" + me.get("id").getAsString() + "\"]}", token(friend));
        assertEquals(4, call("/location/friend", ask, token(me)).getAsJsonObject("data").get("blackFlag").getAsInt());
        // The zone sits on the same point as the uploaded position, so the friend is inside it
        // once the freeze list is emptied.
        call("/location/hole_set", "{\"name\":\"公司\",\"blackLat\":\"30.2812\",\"blackLng\":\"120.1534\"}", token(friend));
        call("/location/set", "{\"freezeList\":[]}", token(friend));
        assertEquals(3, call("/location/friend", ask, token(me)).getAsJsonObject("data").get("blackFlag").getAsInt());
        call("/location/set", "{\"isStealth\":1}", token(friend));
        assertEquals(0, call("/location/friend", ask, token(me)).getAsJsonObject("data").get("blackFlag").getAsInt());
        // With stealth on, my download list has no entries at all.
        assertEquals(0, call("/location/download", "{}", token(me)).getAsJsonArray("data").size());
    }

    /**
     * Builds a fix with only latitude and longitude set, for AMapLocationClient.setTestLocation.
     */
    static AMapLocation at(double lat, double lng) {
        AMapLocation here = new AMapLocation("test");
        here.setLatitude(lat);
        here.setLongitude(lng);
        return here;
    }

    @Test
    public void grantingLocationStartsTheServiceAndTheMapShowsFriendsAndZones() {
        JsonObject me = signIn("13800000041");
        JsonObject friend = friendOf(me, "13800000042");
        call("/location/upload", "{\"lat\":30.2812,\"lng\":120.1534}", token(friend));
        // A zone of my own is set so that the map has exactly one circle to draw at the end.
        call("/location/hole_set", "{\"name\":\"家\",\"blackLat\":\"30.25\",\"blackLng\":\"120.12\"}", token(me));
        AMapLocationClient.setTestLocation(at(30.2741, 120.1551));
        // openMapTab rather than mapTab, so the app starts without location permission.
        MainActivity main = openMapTab();
        // Without permission: the sheet and the request popup; the user allows in the system dialog.
        assertEquals(View.VISIBLE, main.findViewById(R.id.sheet_layout).getVisibility());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(views(main.getWindow().getDecorView(), 2131296497).get(0));
        assertEquals(View.GONE, main.findViewById(R.id.sheet_layout).getVisibility());
        // Robolectric only records started services, so the test takes the recorded intent and
        // runs ForegroundService itself with create and startCommand.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1);
        idle(1000);
        // My position appearing in the friend's download list shows the service uploaded the test
        // fix.
        AppDriver.until(() -> call("/location/download", "{}", token(friend)).getAsJsonArray("data").size() == 1);
        // The background-run dialog walks its steps; the last one closes it for good.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        while (dialog.isShowing()) tap(dialog.findViewById(2131296535));
        AppDriver.until(() -> onMap(friend.get("id").getAsString()));
        // The one circle is the zone set for me above.
        assertEquals(1, LocationShareFragment.mapController.aMap.circles.size());
    }

    static androidx.recyclerview.widget.RecyclerView laidOut(View view) {
        // Measuring and laying out at 1000 by 2000 makes the RecyclerView create its row children
        // so getChildAt can find them; the cast fails for any other view.
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        return (androidx.recyclerview.widget.RecyclerView) view;
    }

    /** In the contact picker: ticks a friend's row and confirms. */
    public static void pick(SelectContactActivity picker, JsonObject friend) {
        laidOut(picker.binding.recyclerView);
        // Child i is taken to be adapter row i, which holds only while all rows fit in the 2000 px
        // layout; every row for the friend is tapped before the bottom confirm.
        for (int i = 0; i < picker.adapter.getData().size(); i++) {
            com.caltarel.remind.bean.friend.FriendItem item = picker.adapter.getData().get(i);
            if (item.friend != null && item.friend.getFriendId().equals(friend.get("id").getAsString())) {
                tap(picker.binding.recyclerView.getChildAt(i));
            }
        }
        tap(picker.binding.bottomSelectView.binding.shadowLayout);
        idle(1000);
    }

    @Test
    public void startsADayLongShareWithAChosenFriend() {
        JsonObject me = signIn("13800000051");
        JsonObject friend = friendOf(me, "13800000052");
        MainActivity main = mapTab();
        // No shares yet: the shares button opens the contact picker.
        tap(main.findViewById(R.id.more_image));
        // Waiting for a started activity rather than a popup shows that with no shares the button
        // goes straight to the contact picker.
        AppDriver.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        pick(next(main, SelectContactActivity.class), friend);
        AppDriver.until(() -> call("/location/list", "{}", token(friend)).getAsJsonArray("data").size() == 1);
        JsonObject share = call("/location/list", "{}", token(me)).getAsJsonArray("data").get(0).getAsJsonObject();
        // 24 * 60 is 1440, so a share made this way is a day long, counted in minutes.
        assertEquals(24 * 60, share.get("duration").getAsInt());
    }

    @Test
    public void ownerInvitesAFriendAndShortensTheShare() {
        JsonObject me = signIn("13800000061");
        JsonObject friend = friendOf(me, "13800000062");
        JsonObject other = friendOf(me, "13800000063");
        JsonObject msg = call("/location/create", "{\"content\":\"" + friend.get("id").getAsString()
                + "\",\"duration\":60}", token(me)).getAsJsonArray("data").get(0).getAsJsonObject();
        int id = JsonParser.parseString(msg.get("data").getAsString()).getAsJsonObject().get("id").getAsInt();
        LocationShareActivity share = openShare(mapTab());
        // remindButton opens the contact picker, and the picked friend then shows up on the
        // backend as having the same share.
        tap(share.binding.remindButton);
        pick(next(share, SelectContactActivity.class), other);
        AppDriver.until(() -> shareOf(other, id) != null);
        // The owner: 2 hours from now.
        tap(share.binding.inviteButton);
        tap(views(share.getWindow().getDecorView(), R.id.time30m).get(0));
        idle(1000);
        long end = shareOf(me, id).get("endTime").getAsLong();
        // 7200000 ms is 2 hours, within a minute of the tap.
        assertTrue(Math.abs(end - System.currentTimeMillis() - 7200000L) < 60000);
    }

    /** A share that owner starts with member, who joins it; returns its id. */
    static int sharedWith(JsonObject owner, JsonObject member) {
        // The create reply's data string holds the share's id, as in the tests above; the member
        // then joins by that id, so both are in the share.
        int id = JsonParser.parseString(call("/location/create", "{\"content\":\"" + member.get("id").getAsString()
                + "\",\"duration\":60}", token(owner)).getAsJsonArray("data").get(0).getAsJsonObject()
                .get("data").getAsString()).getAsJsonObject().get("id").getAsInt();
        call("/location/join", "{\"locationId\":" + id + "}", token(member));
        return id;
    }

    @Test
    public void aMemberLeavesAShare() {
        JsonObject me = signIn("13800000071");
        JsonObject owner = friendOf(me, "13800000072");
        int id = sharedWith(owner, me);
        LocationShareActivity share = openShare(mapTab());
        assertEquals(id, share.locationId.intValue());
        // A member's button asks to leave.
        tap(share.binding.inviteButton);
        tap(ShadowDialog.getLatestDialog().findViewById(2131296598));
        AppDriver.until(share::isFinishing);
        // After leaving, the share is gone from my list.
        assertEquals(null, shareOf(me, id));
    }

    @Test
    public void voicesSentToAShareArePlayedOneAfterAnother() {
        JsonObject me = signIn("13800000123");
        JsonObject friend = friendOf(me, "13800000124");
        int id = sharedWith(me, friend);
        LocationShareActivity share = openShare(mapTab());
        // Two audio addresses on the backend; each is registered with ShadowMediaPlayer as 2000 ms
        // long so its playback ends on its own, and the friend then sends it to the share.
        String[] voices = {AppDriver.server().url() + "/file/interphone/1.m4a", AppDriver.server().url() + "/file/interphone/2.m4a"};
        for (String voice : voices) {
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(voice),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
            call("/location/sound", "{\"locationId\":" + id + ",\"sound\":\"" + voice + "\"}", token(friend));
        }
        com.caltarel.remind.http.SoundPlayerManager player = com.caltarel.remind.http.SoundPlayerManager.getInstance();
        AppDriver.until(() -> player.getCurrentPlayingData() != null);
        // The first voice sent plays first.
        assertEquals(voices[0], player.getCurrentPlayingData().getSound());
        AppDriver.until(() -> share.binding.shareStatusText.getText().toString().endsWith("正在讲话"));
        // The second starts only after the first, nothing plays once both are done, and the status
        // text then falls back to the member count.
        AppDriver.until(() -> player.getCurrentPlayingData() != null && voices[1].equals(player.getCurrentPlayingData().getSound()));
        AppDriver.until(() -> player.getCurrentPlayingData() == null);
        assertEquals("2人在位置共享", share.binding.shareStatusText.getText().toString());
    }

    /** A finger put down and lifted on a view that reacts to touches. */
    static void press(View view) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // The interrupt flag is restored if the sleep is cut short, and the press still goes
            // ahead.
            Thread.currentThread().interrupt();
        }
        // Both events have down time and event time 0 at point (1, 1), so dispatchTouchEvent
        // delivers a press of zero length.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        idle(500);
    }

    @Test
    public void searchingAFrozenFriendSaysSoAndSuggestionsCanBeAsked() {
        JsonObject me = signIn("13800000081");
        JsonObject friend = friendOf(me, "13800000082");
        // My friend befriends a third account, which makes that account a friend of a friend and
        // the single suggestion on the search screen.
        friendOf(friend, "13800000083");
        call("/location/upload", "{\"lat\":30.2812,\"lng\":120.1534}", token(friend));
        call("/location/set", "{\"freezeList\":[\"" + me.get("id").getAsString() + "\"]}", token(friend));
        MainActivity main = mapTab();
        press(main.findViewById(R.id.back_image));
        LocationSearchFriendActivity search = next(main, LocationSearchFriendActivity.class);
        // A friend of my friend is suggested: ask to be friends.
        AppDriver.until(() -> search.friendAdapter.getData().size() == 1);
        // Tapping the suggestion's button sends a friend request, after which the backend's guess
        // list shows isApply 1 for it.
        tap(laidOut(search.binding.friendList).getChildAt(0).findViewById(R.id.fragment_search_txet));
        AppDriver.until(() -> call("/friend/guess", "{}", token(me)).getAsJsonArray("data").get(0).getAsJsonObject()
                .get("isApply").getAsInt() == 1);
        // The friend froze their position for me: the map says so.
        tapResult(search, friend);
        // The toast text is compared literally, so changing that string in the app breaks this
        // check.
        AppDriver.until(() -> "小在乎也找不到TA哦".equals(AppDriver.lastToast()));
    }

    /** In the friend search: taps the friend's row among the results. */
    static void tapResult(LocationSearchFriendActivity search, JsonObject friend) {
        RecyclerView rows = laidOut(search.binding.resultList);
        // Same child-per-row assumption as in pick, applied to the result list.
        for (int i = 0; i < search.resultAdapter.getData().size(); i++) {
            com.caltarel.remind.bean.friend.FriendItem item = search.resultAdapter.getData().get(i);
            if (item.friend != null && item.friend.getFriendId().equals(friend.get("id").getAsString())) {
                tap(rows.getChildAt(i));
            }
        }
    }

    /** From the map tab: searches the friend and taps their row; returns the map once its cards show. */
    static LocationShareFragment locate(MainActivity main, JsonObject friend) {
        // Waits for the friend's marker before opening search; the card pager becoming visible
        // afterwards shows the map reacted to the tapped result.
        AppDriver.until(() -> onMap(friend.get("id").getAsString()));
        press(main.findViewById(R.id.back_image));
        LocationSearchFriendActivity search = next(main, LocationSearchFriendActivity.class);
        AppDriver.until(() -> search.resultAdapter.getData().size() > 0);
        tapResult(search, friend);
        // The map fragment is found by type among MainActivity's fragments, and get() throws if
        // there is none.
        LocationShareFragment map = (LocationShareFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocationShareFragment).findFirst().get();
        AppDriver.until(() -> map.binding.pager.getVisibility() == View.VISIBLE);
        return map;
    }

    @Test
    public void searchingAFriendShowsTheirPlaceAndSelectingThemAsksForAFreshOne() {
        JsonObject me = signIn("13800000084");
        JsonObject friend = friendOf(me, "13800000085");
        call("/location/upload", "{\"lat\":30.2812,\"lng\":120.1534}", token(friend));
        MainActivity main = mapTab();
        locate(main, friend);
        // the map, shrunk behind the search sheet, is whole again once the sheet is gone
        assertEquals(1f, ((View) main.binding.avatarCard).getScaleX(), 0f);
        // The map then selects the friend's avatar, which asks the friend's phone for a fresh position.
        String friendId = friend.get("id").getAsString();
        // activations maps the friend's id to a set that must come to hold my id; the Set.of()
        // default keeps the check false, not null, before any request.
        AppDriver.until(() -> AppDriver.server().locations.activations.getOrDefault(friendId, java.util.Set.of())
                .contains(me.get("id").getAsString()));
        app.map.cluster.ClusterManager clusters = LocationShareFragment.mapController.clusterLayer;
        // The selected cluster view holds only the friend, so getUserIds returns that id alone.
        assertEquals(friendId, clusters.selectedView.getUserIds());
        assertTrue(clusters.selectedView.selected);
    }

    @Test
    public void anEmojiTappedOnAFriendsCardReachesThemAndTheCardOpensTheirChat() throws Exception {
        JsonObject me = signIn("13800000086");
        JsonObject friend = friendOf(me, "13800000087");
        String friendId = friend.get("id").getAsString();
        call("/location/upload", "{\"lat\":30.2812,\"lng\":120.1534}", token(friend));
        java.util.concurrent.BlockingQueue<String> notices = new java.util.concurrent.LinkedBlockingQueue<>();
        // The test connects its own socket.io client with the friend's token to receive what the
        // backend pushes to the friend; the port comes from a system property named after the
        // default port, falling back to that port.
        io.socket.client.IO.Options options = new io.socket.client.IO.Options();
        options.query = "token=" + token(friend);
        io.socket.client.Socket friendPush = io.socket.client.IO.socket("http://127.0.0.1:" + System.getProperty(
                "remind.port." + backend.Server.SOCKET_IO_PORT, String.valueOf(backend.Server.SOCKET_IO_PORT)), options);
        // Each push_notice_event payload is queued as a string, so the test thread can wait on it
        // with a timeout.
        friendPush.on("push_notice_event", args -> notices.add(String.valueOf(args[0])));
        friendPush.connect();
        MainActivity main = mapTab();
        locate(main, friend);
        // A one-element array lets the lambda keep the fragment it finds; only a card whose
        // binding exists and whose session is the friend's counts.
        app.friend.emoji.FriendEmojiFragment[] card = {null};
        AppDriver.until(() -> {
            for (Object fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof app.friend.emoji.FriendEmojiFragment
                        && ((app.friend.emoji.FriendEmojiFragment) fragment).binding != null
                        && friendId.equals(((app.friend.emoji.FriendEmojiFragment) fragment).friendSession.getUserId())) {
                    card[0] = (app.friend.emoji.FriendEmojiFragment) fragment;
                }
            }
            return card[0] != null;
        });
        // Taps a fixed-id view inside the first emoji cell of the card.
        tap(((ViewGroup) ((ViewGroup) card[0].binding.emojiContainer).getChildAt(0)).getChildAt(0).findViewById(2131296650));
        // poll returns null if nothing is pushed within 5 seconds, and parsing then fails the
        // test.
        String sent = notices.poll(5, java.util.concurrent.TimeUnit.SECONDS);
        friendPush.close();
        JsonObject notice = JsonParser.parseString(sent).getAsJsonObject();
        assertEquals("006", notice.get("type").getAsString());
        assertEquals(1, notice.getAsJsonObject("data").get("num").getAsInt());
        // The chat button starts ChatActivity with the friend's FriendInfo as a serializable
        // extra.
        tap(card[0].binding.chatButton);
        com.caltarel.remind.bean.friend.FriendInfo chatWith = (com.caltarel.remind.bean.friend.FriendInfo)
                next(main, com.caltarel.remind.activity.friend.ChatActivity.class).getIntent().getSerializableExtra("FriendInfo");
        assertEquals(friendId, chatWith.getFriendId());
    }

    @Test
    public void settingsShowWhoSeesMeBlurredAndTheMapFollowsMeInTheChosenLayer() {
        JsonObject me = signIn("13800000091");
        JsonObject friend = friendOf(me, "13800000092");
        call("/location/set", "{\"vagueList\":[\"" + friend.get("id").getAsString() + "\"]}", token(me));
        AMapLocationClient.setTestLocation(at(30.2741, 120.1551));
        MainActivity main = mapTab();
        Robolectric.buildService(ForegroundService.class).create();
        idle(1000);
        View decor = main.getWindow().getDecorView();
        // The privacy overview: one friend sees me blurred, nobody frozen.
        tap(main.findViewById(R.id.share_image));
        assertEquals(View.VISIBLE, views(decor, 0x7f090267).get(0).getVisibility());
        assertEquals(View.GONE, views(decor, 0x7f0902a0).get(0).getVisibility());
        // The map layer: night.
        tap(views(decor, 0x7f0902e7).get(0));
        tap(views(decor, 0x7f0902c9).get(0));
        // mapType on the map object records the layer chosen by the two taps.
        assertEquals(com.amap.api.maps.AMap.MAP_TYPE_NIGHT, LocationShareFragment.mapController.aMap.mapType);
        // Follow me: the camera goes to where I am.
        press(main.findViewById(R.id.close_image));
        // After follow-me, the camera target's latitude matches the test fix 30.2741 to within
        // 1e-6.
        assertEquals(30.2741, LocationShareFragment.mapController.aMap.getCameraPosition().target.latitude, 1e-6);
        // The avatar button hides the tab bar, and shows it again.
        View bar = ((app.ui.binding.WheelPickerBinding) main.binding.contentBinding).bottomLayout;
        tap(main.findViewById(R.id.avatar_image));
        assertEquals(View.GONE, bar.getVisibility());
        tap(main.findViewById(R.id.avatar_image));
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    public void aFriendIsTakenOffTheFrozenList() {
        JsonObject me = signIn("13800002503");
        JsonObject friend = friendOf(me, "13800002504");
        call("/location/set", "{\"freezeList\":[\"" + friend.get("id").getAsString() + "\"]}", token(me));
        MainActivity main = mapTab();
        tap(main.findViewById(R.id.share_image));
        // The settings popup's info layout opens the freeze and blur list popup, which is then
        // found by type.
        tap((View) AppDriver.find(main, com.caltarel.remind.popup.LocationSettingPopup.class).binding.infoLayout);
        com.caltarel.remind.popup.FreezeBlurPopup frozen = AppDriver.find(main, com.caltarel.remind.popup.FreezeBlurPopup.class);
        RecyclerView rows = (RecyclerView) frozen.binding.content;
        AppDriver.until(() -> rows.getChildCount() == 1);
        // swiping the row left brings its remove control into the window
        View row = rows.getChildAt(0);
        swipeLeft(row);
        View remove = row.findViewById(R.id.menuRemove);
        int[] at = new int[2];
        remove.getLocationInWindow(at);
        // The remove control must have a width and its right edge must lie inside the window,
        // showing the swipe revealed it.
        assertTrue(remove.getWidth() > 0 && at[0] + remove.getWidth() <= main.getWindow().getDecorView().getWidth());
        tap(remove);
        AppDriver.until(() -> call("/location/config", "{}", token(me)).getAsJsonObject("data")
                .getAsJsonArray("freezeList").size() == 0);
        // The label counts the list after removal: zero friends.
        AppDriver.until(() -> "0位好友".equals(((android.widget.TextView) frozen.binding.labelView).getText().toString()));
        // Dismissing and idling lets the popup close before tearDown runs.
        frozen.dismiss();
        idle(1000);
    }

    /** Drags a row from right to left, as a finger would. */
    static void swipeLeft(View row) {
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        // x goes 600, 300, 100 and stays at 100 for the lift, all at y 20; each event is followed
        // by 100 ms of idle time so the row can follow.
        float[] xs = {600, 300, 100, 100};
        for (int i = 0; i < actions.length; i++) {
            row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, actions[i], xs[i], 20, 0));
            idle(100);
        }
    }

    static JsonArray zones(JsonObject login) {
        // The user's zone list as the backend stores it.
        return call("/location/hole_list", "{}", token(login)).getAsJsonArray("data");
    }

    @Test
    public void safeZonesAreShownFoundAddedAndDeleted() {
        JsonObject me = signIn("13800000101");
        // One zone exists before the screen opens, so its list starts with one entry.
        call("/location/hole_set", "{\"name\":\"家\",\"blackLat\":\"30.25\",\"blackLng\":\"120.12\"}", token(me));
        android.location.Address lake = new android.location.Address(java.util.Locale.CHINA);
        lake.setFeatureName("西湖");
        lake.setAddressLine(0, "杭州市西湖区");
        lake.setLatitude(30.2590);
        lake.setLongitude(120.1300);
        // The place search returns only this Address, so typing its name yields exactly one tip.
        com.amap.api.services.help.Inputtips.testPlaces = List.of(lake);
        MainActivity main = mapTab();
        tap(main.findViewById(R.id.share_image));
        tap(views(main.getWindow().getDecorView(), 0x7f0902bf).get(0));
        com.caltarel.remind.activity.map.MapBlackHoleActivity zones = next(main, com.caltarel.remind.activity.map.MapBlackHoleActivity.class);
        AppDriver.until(() -> zones.blackHoles.size() == 1);
        // The guide shows first; "don't show again" closes it for good.
        AppDriver.until(() -> views(zones.getWindow().getDecorView(), 0x7f0900be).size() == 1);
        tap(views(zones.getWindow().getDecorView(), 0x7f0900be).get(0));
        // The guide's button saves false under the readme key; the read defaults to true, so an
        // unset key fails the check.
        assertFalse(app.util.PrefUtils.getBoolean(zones, app.common.RemindUtils.blackHoleReadmeKey, true));
        // Search a place, take it, add it as a zone.
        zones.searchInput.setText("西湖");
        AppDriver.until(() -> zones.tipsAdapter.getData().size() == 1);
        tap(laidOut(zones.tipsList).getChildAt(0));
        tap(zones.binding.addButton);
        AppDriver.until(() -> zones(me).size() == 2);
        // The new zone is appended after the existing one, at index 1, with the tip's name.
        assertEquals("西湖", zones(me).get(1).getAsJsonObject().get("name").getAsString());
        // The list popup deletes the first.
        tap(zones.binding.moreButton);
        AppDriver.until(() -> views(zones.getWindow().getDecorView(), R.id.menuRemove).size() == 2);
        // The first remove control deletes the original zone, leaving the added one at index 0.
        tap(views(zones.getWindow().getDecorView(), R.id.menuRemove).get(0));
        AppDriver.until(() -> zones(me).size() == 1);
        assertEquals("西湖", zones(me).get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void aMembersPositionComesLiveAndTheShareCanBeMinimised() {
        JsonObject me = signIn("13800000111");
        JsonObject friend = friendOf(me, "13800000112");
        String friendId = friend.get("id").getAsString();
        int id = JsonParser.parseString(call("/location/create", "{\"content\":\"" + friendId
                + "\",\"duration\":60}", token(me)).getAsJsonArray("data").get(0).getAsJsonObject()
                .get("data").getAsString()).getAsJsonObject().get("id").getAsInt();
        call("/location/join", "{\"locationId\":" + id + "}", token(friend));
        LocationShareActivity share = openShare(mapTab());
        // The friend's phone reports where they are, again and again.
        AppDriver.until(() -> call("/location/upload", "{\"lat\":30.2900,\"lng\":120.1600}", token(friend)) != null
                && share.mapController.avatarViews.containsKey(friendId));
        // The voice switch: the share's voice messages no longer play by themselves.
        tap(share.binding.voiceSwitchButton);
        // Turning the voice switch off stores the switch for this share's id as off.
        assertFalse(app.common.RemindUtils.isSwitchOn(String.valueOf(id)));
        // Minimised to a floating window, once drawing over other apps is allowed.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        tap(share.binding.endShareButton);
        assertTrue(share.isFinishing());
        assertTrue(app.floating.FloatWindowManager.getInstance(RuntimeEnvironment.getApplication()).showing);
    }

    static void touch(View view, int action) {
        // Sends one event at (1, 1) and then idles 300 ms, so a hold can be built from separate
        // down and up calls.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 1, 1, 0));
        idle(300);
    }

    @Test
    public void holdingToTalkSendsAVoiceButNotATooShortOne() throws Exception {
        JsonObject me = signIn("13800000121");
        JsonObject friend = friendOf(me, "13800000122");
        call("/location/create", "{\"content\":\"" + friend.get("id").getAsString() + "\",\"duration\":60}", token(me));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LocationShareActivity share = openShare(mapTab());
        View talk = share.binding.talkButton;
        Thread.sleep(600);
        // A down followed at once by an up is too short a recording and only shows a toast.
        touch(talk, android.view.MotionEvent.ACTION_DOWN);
        touch(talk, android.view.MotionEvent.ACTION_UP);
        assertEquals("录制时间太短", AppDriver.lastToast());
        Thread.sleep(600);
        touch(talk, android.view.MotionEvent.ACTION_DOWN);
        // Holding for 2200 ms of real time makes the recording long enough to be sent.
        Thread.sleep(2200);
        idle(100);
        // the recorder (a device) has written the sound
        java.nio.file.Files.write(java.nio.file.Paths.get(share.recordPath), new byte[]{0, 0, 0, 24});
        String key = "/file/interphone/" + share.tempSound;
        touch(talk, android.view.MotionEvent.ACTION_UP);
        // The upload is done once the backend holds the object under the interphone key and the
        // screen has cleared recordPath.
        AppDriver.until(() -> AppDriver.server.objects.containsKey(key) && share.recordPath == null);
    }

    /** A friend starts a share with me: the notice shows on the screen in front, and a tap on it opens our chat. */
    @Test
    public void aShareAFriendStartsIsAnnounced() {
        JsonObject me = signIn("13500000041");
        JsonObject friend = friendOf(me, "13500000042");
        MainActivity main = mapTab();
        // The friend starts a share with me while the map tab is in front, and the notice popup is
        // then looked up by type on MainActivity.
        call("/location/create", "{\"content\":\"" + me.get("id").getAsString() + "\",\"duration\":60}", token(friend));
        AppDriver.until(() -> AppDriver.find(main, NoticeMessagePopup.class) != null);
        NoticeMessagePopup notice = AppDriver.find(main, NoticeMessagePopup.class);
        assertEquals("用户0042", ((android.widget.TextView) notice.findViewById(R.id.title)).getText().toString());
        tap((View) notice.binding.rootLayout);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the friend's id in the string extra "friendId".
        assertEquals(friend.get("id").getAsString(), chat.getStringExtra("friendId"));
    }
}
