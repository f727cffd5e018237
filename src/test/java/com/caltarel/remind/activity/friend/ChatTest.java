/*
 * Drives the app's chat and location sharing under Robolectric against a local backend. The second
 * account is played either by Peer, a bare OkHttp WebSocket client on the chat port, or by HTTP
 * calls through AppDriver.call. Each test first makes two friends with friends(), then starts the
 * app as the first account through start() or openChat(). These wait for the chat socket, the
 * ConnectionHub connection and the friends list. Messages then flow from the app's input to the
 * Peer's frame queue, or from the friend to the open ChatActivity, a notification, a dialog or a
 * started intent that the test inspects.
 */
package com.caltarel.remind.activity.friend;

import static com.caltarel.remind.AppDriver.call;
import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.tap;
import static com.caltarel.remind.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import app.common.AppContext;
import app.common.RemindUtils;
import app.notify.ConnectionHub;
import app.notify.ChatSocketManager;
import backend.Server;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.caltarel.remind.activity.map.MapSelectActivity;
import io.realm.Realm;
import remind.data.ChatMessage;
import com.caltarel.remind.AppDriver;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Chat over the chat WebSocket: send, read, receive online and offline, notices over Socket.IO. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The friend's own client: a WebSocket signed in as that account, keeping what it receives. */
    static final class Peer extends WebSocketListener {
        /**
         * Filled on OkHttp's listener thread and drained by next() on the test thread, so a
         * blocking queue hands frames across.
         */
        final BlockingQueue<JsonObject> frames = new LinkedBlockingQueue<>();
        final WebSocket socket;
        /**
         * Released once by onOpen; the constructor waits on it.
         */
        final java.util.concurrent.CountDownLatch opened = new java.util.concurrent.CountDownLatch(1);

        Peer(JsonObject login) {
            // The port comes from the system property named after the default chat port, falling
            // back to that default; the token in the query string signs the socket in as the
            // friend.
            socket = new OkHttpClient().newWebSocket(new Request.Builder().url("ws://127.0.0.1:"
                    + System.getProperty("remind.port." + Server.WEB_SOCKET_PORT, String.valueOf(Server.WEB_SOCKET_PORT)) + "/ws?token=" + login.get("token").getAsString()).build(), this);
            try {
                // The constructor blocks up to 5 s until the socket opens and fails the test if it
                // does not.
                assertTrue(opened.await(5, TimeUnit.SECONDS));
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, okhttp3.Response response) {
            opened.countDown();
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            // Each text frame is parsed as a JSON object.
            frames.add(JsonParser.parseString(text).getAsJsonObject());
        }

        JsonObject next() throws InterruptedException {
            // Frames are taken in arrival order; a null after 5 s means nothing came, and the
            // assertion fails the test.
            JsonObject frame = frames.poll(5, TimeUnit.SECONDS);
            assertNotNull("nothing received", frame);
            return frame;
        }

        /** Sends a text to `to` and returns the server's acknowledgement. */
        JsonObject say(JsonObject to, String text) throws InterruptedException {
            JsonObject frame = new JsonObject();
            // A "1001" frame is a text message. Its random msgId is what the app stores it under,
            // and sendDate is the current time in ms.
            frame.addProperty("type", "1001");
            frame.addProperty("msgId", UUID.randomUUID().toString());
            frame.addProperty("receiverId", to.get("id").getAsString());
            frame.addProperty("sendDate", System.currentTimeMillis());
            frame.addProperty("msg", text);
            socket.send(frame.toString());
            // The next frame is taken as the acknowledgement. The tests see "10" when the app is
            // connected and "12" when the server keeps the message for later.
            return next();
        }
    }

    /** Signs `me` in on the app and `friend` on the server only; they become friends. Returns {me, friend}. */
    static JsonObject[] friends(String me, String friend) {
        JsonObject other = AppDriver.account(friend);
        JsonObject mine = AppDriver.signIn(me);
        String myToken = mine.get("token").getAsString();
        call("/review/apply", "{\"mobile\":\"" + me + "\"}", other.get("token").getAsString());
        String reviewId = call("/request/audit_list2", "{}", myToken).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("reviewId").getAsString();
        call("/review/audit", "{\"id\":\"" + reviewId + "\",\"result\":2}", myToken);
        return new JsonObject[]{mine, other};
    }

    /** Starts the app signed in and opens the chat with the friend, as the friend list does. */
    static ChatActivity openChat(JsonObject me) {
        MainActivity main = start(me);
        // The friend made by friends() is the only friend of this fresh account, so index 0 is
        // that friend.
        FriendInfo friend = (FriendInfo) RemindUtils.instance.friends.get(0);
        return launch(ChatActivity.class, new Intent(main, ChatActivity.class).putExtra("FriendInfo", friend));
    }

    /** Starts the app signed in as `me` and waits until both sockets are joined and the friends loaded. */
    static MainActivity start(JsonObject me) {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // Gives the splash screen time to move on to the main screen.
        idle(2000);
        MainActivity main = next(splash, MainActivity.class);
        ChatSocketManager sockets = ChatSocketManager.getInstance();
        // The socket URL must carry my token so that it belongs to this account, not to one left
        // from an earlier sign-in.
        java.util.function.BooleanSupplier joined = () -> sockets.url != null && sockets.url.contains(me.get("token").getAsString())
                && sockets.socket.state == 1 && !RemindUtils.instance.friends.isEmpty()
                && ConnectionHub.instance.connection != null && ConnectionHub.instance.connection.connected();
        try {
            until(joined);
        } catch (AssertionError slow) {
            // until throws AssertionError on timeout, so one more wait doubles the time allowed; a
            // second failure propagates.
            until(joined); // a busy machine may take longer to connect
        }
        return main;
    }

    static void send(ChatActivity chat, String text) {
        chat.binding.inputEditText.setText(text);
        // Fires the keyboard's send action, as pressing send would.
        chat.binding.inputEditText.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @Test
    public void aSentTextReachesTheFriendAndStaysInTheConversation() throws Exception {
        JsonObject[] pair = friends("13900000001", "13900000002");
        Peer peer = new Peer(pair[1]);
        ChatActivity chat = openChat(pair[0]);
        send(chat, "你好");
        JsonObject got = peer.next();
        assertEquals("你好", got.get("msg").getAsString());
        assertEquals(pair[0].get("id").getAsString(), got.get("senderId").getAsString());
        // the server's ack "10" ends the resends and is stored; reopening the chat reads the conversation
        ChatMessage stored = Realm.getDefaultInstance().where(ChatMessage.class)
                .equalTo("msgId", got.get("msgId").getAsString()).findFirst();
        // The server's ack sets sendState to 1.
        until(() -> stored.sendState == 1);
        // A new screen with the same intent reads the conversation from storage, not from the
        // socket.
        ChatActivity again = launch(ChatActivity.class, chat.getIntent());
        until(() -> again.messages.size() == 1);
        assertEquals("你好", again.messages.get(0).getMsg());
    }

    @Test
    public void aTextFromTheFriendShowsInTheOpenChat() throws Exception {
        JsonObject[] pair = friends("13900000011", "13900000012");
        Peer peer = new Peer(pair[1]);
        ChatActivity chat = openChat(pair[0]);
        // "10": the app is online, so the message is delivered at once.
        assertEquals("10", peer.say(pair[0], "在吗").get("type").getAsString());
        until(() -> chat.messages.size() == 1);
        assertEquals("在吗", chat.messages.get(0).getMsg());
        assertEquals(pair[1].get("id").getAsString(), chat.messages.get(0).getSenderId());
    }

    @Test
    public void aTextSentWhileOfflineArrivesAtTheNextStart() throws Exception {
        JsonObject[] pair = friends("13900000021", "13900000022");
        // the app has not connected yet: the server keeps the message (ack "12")
        assertEquals("12", new Peer(pair[1]).say(pair[0], "晚上见").get("type").getAsString());
        ChatActivity chat = openChat(pair[0]);
        until(() -> chat.messages.size() == 1);
        assertEquals("晚上见", chat.messages.get(0).getMsg());
    }

    @Test
    public void blankAndOverlongTextsAreNotSent() {
        JsonObject[] pair = friends("13900000031", "13900000032");
        ChatActivity chat = openChat(pair[0]);
        // 401 Chinese characters count 802, over the 800 limit: the text goes back to its last good length
        chat.binding.inputEditText.setText("长".repeat(401));
        idle(500);
        android.widget.Toast toast = ShadowToast.getLatestToast();
        assertNotNull(toast);
        // When the shadow holds no toast text, the text is read from the toast's own view instead.
        assertEquals("超过最大字数限制", ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast()
                : app.toast.ToastViews.findTextView(toast.getView()).getText().toString());
        assertEquals("", chat.binding.inputEditText.getText().toString());
        // A text of spaces only is not sent, so the list stays empty.
        send(chat, "   ");
        idle(1000);
        assertTrue(chat.messages.isEmpty());
    }

    @Test
    public void anEmojiFromAFriendIsNotifiedWhileTheAppIsInTheBackground() {
        JsonObject[] pair = friends("13900000041", "13900000042");
        start(pair[0]);
        // Marks the app as in the background, the case this test checks: the emoji then shows as a
        // system notification.
        AppContext.inBackground = true; // the user has left the app
        // The friend sends me the emoji over HTTP, not over the chat socket.
        call("/location/emoji", "{\"friendId\":\"" + pair[0].get("id").getAsString()
                + "\",\"emojiId\":\"[赞]\",\"num\":3}", pair[1].get("token").getAsString());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        until(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("对方给你发送了一个【动态表情】👍", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    /** A friend starts a share with me: returns the share's id and the intent that accepting its notice started. */
    static Intent acceptInvite(MainActivity main, JsonObject[] pair) {
        // The friend starts a share naming my id as its content.
        call("/location/create", "{\"content\":\"" + pair[0].get("id").getAsString() + "\",\"duration\":60}",
                pair[1].get("token").getAsString());
        until(() -> ShadowDialog.getLatestDialog() instanceof CommonTipDialog && ShadowDialog.getLatestDialog().isShowing());
        // The raw id is the dialog's accept button, as the trailing label notes.
        tap(ShadowDialog.getLatestDialog().findViewById(2131296598)); // 立即接受
        // getNextStartedActivity returns the intent and removes it from the queue.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aShareInviteNoticeOpensTheShare() {
        JsonObject[] pair = friends("13900000051", "13900000052");
        Intent open = acceptInvite(start(pair[0]), pair);
        assertEquals(LocationShareActivity.class.getName(), open.getComponent().getClassName());
        // The intent carries the new share's id, which is positive.
        assertTrue(open.getIntExtra("mLocationId", 0) > 0);
    }

    /** A share started from the chat opens the share, and the friend gets its card. */
    @Test
    public void aShareStartedFromTheChatReachesTheFriendAsACard() throws Exception {
        JsonObject[] pair = friends("13900000061", "13900000062");
        Peer peer = new Peer(pair[1]);
        ChatActivity chat = openChat(pair[0]);
        tap(chat.binding.navButton);
        // Confirms the dialog that navButton opened, starting a share with the friend.
        tap(ShadowDialog.getLatestDialog().findViewById(2131296598)); // 立即创建
        until(() -> shadowOf(chat).peekNextStartedActivity() != null);
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(LocationShareActivity.class.getName(), open.getComponent().getClassName());
        JsonObject card = peer.next();
        assertEquals("4003", card.get("type").getAsString());
        // The card's data is a JSON string whose id must equal the share id in the started intent.
        assertEquals(open.getIntExtra("mLocationId", 0), JsonParser.parseString(card.get("data").getAsString())
                .getAsJsonObject().get("id").getAsInt());
    }

    /** The card of a friend's share shows in the chat; a tap and a confirm join it. */
    @Test
    public void aShareCardInTheChatJoinsTheShare() {
        JsonObject[] pair = friends("13900000071", "13900000072");
        ChatActivity chat = openChat(pair[0]);
        // One share from the friend yields both an invite notice and a "4003" card in the open
        // chat.
        call("/location/create", "{\"content\":\"" + pair[0].get("id").getAsString() + "\",\"duration\":60}",
                pair[1].get("token").getAsString());
        until(() -> chat.messages.size() == 1 && "4003".equals(chat.messages.get(0).getType()));
        idle(1000);
        // The dialog is remembered so that the wait after the tap looks for a newer one.
        Dialog invite = ShadowDialog.getLatestDialog(); // the invite notice, if it came first
        tap(chat.binding.messageList.findViewHolderForAdapterPosition(0).itemView.findViewById(2131296953));
        until(() -> ShadowDialog.getLatestDialog() != invite && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(2131296598)); // 加入
        Intent open = shadowOf(chat).getNextStartedActivity();
        assertEquals(LocationShareActivity.class.getName(), open.getComponent().getClassName());
    }

    /** A friend's reminder card opens the reminder; an expired one only says so. */
    @Test
    public void aReminderCardOpensTheReminderUnlessExpired() {
        JsonObject[] pair = friends("13900000091", "13900000092");
        ChatActivity chat = openChat(pair[0]);
        String friend = pair[1].get("token").getAsString();
        // Two reminders from the friend, one starting an hour ahead and one an hour ago.
        for (long start : new long[]{System.currentTimeMillis() + 3_600_000L, System.currentTimeMillis() - 3_600_000L}) {
            // JsonPrimitive quotes the reminder JSON, so data is sent as a string field.
            call("/chat/remind", "{\"receiverIds\":\"" + pair[0].get("id").getAsString() + "\",\"data\":"
                    + new com.google.gson.JsonPrimitive("{\"title\":\"开会\",\"remindStatus\":0,\"startDate\":" + start + "}")
                    + "}", friend);
        }
        until(() -> chat.messages.size() == 2);
        idle(500);
        java.util.List<ChatMessage> rows = chat.adapter.getData();
        // Arrival order is not fixed, so the expired row's index is worked out from row 0: if row
        // 0 starts in the past, expired is 0, otherwise 1, and the other row is 1 - expired.
        int expired = new com.google.gson.Gson().fromJson(rows.get(0).getContent(), JsonObject.class)
                .get("startDate").getAsLong() < System.currentTimeMillis() ? 0 : 1;
        tap(chat.binding.messageList.findViewHolderForAdapterPosition(expired).itemView.findViewById(2131297013));
        assertEquals("已失效", ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast()
                : app.toast.ToastViews.findTextView(ShadowToast.getLatestToast().getView()).getText().toString());
        tap(chat.binding.messageList.findViewHolderForAdapterPosition(1 - expired).itemView.findViewById(2131297013));
        // Opening the reminder is asynchronous, so this waits for the started activity.
        until(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals("com.caltarel.remind.activity.remind.RemindDetailActivity",
                shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    /** A place picked on the map, then a picture from the album, reach the friend as chat messages. */
    @Test
    public void aPlaceAndAPictureReachTheFriend() throws Exception {
        JsonObject[] pair = friends("13900000101", "13900000102");
        Peer peer = new Peer(pair[1]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A fixed location for the map screen to start from; its AOI name becomes the place's
        // name.
        AMapLocation here = new AMapLocation("amap");
        here.setLatitude(30.2812);
        here.setLongitude(120.1534);
        here.setAoiName("西溪湿地");
        here.setAddress("杭州市西湖区天目山路518号");
        AMapLocationClient.setTestLocation(here);
        ChatActivity chat = openChat(pair[0]);
        // emojiButton opens the map picker here.
        tap(chat.binding.emojiButton);
        MapSelectActivity map = next(chat, MapSelectActivity.class);
        // Gives the map screen time to take the test location.
        idle(1000);
        tap(map.binding.toolbar.titleRelative); // 发送
        JsonObject place = JsonParser.parseString(peer.next().get("data").getAsString()).getAsJsonObject();
        assertEquals("西溪湿地", place.get("name").getAsString());
        assertEquals(30.2812, place.get("lat").getAsDouble(), 1e-6);

        // The photo button starts the album picker, whose result is faked below with a 4-byte
        // file.
        tap(chat.findViewById(com.caltarel.remind.R.id.photo));
        Intent picker = shadowOf(chat).getNextStartedActivity();
        byte[] bytes = {1, 2, 3, 4};
        java.io.File file = new java.io.File(chat.getCacheDir(), "cat.jpg");
        java.nio.file.Files.write(file.toPath(), bytes);
        media.MediaItem item = new media.MediaItem();
        item.path = file.getPath();
        // Answers the picker as the album would: OK with the picked items under "selectItems".
        shadowOf(chat).receiveResult(picker, android.app.Activity.RESULT_OK,
                new Intent().putExtra("selectItems", new java.util.ArrayList<>(java.util.List.of(item))));
        until(() -> chat.messages.size() == 2);
        JsonObject picture = peer.next();
        assertEquals("1003", picture.get("type").getAsString());
        String data = picture.get("data").getAsString();
        // The data is an upload path ending in /image/chat/, a 36-character UUID, _cat.jpg.
        assertTrue(data, data.matches(".*/image/chat/[-0-9a-f]{36}_cat\\.jpg"));
        // The server stored exactly the picked file's bytes under that path.
        org.junit.Assert.assertArrayEquals(bytes, AppDriver.server.objects.get(data.substring(data.indexOf("/image/chat/"))));
        idle(500);
        // The place message's bubble shows the place name and the address on two lines.
        assertEquals("西溪湿地\n杭州市西湖区天目山路518号", ((android.widget.TextView) ((android.view.ViewGroup) chat.binding.messageList
                .findViewHolderForAdapterPosition(0).itemView.findViewWithTag("bubbles")).getChildAt(0)).getText().toString());
    }

    /** The friend ends the share I joined from the invite; the notice's "知道了" closes the share. */
    @Test
    public void theEndOfAJoinedShareIsNoticedAndClosesIt() {
        JsonObject[] pair = friends("13900000111", "13900000112");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent open = acceptInvite(start(pair[0]), pair);
        // Built with a controller so that the screen can be destroyed at the end.
        org.robolectric.android.controller.ActivityController<LocationShareActivity> screen =
                org.robolectric.Robolectric.buildActivity(LocationShareActivity.class, open).setup();
        LocationShareActivity share = screen.get();
        // shareData is set once the screen has joined the share.
        until(() -> share.shareData != null); // joined
        // The friend ends the share over HTTP; the app learns of it as a tip dialog.
        call("/location/end", "{\"locationId\":" + open.getIntExtra("mLocationId", 0) + "}", pair[1].get("token").getAsString());
        until(() -> ShadowDialog.getLatestDialog() instanceof CommonTipDialog && ShadowDialog.getLatestDialog().isShowing()
                && String.valueOf(((CommonTipDialog) ShadowDialog.getLatestDialog()).subtitle).contains("已结束位置共享"));
        tap(ShadowDialog.getLatestDialog().findViewById(2131296598)); // 知道了
        assertTrue(share.isFinishing());
        // Runs the remaining lifecycle steps.
        screen.pause().stop().destroy(); // as the system ends a finished screen
    }

    /** The device's geocoder, answering every position with the place a test gives it. */
    @org.robolectric.annotation.Implements(android.location.Geocoder.class)
    public static class GeocoderAt {
        /**
         * Set by the test before the chat opens. List.of rejects null, so it must be set before
         * any lookup.
         */
        static android.location.Address place;

        @org.robolectric.annotation.Implementation
        protected java.util.List<android.location.Address> getFromLocation(double lat, double lng, int max) {
            // Returns one place whatever the position or the maximum asked for.
            return java.util.List.of(place);
        }
    }

    /** The chat shows where a friend who lets me see them vaguely was last, and how long ago. */
    @Test
    @org.robolectric.annotation.Config(shadows = GeocoderAt.class)
    public void theChatShowsTheFriendsLastPlace() {
        JsonObject[] pair = friends("13900000121", "13900000122");
        String friend = pair[1].get("token").getAsString();
        call("/location/upload", "{\"lat\":30.2812,\"lng\":120.1534}", friend);
        call("/location/set", "{\"vagueList\":[\"" + pair[0].get("id").getAsString() + "\"]}", friend);
        GeocoderAt.place = new android.location.Address(java.util.Locale.CHINA);
        GeocoderAt.place.setThoroughfare("天目山路");
        ChatActivity chat = openChat(pair[0]);
        // countText shows the thoroughfare that the shadowed geocoder returns.
        until(() -> "天目山路".contentEquals(chat.binding.countText.getText()));
        // The upload happened moments earlier, so the relative time reads one minute ago.
        assertEquals("1 分钟前", chat.binding.bottomBar.getText().toString());
    }

    @Test
    public void theBroadcastListShowsTheLatestMessageOfEachFriendAndOpensTheirChat() throws Exception {
        JsonObject[] pair = friends("13900000131", "13900000132");
        Peer peer = new Peer(pair[1]);
        // Both messages are sent before the app starts, so they are delivered when the app
        // connects.
        peer.say(pair[0], "早");
        peer.say(pair[0], "午饭一起吗");
        MainActivity main = start(pair[0]);
        app.friends.RemindHomeFragment home = null;
        // Finds the home fragment among the main screen's fragments; addButton on it opens the
        // broadcast list.
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof app.friends.RemindHomeFragment) home = (app.friends.RemindHomeFragment) fragment;
        }
        tap(home.binding.addButton);
        com.caltarel.remind.activity.BroadcastListActivity list = next(main, com.caltarel.remind.activity.BroadcastListActivity.class);
        // One row per friend, holding that friend's latest message.
        until(() -> list.adapter.getData().size() == 1);
        remind.data.FriendListItem row = (remind.data.FriendListItem) list.adapter.getData().get(0);
        assertEquals("午饭一起吗", row.msg);
        assertEquals(pair[1].get("id").getAsString(), row.friendInfo.getFriendId());
        // Calls the row's click listener directly, with no view, as a tap on row 0 would.
        list.adapter.getOnItemClickListener().onItemClick(list.adapter, null, 0);
        assertEquals(pair[1].get("id").getAsString(),
                ((FriendInfo) next(list, ChatActivity.class).getIntent().getSerializableExtra("FriendInfo")).getFriendId());
    }
}
