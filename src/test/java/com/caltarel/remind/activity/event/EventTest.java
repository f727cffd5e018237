/*
 * Tests the event screens by launching each one directly with the intent it expects, while
 * accounts, friendships, events and members are set up and read back through server calls.
 * signInWithFriend fills the shared fields me, token and friend, so each test calls it first. The
 * static helpers then create events, read them back as a given user sees them, open the info
 * screen once its rows are filled, and pick a friend in the contact picker. Each test uses its own
 * mobile number, and the friend's number is derived from it, so accounts do not collide between
 * tests. The @After method clears EventBusHelper listeners so that screens from one test do not
 * react to the next test's events.
 */
package com.caltarel.remind.activity.event;

import static com.caltarel.remind.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.event.EventBusHelper;
import app.ui.binding.CalendarBinding;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.bean.event.EventInfo;
import com.caltarel.remind.view.dialog.date.CalendarView;
import com.caltarel.remind.view.dialog.date.DateSelectDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Events, each from its own screen as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class EventTest {

    /**
     * Set by signInWithFriend: token is the signed-in user's session token, me is that user's
     * account JSON, and friend is the second account's JSON, which carries its own token.
     */
    String token;
    JsonObject me;
    JsonObject friend;

    /** Signs a user in with one friend and opens the app, which keeps the session and the friends. */
    void signInWithFriend(String mobile) {
        me = signIn(mobile);
        token = me.get("token").getAsString();
        // The friend's number replaces 137000 with 137100, so 13700000001 pairs with 13710000001;
        // this yields a different account only when the mobile contains 137000.
        friend = account(mobile.replace("137000", "137100"));
        call("/review/apply", "{\"identifier\":\"" + me.get("identifier").getAsString() + "\"}",
                friend.get("token").getAsString());
        String review = call("/request/audit_list2", "{}", token).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("reviewId").getAsString();
        call("/review/audit", "{\"id\":\"" + review + "\",\"result\":2}", token);
        start();
    }

    /** Screens of an earlier test no longer listen for events. */
    @After
    public void tearDown() {
        EventBusHelper.listeners.clear();
    }

    /** Creates an event on the server as the user with that token; returns it as the app reads it. */
    static EventInfo createEvent(String name, String token) {
        // The event starts one hour from now (3,600,000 ms) and ends two hours after its start
        // (7,200,000 ms), so it always lies in the future when the test runs.
        long start = System.currentTimeMillis() + 3_600_000;
        JsonObject json = call("/activity/create", "{\"name\":\"" + name + "\",\"startTime\":" + start
                + ",\"endTime\":" + (start + 7_200_000) + ",\"address\":\"西湖\",\"des\":\"带伞\"}", token)
                .getAsJsonObject("data");
        // Gson maps the server's data object straight onto EventInfo, so the JSON keys must match
        // the bean's field names.
        return new Gson().fromJson(json, EventInfo.class);
    }

    /** The event as the user with that token sees it now. */
    static EventInfo seen(String id, String token) {
        // Scans every event that the token can see and matches by id; it returns null when none
        // matches, which the dissolve test uses to show that an event is gone.
        for (com.google.gson.JsonElement e : call("/activity/all", "{}", token).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return new Gson().fromJson(e, EventInfo.class);
            }
        }
        return null;
    }

    /**
     * The event id serves as the teamId; in these tests the owner sits at index 0, so index 1
     * holds the member who joined or was invited.
     */
    static JsonArray members(String id, String token) {
        return call("/team/user_list", "{\"teamId\":\"" + id + "\"}", token).getAsJsonObject("data")
                .getAsJsonArray("userInfoDtoList");
    }

    static EventInfoActivity openInfo(EventInfo info) {
        EventInfoActivity screen = launch(EventInfoActivity.class, new Intent().putExtra("data", info));
        // Waits until both the member row and the footer have children, so callers can read them
        // at once.
        until(() -> screen.binding.memberLayout.getChildCount() > 0 && screen.binding.footerLayout.getChildCount() > 0);
        return screen;
    }

    static RecyclerView laidOut(View view) {
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1000 by 2000 layout lets the
        // RecyclerView create rows that getChildAt can return; the cast fails for a view that is
        // not a RecyclerView.
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        return (RecyclerView) view;
    }

    /** Picks the first friend in the picker that `opener` started and confirms. */
    static void pickFirstFriend(Activity opener) {
        SelectContactActivity picker = next(opener, SelectContactActivity.class);
        // Child 1 is the row tapped as the first friend, and the bottom bar's shadowLayout
        // confirms the choice.
        tap(laidOut(picker.binding.recyclerView).getChildAt(1));
        tap(picker.binding.bottomSelectView.binding.shadowLayout);
    }

    @Test
    public void createsAnEventWithItsTimeAndPickedFriends() {
        signInWithFriend("13700000001");
        EventCreateActivity create = launch(EventCreateActivity.class, new Intent());
        create.binding.nameInput.setText("周末爬山");
        tap(create.binding.roundLayout);
        EventDescriptionActivity description = next(create, EventDescriptionActivity.class);
        description.binding.content.setText("山脚集合");
        tap(description.binding.titleBar.titleRelative);
        assertTrue(description.isFinishing());
        tap(create.binding.dateLayout);
        DateSelectDialog dates = find(create, DateSelectDialog.class);
        // Confirming the dialog straight away takes its preset range, which must set startMillis
        // and write a label with a dash between the start and the end.
        tap((View) ((CalendarBinding) dates.binding).extraView);
        assertTrue(create.startMillis > 0);
        assertTrue(create.binding.labelText.getText().toString().contains(" - "));
        tap(create.binding.contactLayout);
        pickFirstFriend(create);
        tap(create.binding.titleBar.titleRelative);
        // The test waits for the screen to finish before it asks the server, since saving ends by
        // finishing the screen.
        until(create::isFinishing);
        // The list is read with the friend's token to prove the picked friend was added; joinNum 2
        // counts the creator and that friend, and startTime must equal the millis the screen
        // chose.
        JsonObject event = call("/activity/list", "{}", friend.get("token").getAsString()).getAsJsonArray("data")
                .get(0).getAsJsonObject();
        assertEquals("周末爬山", event.get("name").getAsString());
        assertEquals(create.startMillis, event.get("startTime").getAsLong());
        assertEquals(2, event.get("joinNum").getAsInt());
        assertEquals("山脚集合", event.get("des").getAsString());
    }

    @Test
    public void viewsAnEventWithItsMembersAndVotes() {
        signInWithFriend("13700000002");
        EventInfo event = createEvent("读书会", friend.get("token").getAsString());
        call("/team/apply", "{\"teamId\":\"" + event.getId() + "\"}", token);
        // A meeting with two options, created as me, gives the footer a single vote row ahead of
        // the template.
        call("/meeting/create", "{\"teamId\":\"" + event.getId() + "\",\"name\":\"地点\",\"meetingTimes\":[\"A\",\"B\"],"
                + "\"meetingUserId\":\"" + me.get("id").getAsString() + "\"}", token);
        EventInfoActivity info = openInfo(seen(event.getId(), token));
        assertEquals("读书会", info.binding.titleText.getText().toString());
        assertEquals("西湖", info.binding.captionText.getText().toString());
        assertEquals("2", info.binding.helperText.getText().toString());
        assertEquals(2, info.binding.memberLayout.getChildCount()); // a member has no invite slot
        assertEquals("1", info.binding.badgeText.getText().toString());
        until(() -> info.binding.footerLayout.getChildCount() == 2); // the vote and the template
        // The vote row's name is read through a raw view id on the first footer child.
        assertEquals("地点", ((TextView) info.binding.footerLayout.getChildAt(0).findViewById(2131297739)).getText().toString());
        assertEquals("已加入", info.binding.hintText.getText().toString());
    }

    @Test
    public void joinsAnEvent() {
        signInWithFriend("13700000003");
        EventInfo event = createEvent("羽毛球", friend.get("token").getAsString());
        EventInfoActivity info = openInfo(seen(event.getId(), token));
        assertEquals("加入活动", info.binding.hintText.getText().toString());
        tap(info.binding.roundBottom);
        until(() -> "已加入".contentEquals(info.binding.hintText.getText()));
        // The joiner is at index 1, after the owner at index 0.
        assertEquals(me.get("id").getAsString(), members(event.getId(), token).get(1).getAsJsonObject().get("id").getAsString());
        tap(info.binding.roundBottom); // once joined, the button does nothing
        // The count stays at 2, so the second tap added no duplicate member.
        assertEquals(2, members(event.getId(), token).size());
    }

    @Test
    public void theOwnerInvitesAFriend() {
        signInWithFriend("13700000004");
        EventInfo event = createEvent("聚餐", token);
        EventInfoActivity info = openInfo(event);
        assertEquals(2, info.binding.memberLayout.getChildCount()); // the owner and the invite slot
        // The second child is the invite slot, and tapping it opens the contact picker.
        tap(info.binding.memberLayout.getChildAt(1));
        pickFirstFriend(info);
        // The member list and the helper count both reach 2 after the picker closes, and the
        // member row grows to 3: the owner, the friend and the invite slot.
        until(() -> members(event.getId(), token).size() == 2);
        assertEquals(friend.get("id").getAsString(), members(event.getId(), token).get(1).getAsJsonObject().get("id").getAsString());
        until(() -> "2".contentEquals(info.binding.helperText.getText()));
        assertEquals(3, info.binding.memberLayout.getChildCount());
    }

    @Test
    public void setsTheTimeRangeHoursAndRepeat() {
        signInWithFriend("13700000005");
        EventCreateActivity create = launch(EventCreateActivity.class, new Intent());
        tap(create.binding.dateLayout);
        DateSelectDialog dates = find(create, DateSelectDialog.class);
        CalendarView calendar = (CalendarView) ((CalendarBinding) dates.binding).calendarView;
        // today is the index of minTime within the dates of the month at adapter position 12;
        // tapping that day twice picks it as both the start and the end.
        RecyclerView month = (RecyclerView) calendar.monthRecycler.getLayoutManager().findViewByPosition(12);
        int today = ((CalendarView.CalendarMonthAdapter) month.getAdapter()).dataSource.dates
                .indexOf(new java.util.Date(calendar.minTime));
        tap(month.getChildAt(today));
        tap((View) ((CalendarBinding) dates.binding).extraView);
        // After the first tap, only a start is chosen, so confirming shows a toast and leaves the
        // dialog open for the second tap.
        assertEquals("请选择结束日期", lastToast()); // a start day needs an end day
        tap(month.getChildAt(today));
        tap((View) ((CalendarBinding) dates.binding).extraView);
        String day = new java.text.SimpleDateFormat("MM/dd").format(new java.util.Date());
        // Both ends fall on today, so the label must read MM/dd HH:mm - MM/dd HH:mm with today's
        // date on both sides of the dash.
        assertTrue(create.binding.labelText.getText().toString().matches(day + " \\d\\d:\\d\\d - " + day + " \\d\\d:\\d\\d"));
        assertTrue(create.endMillis >= create.startMillis);
        assertEquals(View.GONE, create.binding.optionLayout.getVisibility());
        tap(create.binding.repeatSwitch);
        assertEquals(View.VISIBLE, create.binding.optionLayout.getVisibility());
        String first = create.binding.dateText.getText().toString();
        tap(create.binding.decreaseButton); // stays at 1
        assertEquals("1", create.binding.countText.getText().toString());
        // Twenty-four clicks from 1 stop at 24, not 25, so the count is capped at 24; twenty-three
        // clicks back return it to 1, where dateText must match its first value.
        for (int i = 0; i < 24; i++) {
            create.binding.increaseButton.performClick();
        }
        assertEquals("24", create.binding.countText.getText().toString());
        for (int i = 0; i < 23; i++) {
            create.binding.decreaseButton.performClick();
        }
        assertEquals(first, create.binding.dateText.getText().toString());
        tap(create.binding.repeatSwitch);
        assertEquals(View.GONE, create.binding.optionLayout.getVisibility());
    }

    @Test
    public void createAsksForTheNameThenTheTime() {
        signInWithFriend("13700000006");
        EventCreateActivity create = launch(EventCreateActivity.class, new Intent());
        // Saving checks the name before the time: with neither set, the name toast shows; once a
        // name is typed, the time toast shows, and no event reaches the server.
        tap(create.binding.titleBar.titleRelative);
        assertEquals("请选择输入活动名称", lastToast());
        create.binding.nameInput.setText("夜跑");
        tap(create.binding.titleBar.titleRelative);
        assertEquals("请选择活动时间", lastToast());
        assertFalse(create.isFinishing());
        assertEquals(0, call("/activity/list", "{}", token).getAsJsonArray("data").size());
    }

    @Test
    public void picksAndCropsACover() throws Exception {
        signInWithFriend("13700000007");
        EventCreateActivity create = launch(EventCreateActivity.class, new Intent());
        tap(create.binding.coverButton);
        EventCoverActivity cover = next(create, EventCoverActivity.class);
        // A 40 by 30 bitmap is fed to the cover's image view as the album pick, and the test then
        // expects the crop screen.
        com.caltarel.remind.activity.mine.MineTest.pickFromAlbum(cover, (View) cover.binding.imageView,
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888));
        com.yalantis.ucrop.UCropActivity crop = next(cover, com.yalantis.ucrop.UCropActivity.class);
        tap(find(crop, android.widget.Button.class));
        // The crop result is handed back to the cover screen; then both the creating screen's
        // cover and the cover screen's own preview must show a drawable.
        result(crop, cover);
        until(() -> create.binding.coverImage.getDrawable() != null);
        until(() -> ((android.widget.ImageView) cover.binding.shadowLayout).getDrawable() != null);
        tap(((app.ui.binding.ProfileBinding) cover.binding.adapter).titleRelative);
        assertTrue(cover.isFinishing());
    }

    @Test
    public void theOwnerEditsTheDescription() {
        signInWithFriend("13700000008");
        EventInfo event = createEvent("茶话会", token);
        EventInfoActivity info = openInfo(event);
        // For the owner, roundLeft opens the description editor, filled with the des text the
        // event was created with.
        tap(info.binding.roundLeft);
        EventDescriptionActivity description = next(info, EventDescriptionActivity.class);
        android.widget.EditText content = description.binding.content;
        assertEquals("带伞", content.getText().toString());
        content.setText("下午三点开始");
        tap(((app.ui.binding.ProfileBinding) description.binding.titleBar).titleRelative);
        until(description::isFinishing);
        // The new text must reach both the server and the eventInfo of the info screen that is
        // still open.
        assertEquals("下午三点开始", seen(event.getId(), token).getDes());
        assertEquals("下午三点开始", info.eventInfo.getDes());
    }

    @Test
    public void aMemberReadsTheDescriptionAndCannotChangeTheCover() {
        signInWithFriend("13700000009");
        EventInfo event = createEvent("观影", friend.get("token").getAsString());
        EventInfoActivity info = openInfo(seen(event.getId(), token));
        // For a member, arrowImage starts nothing, and roundRight opens the description read-only:
        // the input is disabled and the save button is gone.
        tap(info.binding.arrowImage);
        assertNull(shadowOf(info).getNextStartedActivity());
        tap(info.binding.roundRight);
        EventDescriptionActivity description = next(info, EventDescriptionActivity.class);
        assertFalse(description.binding.content.isEnabled());
        assertEquals(View.GONE, ((app.ui.binding.ProfileBinding) description.binding.titleBar).titleRelative.getVisibility());
    }

    static EventNumberActivity openMembers(EventInfoActivity info) {
        // Opens the member list from the info panel and lays it out so its rows can be read.
        tap(info.binding.panelLayout);
        EventNumberActivity number = next(info, EventNumberActivity.class);
        laidOut(number.binding.memberList);
        return number;
    }

    @Test
    public void theOwnerDissolvesTheEvent() {
        signInWithFriend("13700000010");
        EventInfo event = createEvent("郊游", token);
        call("/team/apply", "{\"teamId\":\"" + event.getId() + "\"}", friend.get("token").getAsString());
        EventInfoActivity info = openInfo(event);
        EventNumberActivity number = openMembers(info);
        // Two rows, owner first; the view with that raw id is visible on the owner's row and
        // invisible on the member's.
        assertEquals(2, number.binding.memberList.getChildCount());
        assertEquals(View.VISIBLE, number.binding.memberList.getChildAt(0).findViewById(2131297555).getVisibility());
        assertEquals(View.INVISIBLE, number.binding.memberList.getChildAt(1).findViewById(2131297555).getVisibility());
        // The action label depends on the role: the owner sees the dissolve label here, and a
        // member sees the quit label in the next test.
        assertEquals("解散", number.binding.includedLayout.valueText.getText().toString());
        tap(number.binding.includedLayout.titleRelative);
        until(number::isFinishing);
        // After dissolving, the event is gone from my list, and the info screen beneath has
        // finished as well.
        assertNull(seen(event.getId(), token));
        assertTrue(info.isFinishing());
    }

    @Test
    public void aMemberQuitsTheEvent() {
        signInWithFriend("13700000011");
        EventInfo event = createEvent("骑行", friend.get("token").getAsString());
        call("/team/apply", "{\"teamId\":\"" + event.getId() + "\"}", token);
        EventInfoActivity info = openInfo(seen(event.getId(), token));
        EventNumberActivity number = openMembers(info);
        assertEquals("退出", number.binding.includedLayout.valueText.getText().toString());
        tap(number.binding.includedLayout.titleRelative);
        until(number::isFinishing);
        assertEquals(1, members(event.getId(), token).size());
        assertTrue(info.isFinishing());
    }

    @Test
    public void leavingAnEventGoneFromTheServerShowsWhy() {
        signInWithFriend("13700000012");
        EventInfo event = createEvent("野餐", friend.get("token").getAsString());
        call("/team/apply", "{\"teamId\":\"" + event.getId() + "\"}", token);
        EventNumberActivity number = openMembers(openInfo(seen(event.getId(), token)));
        // The owner deletes the event behind the open screen, so the quit fails; the server's
        // message shows as a toast and the screen stays open.
        call("/team/delete", "{\"teamId\":\"" + event.getId() + "\"}", friend.get("token").getAsString());
        tap(number.binding.includedLayout.titleRelative);
        until(() -> "活动不存在".equals(lastToast()));
        assertFalse(number.isFinishing());
    }

    @Test
    public void searchesEventsByName() {
        signInWithFriend("13700000013");
        // Of the three events, two have names sharing the typed character, one of them owned by
        // the friend; the search must return exactly those two.
        createEvent("春游踏青", token);
        createEvent("秋游", friend.get("token").getAsString());
        createEvent("年会", token);
        EventSearchActivity search = launch(EventSearchActivity.class, new Intent());
        search.binding.titleView.setText("游");
        // calendarView shows once text is typed; tapping it later empties the query and hides it
        // again.
        assertEquals(View.VISIBLE, search.binding.calendarView.getVisibility());
        tap(search.binding.adapter);
        // The tap on binding.adapter starts the search, and the test waits until its results reach
        // the adapter.
        until(() -> search.adapter.getData().size() == 2);
        RecyclerView rows = laidOut(search.binding.extraView);
        assertEquals("春游踏青", ((TextView) rows.getChildAt(0).findViewById(com.caltarel.remind.R.id.title)).getText().toString());
        assertEquals("1", ((TextView) rows.getChildAt(1).findViewById(com.caltarel.remind.R.id.extra_view)).getText().toString());
        tap(search.binding.calendarView);
        assertEquals("", search.binding.titleView.getText().toString());
        assertEquals(View.GONE, search.binding.calendarView.getVisibility());
    }

    private static android.widget.EditText EditTextOf(EventSearchActivity search) {
        return search.binding.titleView;
    }

    @Test
    public void showsTheShareLocationMembers() {
        signInWithFriend("13700000014");
        EventShareLocationNumberActivity share = launch(EventShareLocationNumberActivity.class, new Intent());
        assertEquals("共享位置成员（8）", ((app.ui.binding.ProfileBinding) share.binding.content).labelText.getText().toString());
        // laidOut creates the rows so that the first row's view can be checked for visibility.
        RecyclerView rows = laidOut((View) share.binding.layout);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(2131297564).getVisibility());
    }
}
