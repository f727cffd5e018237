/*
 * Drives the app's friend features end to end under Robolectric. Each test signs in, sets up
 * accounts and relations by calling the server directly, then taps through the real screens and
 * checks both the views and the server's state. The helpers feed each other: befriend and remind
 * build data through call, friendsTab and detailOf open screens through launch, next and tap, and
 * find and inPopup locate views in the resulting hierarchies. Screens load asynchronously, so most
 * checks wait with until instead of asserting at once. The static click guards and the IWXAPI
 * install flag outlive a test, so they are reset before each one.
 */
package com.caltarel.remind.activity.friend;

import static com.caltarel.remind.AppDriver.account;
import static com.caltarel.remind.AppDriver.call;
import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.lastToast;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.server;
import static com.caltarel.remind.AppDriver.signIn;
import static com.caltarel.remind.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import app.friends.FriendFragment;
import app.ui.binding.ProfileBinding;
import app.ui.binding.WheelPickerBinding;
import com.caltarel.remind.MyApplication;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SearchFriendActivity;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.activity.remind.AddRemindActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.caltarel.remind.activity.qrcode.CaptureActivity;
import com.caltarel.remind.bean.friend.FriendEvent;
import com.caltarel.remind.bean.friend.FriendRemind;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The friends tab and the friend screens: list, search, add, invite, requests, detail, records, reminders, report, picker search. */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {

    /** A new start of the app: no tap made yet (the click guards keep the last tap's time). */
    @Before
    public void freshStart() {
        // The guards keep the previous tap's time in static fields that survive from one test to
        // the next. Without these resets, the first tap of a test could fall inside the previous
        // test's guard window and be ignored.
        app.common.RemindUtils.lastClickTime = 0;
        app.util.AppUtils.lastActionTime = 0;
        // inviteAFriendViaWeChat sets this flag to true, so resetting it makes the not-installed
        // branch the default again for every test.
        IWXAPI.appInstalled = false;
    }

    /** Makes two accounts friends on the server: a applies, b accepts. */
    static void befriend(JsonObject a, JsonObject b) {
        // Account a applies to b by b's identifier, so the request shows up in b's review list.
        call("/review/apply", "{\"identifier\":\"" + b.get("identifier").getAsString() + "\"}", token(a));
        // Takes the first entry of b's list, so this request must be at index 0. Any other pending
        // request placed before it would be accepted instead.
        String id = call("/request/audit_list2", "{}", token(b)).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("reviewId").getAsString();
        // Result 2 is the accepting value here; acceptAndRefuseRequests expects status 3 after a
        // decline.
        call("/review/audit", "{\"id\":\"" + id + "\",\"result\":2}", token(b));
    }

    /** Taps as a user does, a moment after the last tap (AppDriver.tap waits out the app's tap guard). */
    static void tap(View view) {
        // Lets 700 ms of app time pass before every tap, so two taps in a row never land at the
        // same moment.
        idle(700);
        com.caltarel.remind.AppDriver.tap(view);
    }

    static String token(JsonObject account) {
        return account.get("token").getAsString();
    }

    /**
     * Posts an empty body with the account's token and returns the "data" array; it throws if the
     * response has no array under that key.
     */
    static JsonArray data(String path, JsonObject account) {
        return call(path, "{}", token(account)).getAsJsonArray("data");
    }

    /** Starts the app signed in and opens the friends tab. */
    static FriendFragment friendsTab() {
        // Starts at SplashActivity like a real launch. The 3000 ms idle gives it time to hand over
        // to MainActivity, which next then picks up.
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idle(3000);
        MainActivity main = next(splash, MainActivity.class);
        idle(1000);
        // The friends tab is reached by tapping this view of the main screen's content binding.
        tap(((WheelPickerBinding) main.binding.contentBinding).wheelFirst);
        // Returns only once messageFragment exists and its adapter holds at least one row. Callers
        // must first give the account at least one friend, or this wait never succeeds.
        until(() -> main.messageFragment != null && main.messageFragment.adapter != null
                && main.messageFragment.adapter.getData().size() > 0);
        return main.messageFragment;
    }

    /** The first view under root with this id whose text is the given one (any text when null). */
    static View find(View root, int id, String text) {
        // Searches depth-first, parent before children: the root is checked first, then each child
        // subtree in order, and the first match wins. When text is given, a view with this id must
        // be a TextView or the cast throws.
        if (root.getId() == id && (text == null || ((TextView) root).getText().toString().equals(text))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means neither the root nor any descendant matched. Callers that pass the result
        // straight to tap or a cast rely on the view existing.
        return null;
    }

    static View find(Activity activity, int id, String text) {
        return find(activity.getWindow().getDecorView(), id, text);
    }

    @Test
    public void friendsTabListsSearchesAndOpensAFriend() {
        JsonObject me = signIn("13700000001");
        JsonObject friend = account("13700000002");
        befriend(friend, me);
        befriend(account("13700000003"), me);
        // Creates a label holding only this friend; the detail screen must later show its name as
        // the labels text.
        call("/label/create", "{\"name\":\"同事\",\"userIdList\":[\"" + friend.get("id").getAsString() + "\"]}", token(me));
        FriendFragment tab = friendsTab();
        // Waiting for the third account's row proves the list has loaded before the search starts.
        until(() -> find(tab.getView(), R.id.tx_select_user, "用户0003") != null);
        ((EditText) tab.binding.searchInput).setText("0002");
        // The 0003 row vanishing shows the search for "0002" has filtered the list, while the 0002
        // row must remain for the next line.
        until(() -> find(tab.getView(), R.id.tx_select_user, "用户0003") == null);
        View row = find(tab.getView(), R.id.tx_select_user, "用户0002");
        tap(row);
        FriendDetailActivity detail = next(tab.getActivity(), FriendDetailActivity.class);
        assertEquals("用户0002", detail.binding.nicknameText.getText().toString());
        // A friend with no remark shows a placeholder text. The detail arrives asynchronously,
        // hence the wait.
        until(() -> "添加备注名".equals(detail.binding.remarkText.getText().toString()));
        assertEquals("同事", detail.binding.labelsText.getText().toString());
        assertEquals("", detail.binding.noteText.getText().toString());
    }

    /** A search word with brackets is plain text: it finds the friend and is highlighted in the row. */
    @Test
    public void aSearchWordWithBracketsIsPlainText() {
        JsonObject me = signIn("13700000191");
        JsonObject friend = account("13700000192");
        call("/user/update", "{\"nickName\":\"小明(同事)\"}", token(friend));
        befriend(friend, me);
        FriendFragment tab = friendsTab();
        until(() -> find(tab.getView(), R.id.tx_select_user, "小明(同事)") != null);
        ((EditText) tab.binding.searchInput).setText("明(");
        // "明(" holds an unclosed parenthesis, so the row only gets its highlight if the search
        // word is matched as literal text. The wait ends when exactly one ForegroundColorSpan lies
        // on the row.
        until(() -> {
            TextView row = (TextView) find(tab.getView(), R.id.tx_select_user, "小明(同事)");
            return row != null && row.getText() instanceof Spanned
                    && ((Spanned) row.getText()).getSpans(0, row.length(), ForegroundColorSpan.class).length == 1;
        });
    }

    /** A friend's arrivals at and departures from their safe zones are the interaction records. */
    @Test
    public void interactionRecordsAreAFriendsZoneVisits() {
        JsonObject me = signIn("13700000141");
        JsonObject friend = account("13700000142");
        // Gives the friend one zone centred at 31.2, 121.5 with range 300.
        call("/location/hole_set", "{\"name\":\"家\",\"blackLat\":\"31.2\",\"blackLng\":\"121.5\",\"blackRange\":300}", token(friend));
        // 0.01 degrees of latitude is about 1.1 km, well beyond the 300 range. So the three
        // uploads go outside, inside, outside, which makes one arrival and one departure.
        for (String lat : new String[]{"31.21", "31.2", "31.21"}) {
            call("/location/upload", "{\"lat\":" + lat + ",\"lng\":121.5}", token(friend));
        }
        FriendDetailActivity detail = detailOf(me, "13700000142", "用户0142");
        // The count text on the detail and eventCount from /friend/info must both be 2.
        until(() -> "2条".equals(detail.binding.eventCountText.getText().toString()));
        assertEquals(2, call("/friend/info", "{\"friendId\":\"" + friend.get("id").getAsString() + "\"}", token(me))
                .getAsJsonObject("data").get("eventCount").getAsInt());
        tap(detail.binding.eventLayout);
        FriendEventActivity events = next(detail, FriendEventActivity.class);
        until(() -> events.adapter.getData().size() == 2);
        // Records are listed newest first: index 0 is the departure caused by the last upload, and
        // index 1 the earlier arrival.
        FriendEvent latest = (FriendEvent) events.adapter.getData().get(0);
        assertEquals("用户0142[离开]家", latest.getMsg());
        // The newest record starts its time group, so it carries the time header.
        assertTrue(latest.isTimeHead());
        assertEquals("用户0142[到达]家", ((FriendEvent) events.adapter.getData().get(1)).getMsg());
    }

    /** A friend with no records: the screen says so. */
    @Test
    public void noInteractionRecordsSaySo() {
        FriendDetailActivity detail = detailOf(signIn("13700000151"), "13700000152", "用户0152");
        tap(detail.binding.eventLayout);
        FriendEventActivity events = next(detail, FriendEventActivity.class);
        until(() -> events.adapter.getEmptyLayout() != null && find(events.adapter.getEmptyLayout(), R.id.empty_text, "暂无互动记录") != null);
    }

    /** Reminders between me and a new friend: priorities 3 and 1 from them, 1 from me; returns the friend. */
    static JsonObject remindsWithAFriend(JsonObject me, String theirs) {
        JsonObject friend = account(theirs);
        befriend(friend, me);
        // Three reminders in all, two from the friend (priorities 3 and 1) and one from me
        // (priority 1). Priority 1 therefore holds two and priority 3 holds one.
        remind(friend, me, 3);
        remind(friend, me, 1);
        remind(me, friend, 1);
        return friend;
    }

    static void remind(JsonObject from, JsonObject to, int priority) {
        // The reminder content travels as a JSON string in the body's "data" field, not as a
        // nested object.
        JsonObject data = new JsonObject();
        data.addProperty("title", "开会");
        data.addProperty("priority", priority);
        JsonObject body = new JsonObject();
        body.addProperty("data", data.toString());
        // receiverIds takes the recipient's id as a single string.
        body.addProperty("receiverIds", to.get("id").getAsString());
        call("/chat/remind", body.toString(), token(from));
    }

    static FriendRemind row(FriendRemindActivity reminds) {
        // Reads the first adapter row and throws when the list is empty, so callers wait for data
        // first.
        return (FriendRemind) reminds.adapter.getData().get(0);
    }

    /** A friend's reminders by tab (all, then priorities 1 to 3); a row opens the friend (no opener: started as Android does). */
    @Test
    public void aFriendsRemindersByTab() {
        JsonObject me = signIn("13700000161");
        JsonObject friend = remindsWithAFriend(me, "13700000162");
        // Launched with a bare Intent, with no friends tab or detail screen in front of it.
        FriendRemindActivity reminds = launch(FriendRemindActivity.class, new Intent());
        until(() -> reminds.adapter.getData().size() == 1);
        // The subtitle shows 3, all the reminders set up by remindsWithAFriend, while the list
        // holds one row for the one friend.
        assertEquals("3", reminds.binding.subtitleText.getText().toString());
        // With priorities 3, 1 and 1 set up, the taps below must give a row counting 2, then a row
        // counting 1, then no rows, then one row again.
        tap((View) reminds.binding.bottomBar);
        until(() -> row(reminds).getCount() == 2);
        tap((View) reminds.binding.divider);
        until(() -> row(reminds).getCount() == 1);
        tap(reminds.binding.countText);
        until(() -> reminds.adapter.getData().isEmpty());
        tap(reminds.binding.footerLayout);
        until(() -> reminds.adapter.getData().size() == 1);
        // A ListView creates its row views only during layout. Measuring and laying it out gives
        // getChildAt(0) a row to tap.
        reminds.binding.listView.measure(0, 0);
        reminds.binding.listView.layout(0, 0, 1000, 2000);
        tap(reminds.binding.listView.getChildAt(0));
        FriendDetailActivity detail = next(reminds, FriendDetailActivity.class);
        until(() -> detail.friendDetail != null);
        // The detail screen that opens belongs to the friend in the tapped row.
        assertEquals(friend.get("id").getAsString(), detail.friendDetail.getFriendId());
    }

    /** Searching the friends one has reminders with, by name. */
    @Test
    public void searchTheFriendsWithReminders() {
        JsonObject me = signIn("13700000171");
        remindsWithAFriend(me, "13700000172");
        FriendRemindActivity reminds = launch(FriendRemindActivity.class, new Intent());
        // This image opens the search over friends one has reminders with.
        tap(reminds.binding.emptyImage);
        FriendSearchActivity search = next(reminds, FriendSearchActivity.class);
        // One entry, since all three reminders involve the same friend.
        until(() -> search.friendReminds.size() == 1);
        ((EditText) search.binding.searchInput).setText("0172");
        // There is no wait after setText, so filtering must update the adapter at once. The
        // matching row keeps its count of 3.
        assertEquals(3, ((FriendRemind) search.adapter.getData().get(0)).getCount());
        ((EditText) search.binding.searchInput).setText("0173");
        // No friend's name contains 0173, so the list empties.
        assertTrue(search.adapter.getData().isEmpty());
    }

    /** Scanning from the friends tab asks for the camera, and once it is granted the scanner opens. */
    @Test
    public void scanFromTheFriendsTabAsksForTheCamera() {
        signIn("13700000181");
        FriendFragment tab = friendsTab();
        tap((View) tab.binding.sideIcon);
        // Tapping the side icon first shows this dialog, before any permission is requested.
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("去设置", ((TextView) ask.findViewById(2131296599)).getText().toString());
        tap(ask.findViewById(2131296598));
        Activity main = tab.getActivity();
        // The permission is granted in the shadow application, then the result is delivered with
        // the request code the activity itself used. The activity therefore sees a granted camera
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        // The scanner is started from the main activity once the permission result arrives.
        assertEquals(CaptureActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void acceptAndRefuseRequests() {
        JsonObject me = signIn("13700000021");
        JsonObject first = account("13700000022");
        JsonObject second = account("13700000023");
        // Both apply by mobile number instead of identifier. The friends tab header then counts 2
        // pending requests.
        call("/review/apply", "{\"mobile\":\"13700000021\"}", token(first));
        call("/review/apply", "{\"mobile\":\"13700000021\"}", token(second));
        FriendFragment tab = friendsTab();
        until(() -> "2".equals(((TextView) find(tab.getView(), R.id.tv_friend_header_message_num, null)).getText().toString()));
        tap(find(tab.getView(), R.id.friend_header_add_btn, null));
        NewFriendActivity requests = next(tab.getActivity(), NewFriendActivity.class);
        until(() -> find(requests, R.id.title, "用户0022") != null);
        // Each request's buttons are searched under the parent of that request's title view, so
        // agree and decline reach the right request.
        tap(find((View) find(requests, R.id.title, "用户0022").getParent(), R.id.tv_agree, null));
        // Accepting shows on the applicant's side: first's friend list gains one entry.
        until(() -> data("/review/friend_list", first).size() == 1);
        tap(find((View) find(requests, R.id.title, "用户0023").getParent(), R.id.tv_decline, null));
        // Declining leaves second's request in their list with status 3 rather than making a
        // friendship.
        until(() -> data("/request/audit_list2", second).get(0).getAsJsonObject().get("status").getAsInt() == 3);
        // Only the accepted request produced a friendship.
        assertEquals(1, data("/review/friend_list", me).size());
    }

    /** Opens the add-friend screen from the friends tab. */
    static AddFriendActivity addFriend() {
        FriendFragment tab = friendsTab();
        // This view of the friends tab's binding opens the add-friend screen.
        tap(((ProfileBinding) tab.binding.adapter).wrapperRelative);
        return next(tab.getActivity(), AddFriendActivity.class);
    }

    @Test
    public void suggestionsAndApply() {
        JsonObject me = signIn("13700000031");
        JsonObject mine = account("13700000032");
        befriend(mine, me);
        // 0033 is a friend of me's friend but not of me, which is how it appears as a suggestion
        // on the add screen.
        befriend(account("13700000033"), mine);
        AddFriendActivity add = addFriend();
        until(() -> find(add, R.id.content, "用户0033") != null);
        // The apply button sits under the grandparent of the row's name view.
        tap(find((View) find(add, R.id.content, "用户0033").getParent().getParent(), R.id.fragment_search_txet, null));
        until(() -> "申请添加好友成功".equals(lastToast()));
        // Reads the target's request list, whose first entry must name me as the applicant.
        JsonObject request = data("/request/audit_list2", account("13700000033")).get(0).getAsJsonObject();
        assertEquals(me.get("id").getAsString(), request.get("applyUserId").getAsString());
    }

    @Test
    public void searchAUserAndApply() {
        JsonObject me = signIn("13700000041");
        account("13700000042");
        AddFriendActivity add = addFriend();
        tap(add.binding.searchLayout);
        SearchAddFriendActivity search = next(add, SearchAddFriendActivity.class);
        ((EditText) search.binding.countText).setText("13700000042");
        tap(search.binding.footerLayout);
        until(() -> find(search, R.id.content, "用户0042") != null);
        tap(find((View) find(search, R.id.content, "用户0042").getParent().getParent(), R.id.fragment_search_txet, null));
        until(() -> "申请添加好友成功".equals(lastToast()));
        assertEquals(1, data("/request/audit_list2", account("13700000042")).size());
    }

    @Test
    public void inviteByEmail() {
        signIn("13700000091");
        AddFriendActivity add = addFriend();
        // The first tap happens while no app can take a mailto Intent, so the screen shows the
        // not-installed toast.
        tap(add.binding.backLayout);
        assertEquals("未安装邮件应用", lastToast());
        ComponentName mail = new ComponentName("mail.app", "mail.app.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers a component with an ACTION_SENDTO filter for the mailto scheme and DEFAULT
        // category, so the package manager can resolve the second tap's Intent.
        shadowOf(add.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(add.getPackageManager()).addIntentFilterForActivity(mail, filter);
        tap(add.binding.backLayout);
        Intent sent = shadowOf(add).getNextStartedActivity();
        // The subject starts with the inviter's nickname, and the body carries the inviter's
        // identifier as an id parameter.
        assertEquals("用户0091邀请你加入小在乎，赶快去看看吧！", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + app.common.RemindUtils.currentLogin.getIdentifier()));
    }

    /** The phone's contacts: one person with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // Answers the Contacts URI with the contact-list columns and any other URI with a
            // single "data1" column, which serves the phone-number lookup. Selection, arguments
            // and order are ignored.
            MatrixCursor cursor = new MatrixCursor(uri.equals(ContactsContract.Contacts.CONTENT_URI)
                    ? new String[]{"_id", "display_name", "has_phone_number"} : new String[]{"data1"});
            // The column count tells the two cursors apart. The three-column one gets the contact
            // with has_phone_number set; the other gets a spaced number whose digits match the
            // account created in inviteAPhoneContact.
            cursor.addRow(cursor.getColumnCount() == 3 ? new Object[]{"7", "王同学", "1"} : new Object[]{"137 0000 0102"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; the write methods below change
            // nothing.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void inviteAPhoneContact() {
        JsonObject me = signIn("13700000101");
        account("13700000102");
        // Registers Contacts under the contacts authority, so the app's contact queries reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        AddFriendActivity add = addFriend();
        tap(add.binding.contactsSearchLayout);
        SearchAddFriendActivity contacts = next(add, SearchAddFriendActivity.class);
        tap(ShadowDialog.getLatestDialog().findViewById(2131296598)); // 去设置: asks for the permission
        String[] asked = {Manifest.permission.READ_CONTACTS};
        // 118 is the request code the contacts screen used, and the same code is passed back
        // below.
        assertEquals(118, shadowOf(contacts).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        contacts.onRequestPermissionsResult(118, asked, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        idle(500);
        // The row's name view shows the first character of the contact's display name.
        assertEquals("王", ((TextView) find(contacts, R.id.tv_name, null)).getText().toString());
        // The action button sits under the grandparent of the view showing the contact's name.
        tap(find((View) find(contacts, R.id.action_view, "王同学").getParent().getParent(), R.id.first_column, null));
        until(() -> "申请添加好友成功".equals(lastToast()));
        assertEquals(me.get("id").getAsString(), data("/request/audit_list2", account("13700000102")).get(0)
                .getAsJsonObject().get("applyUserId").getAsString());
    }

    /** Opens the detail of a new friend of the signed-in account, from the friends tab. */
    static FriendDetailActivity detailOf(JsonObject me, String theirs, String name) {
        // Makes the friendship first, so friendsTab's wait for a non-empty list is met.
        befriend(account(theirs), me);
        FriendFragment tab = friendsTab();
        until(() -> find(tab.getView(), R.id.tx_select_user, name) != null);
        tap(find(tab.getView(), R.id.tx_select_user, name));
        FriendDetailActivity detail = next(tab.getActivity(), FriendDetailActivity.class);
        // friendDetail is filled once the detail loads, and tests act on the screen only after
        // that.
        until(() -> detail.friendDetail != null);
        return detail;
    }

    static JsonObject firstFriend(JsonObject me) {
        // Reads the first entry of the friend list; the tests that call it have exactly one
        // friend.
        return data("/review/friend_list", me).get(0).getAsJsonObject();
    }

    @Test
    public void starAFriend() {
        JsonObject me = signIn("13700000051");
        FriendDetailActivity detail = detailOf(me, "13700000052", "用户0052");
        until(() -> "0条".equals(detail.binding.eventCountText.getText().toString())); // its own request
        // press keeps the box pressed while the tap lands, like a finger on the screen.
        press(detail.binding.starCheck);
        // Starring is checked on the server, where isStar becomes 1.
        until(() -> firstFriend(me).get("isStar").getAsInt() == 1);
        assertEquals(View.VISIBLE, detail.binding.starIcon.getVisibility());
    }

    @Test
    public void blockAfterConfirmAndUnblock() {
        JsonObject me = signIn("13700000061");
        FriendDetailActivity detail = detailOf(me, "13700000062", "用户0062");
        // Blocking asks for confirmation first, and the dialog's content text is checked before
        // confirming.
        press(detail.binding.blackListCheck);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否加入黑名单", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        tap(confirm.findViewById(2131296598));
        until(() -> data("/friend/black_list", me).size() == 1);
        // Unblocking shows no dialog: the second press alone empties the black list.
        press(detail.binding.blackListCheck);
        until(() -> data("/friend/black_list", me).size() == 0);
    }

    @Test
    public void editTheRemark() {
        JsonObject me = signIn("13700000071");
        FriendDetailActivity detail = detailOf(me, "13700000072", "用户0072");
        tap(detail.binding.editRemarkLayout);
        // The input and its confirm button are found by numeric ids within the detail's window.
        EditText edit = (EditText) find(detail, 2131296646, null);
        edit.setText("老同学");
        tap(find(detail, 2131296598, null));
        // The remark must reach the server and then show on the detail screen.
        until(() -> "老同学".equals(firstFriend(me).get("remarks").getAsString()));
        until(() -> "老同学".equals(detail.binding.remarkText.getText().toString()));
    }

    @Test
    public void deleteAFriend() {
        JsonObject me = signIn("13700000081");
        FriendDetailActivity detail = detailOf(me, "13700000082", "用户0082");
        // This button starts the delete, which waits behind a confirmation dialog.
        tap(detail.binding.shadowButton);
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否删除联系人", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        tap(confirm.findViewById(2131296598));
        // On success the detail screen closes itself.
        until(detail::isFinishing);
        assertEquals(0, data("/review/friend_list", me).size());
    }

    @Test
    public void findAFriendInThePicker() {
        JsonObject me = signIn("13700000121");
        befriend(account("13700000122"), me);
        JsonObject wanted = account("13700000123");
        befriend(wanted, me);
        Activity main = friendsTab().getActivity();
        // This tab view of the main screen opens AddRemindActivity.
        tap(main.findViewById(R.id.tabLayout1));
        AddRemindActivity add = next(main, AddRemindActivity.class);
        idle(1000);
        tap(add.remindFragment.binding.assistButton);
        SelectContactActivity picker = next(add, SelectContactActivity.class);
        tap(picker.binding.searchLayout);
        SearchFriendActivity search = next(picker, SearchFriendActivity.class);
        ((EditText) search.binding.searchInput).setText("0123");
        // Of the two friends only the one ending in 0123 matches, and the list updates without
        // waiting.
        assertEquals(1, search.adapter.getData().size());
        idle(500);
        // The row is the parent of its name view, and tapping it picks the friend.
        tap((View) find(search, R.id.nameText, "用户0123").getParent());
        // Picking closes the search at once and hands the friend back to the picker.
        assertTrue(search.isFinishing());
        until(() -> picker.binding.bottomSelectView.selected.size() == 1);
        assertEquals(wanted.get("id").getAsString(), picker.binding.bottomSelectView.selected.get(0).getFriendId());
    }

    @Test
    public void reportAUserWithAPicture() throws Exception {
        JsonObject me = signIn("13700000131");
        FriendDetailActivity detail = detailOf(me, "13700000132", "用户0132");
        tap(detail.binding.reportLayout);
        FriendReportActivity report = next(detail, FriendReportActivity.class);
        tap(report.binding.swipeLayout);
        // Submitting with no content is refused with a toast.
        assertEquals("未填写投诉内容", lastToast());
        // The storage permissions are granted up front, so choosing from the album starts straight
        // away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(report.binding.centerLayout);
        tap(inPopup(report, 2131296994)); // 从相册选择
        // The album Intent is kept so a result can be delivered against it.
        Intent album = shadowOf(report).getNextStartedActivity();
        // A real 8x8 PNG file in the cache directory gives the upload an image to send.
        java.io.File file = new java.io.File(report.getCacheDir(), "proof.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        media.MediaItem item = new media.MediaItem();
        item.path = file.getPath();
        // The result carries the chosen items under selectItems, as a list holding one MediaItem
        // that points at the file.
        shadowOf(report).receiveResult(album, Activity.RESULT_OK,
                new Intent().putExtra("selectItems", new java.util.ArrayList<>(java.util.List.of(item))));
        // pictureUrls grows once the picture has been uploaded.
        until(() -> report.pictureUrls.size() == 1);
        ((EditText) report.binding.actionView).setText("冒用我的照片");
        tap(report.binding.swipeLayout);
        until(report::isFinishing);
        assertEquals("提交成功", lastToast());
        // The complaint is read from the end of the fake server's list, so it is the latest one
        // sent.
        JsonObject complaint = server.friends.complaints.get(server.friends.complaints.size() - 1);
        assertEquals("冒用我的照片", complaint.get("content").getAsString());
        assertEquals("1", complaint.get("complainType").getAsString());
        String pic = complaint.get("pics").getAsString();
        // The picture URL's path, from /image/feedback/ on, must be a key among the server's
        // stored objects, which shows the image was uploaded.
        assertTrue(server.objects.containsKey(pic.substring(pic.indexOf("/image/feedback/"))));
    }

    /** The view with this id in the popup shown last over the activity. */
    static View inPopup(Activity activity, int id) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Walks the content's children from last to first, so the most recently added popup that
        // is still showing is the one searched.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView && ((BasePopupView) content.getChildAt(i)).isShow()) {
                return find(content.getChildAt(i), id, null);
            }
        }
        // Null when no showing popup is attached to the content view.
        return null;
    }

    @Test
    public void inviteAFriendViaWeChat() {
        JsonObject me = signIn("13700000111");
        FriendDetailActivity detail = detailOf(me, "13700000112", "用户0112");
        tap(detail.binding.inviteLayout);
        // While the app reads as not installed, the WX share option only shows a toast.
        tap(inPopup(detail, R.id.lastLayout2));
        assertEquals("未安装微信APP", lastToast());
        // The flag is static, and freshStart resets it for the next test.
        IWXAPI.appInstalled = true;
        tap(detail.binding.inviteLayout);
        tap(inPopup(detail, R.id.lastLayout2));
        // The request is the last one recorded in the app's WX API sent list.
        SendMessageToWX.Req req = (SendMessageToWX.Req) MyApplication.wxApi.sent.get(MyApplication.wxApi.sent.size() - 1);
        assertEquals("加入小在乎成为好友", req.message.title);
        // The shared link must end with this friend's identifier.
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.endsWith("&id=" + detail.friendDetail.getIdentifier()));
    }

    static void press(CheckBox check) {
        // The box reads as pressed only for the length of the tap and is released afterwards, so
        // it is not left pressed.
        check.setPressed(true);
        tap(check);
        check.setPressed(false);
    }
}
