/*
 * Exercises the reminder create and edit screens end to end, plus reminder links and the location
 * search tab. Static helpers open the screen from the tab bar, save through the toolbar title,
 * find views by their text, page the calendar to a day, drag wheels with synthetic touches, and
 * make a friendship through server calls. Other helpers open a reminder link by resolving it the
 * way Android does and prepare the location tab with canned search results. Tests read back what
 * reached Realm, what was inserted into the calendar provider and what the fake server holds for
 * the friend. `setUp` clears static state that would otherwise carry over between tests in the
 * same JVM, and `noPlaces` resets the static search results after each test.
 */
package com.caltarel.remind.activity.remind;

import static com.caltarel.remind.AppDriver.account;
import static com.caltarel.remind.AppDriver.call;
import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.signIn;
import static com.caltarel.remind.AppDriver.until;
import static com.caltarel.remind.AppDriver.server;
import static com.caltarel.remind.AppDriver.lastToast;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import com.caltarel.remind.activity.mine.MineTest;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.RemindUtils;
import app.friends.RemindHomeFragment;
import app.friends.RemindHomeTest;
import app.remind.ui2.AddRemindFragment;
import app.remind.ui2.LocationSearchFragment;
import android.content.Intent;
import android.location.Address;
import com.amap.api.services.help.Inputtips;
import com.caltarel.remind.activity.AddGeofencingRemindActivity;
import databinding.RemindTabBinding;
import app.ui.binding.ProfileBinding;
import com.caltarel.remind.AppDriver;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.activity.map.MapSelectActivity;
import com.google.gson.JsonObject;
import app.util.AppUtils;
import app.util.DateUtils;
import com.caltarel.remind.R;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.view.dialog.date.CalendarView;
import io.realm.Realm;
import java.util.Calendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Creating and editing a time reminder, with its priority popup and pickers. */
@RunWith(RobolectricTestRunner.class)
public class AddRemindTest {

    @Before
    public void setUp() {
        // The listener list is static; screens and cards from an earlier test would otherwise
        // still receive this test's events.
        app.event.EventBusHelper.listeners.clear(); // screens and cards of an earlier test
        // Both last-action times are reset to zero, so the first taps of this test are not
        // measured against times left by an earlier test.
        RemindUtils.lastClickTime = 0;
        AppUtils.lastActionTime = 0;
        // With calendar access granted, saving also inserts a calendar event; the first test reads
        // that insert back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
    }

    @After
    public void noPlaces() {
        // `testPlaces` is static and would otherwise feed an earlier test's places into a later
        // test's searches.
        Inputtips.testPlaces = null;
    }

    /** Opens the create screen with the tab bar's "+". */
    static AddRemindActivity open(Activity main) {
        tap(main.findViewById(R.id.tabLayout1));
        AddRemindActivity add = next(main, AddRemindActivity.class);
        idle(1000);
        return add;
    }

    static void save(AddRemindActivity add) {
        // The toolbar title area acts as the save button on the create screen.
        tap(((ProfileBinding) add.binding.profileBinding).titleRelative);
    }

    /** The view showing text (or its nearest clickable parent), searched from root. */
    static View find(View root, String text) {
        // `isShown` skips hidden views that carry the same label. The search is depth first in
        // child order, so the first visible match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            View view = root;
            // Climbs to the nearest ancestor with a click listener; with none, it stops at the
            // topmost view that still has a View parent.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        tap(view);
    }

    /** Pages the calendar to the day's month and taps the day. */
    static void tapDay(CalendarView calendar, Calendar day) {
        // Month keys in `monthList` use this tab-separated pattern, so the day must be formatted
        // the same way to be found.
        int position = calendar.monthList.indexOf(DateUtils.formatDate(day.getTime(), "yyyy\t-\tMM"));
        calendar.monthRecycler.scrollToPosition(position);
        idle(300);
        // Each page of `monthRecycler` is itself a RecyclerView of day cells, laid out by the idle
        // above.
        RecyclerView month = (RecyclerView) calendar.monthRecycler.getLayoutManager().findViewByPosition(position);
        for (int i = 0; i < month.getChildCount(); i++) {
            TextView cell = (TextView) ((ViewGroup) month.getChildAt(i)).getChildAt(0);
            // The number alone is not enough: only a fully opaque cell is taken, so cells with any
            // other alpha that show the same number are skipped.
            if (cell.getText().toString().equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH))) && cell.getAlpha() == 1f) {
                tap(month.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no day " + day.getTime());
    }

    /** Drags a wheel up by the given height, as a finger does. */
    public static void drag(View wheel, int dy) {
        long now = SystemClock.uptimeMillis();
        // Starts at the wheel's centre. Ten moves each shift the finger by a tenth of `dy` over
        // one second; with `dy` = 300 they go to y−30, y−60 … y−300, and the finger lifts at y−300
        // two seconds after touching down.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 100, MotionEvent.ACTION_MOVE, x, y - dy * i / 10f, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 2000, MotionEvent.ACTION_UP, x, y - dy, 0));
        // Two seconds of idle let the wheel finish settling before its text is read.
        idle(2000);
    }

    @Test
    public void aTimeReminderIsSavedWithItsSettingsAndShowsOnTheHomeTab() {
        RemindHomeTest.storeReminds();
        RemindHomeFragment home = RemindHomeTest.home();
        AddRemindActivity add = open(home.getActivity());
        AddRemindFragment form = add.remindFragment;

        // a quick item gives the title
        View quick = (View) ((AddRemindFragment.QuickPageFragment) form.pagerFragments.get(0)).binding.content;
        // Tapping inside the first quick item should fill the title with that item's name, as the
        // next check confirms.
        tap(((ViewGroup) quick).getChildAt(0).findViewById(2131297244));
        String title = form.binding.titleEdit.getText().toString();
        assertEquals(RemindUtils.quickModels.get(0).getItemName(), title);

        // the day three days on, and another hour on the wheel
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 3);
        tapDay(form.binding.startCalendar, day);
        String time = form.binding.startTimeText.getText().toString();
        // away from the wheel's end that the default time (now + 2 h) may stand at
        drag(form.wheelPicker.hourWheel, form.wheelPicker.hourWheel.itemHeight * (time.compareTo("12") < 0 ? 10 : -10));
        assertNotEquals(time, form.binding.startTimeText.getText().toString());
        time = form.binding.startTimeText.getText().toString();

        // weekly on Monday and Wednesday, until a day in the month after
        tap(form.binding.weeklyOption);
        tap(form.binding.mondayOption);
        tap(form.binding.wednesdayOption);
        assertTrue(form.binding.mondayOption.isSelected());
        tap(form.binding.repeatEndRow);
        tap(form.binding.repeatEndDateRow);
        tapText(add, "于日期");
        Calendar end = (Calendar) day.clone();
        end.add(Calendar.MONTH, 1);
        tapDay(form.binding.endCalendar, end);
        assertEquals(DateUtils.formatDate(end.getTime(), "yyyy年MM月dd日"), form.binding.endDateText.getText().toString());

        // two reminders before, and a medium priority
        tap(form.binding.advanceRemindRow);
        tapText(add, "30分钟前");
        tap(form.binding.secondRemindRow);
        tapText(add, "1天前");
        tap(form.binding.priorityRow);
        tapText(add, "中");
        assertEquals("中", form.binding.priorityText.getText().toString());

        save(add);
        assertTrue(add.isFinishing());
        RealmRemindModel saved = Realm.getDefaultInstance().where(RealmRemindModel.class).findFirst();
        assertEquals(title, saved.getTitle());
        assertEquals(RemindUtils.quickModels.get(0).getItemId(), (int) saved.getItemID());
        // The stored start must equal the picked day followed by the wheel's time, at minute
        // precision.
        assertEquals(DateUtils.formatDate(day.getTime(), "yyyy-MM-dd ") + time, DateUtils.formatMillis(saved.getStartDate(), "yyyy-MM-dd HH:mm"));
        assertEquals(1, (int) saved.getFrequency());
        // Monday and Wednesday are stored as "0,2", so Monday counts as 0. Weekly is frequency 1,
        // and medium priority is stored as 2 below.
        assertEquals("0,2", saved.getDaysOfTheWeek());
        // The end date is stored as the last minute, 23:59, of the picked end day.
        assertEquals(DateUtils.formatDate(end.getTime(), "yyyy-MM-dd 23:59"), DateUtils.formatMillis(saved.getEndDate(), "yyyy-MM-dd HH:mm"));
        assertEquals(30, saved.getAdvanceRemindMinute());
        // "1 day before" is stored in minutes: 60 × 24 = 1440.
        assertEquals(60 * 24, saved.getQuadraticRemindMinute());
        assertEquals(2, saved.getPriority());
        assertTrue(saved.getCalendarID() > 0);
        // The first insert through the content resolver is the calendar event; its recurrence rule
        // must carry the weekly days picked above.
        String event = shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString("rrule");
        assertTrue(event, event.startsWith("FREQ=WEEKLY;WKST=SU;BYDAY=MO,WE;UNTIL="));
    }

    @Test
    public void aReminderIsEditedFromItsDetail() {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tomorrow.set(Calendar.HOUR_OF_DAY, 10);
        tomorrow.set(Calendar.MINUTE, 0);
        // A stored priority of 3 is what the form shows as the high label checked below.
        RealmRemindModel old = RemindHomeTest.remind("看牙医", tomorrow.getTimeInMillis(), 3);
        old.setFrequency(1);
        // By the "0,2" mapping, "0,6" is Monday and Sunday, which the form must show selected.
        old.setDaysOfTheWeek("0,6");
        old.setAdvanceRemindMinute(30);
        old.setQuadraticRemindMinute(-1);
        RemindHomeTest.storeReminds(old);
        RemindHomeFragment home = RemindHomeTest.home();
        tap(home.binding.singleRemindLayout);
        RemindDetailActivity detail = next(home.getActivity(), RemindDetailActivity.class);
        tap(detail.binding.editButton);
        AddRemindActivity add = next(detail, AddRemindActivity.class);
        idle(1000);
        AddRemindFragment form = add.remindFragment;
        assertEquals("看牙医", form.binding.titleEdit.getText().toString());
        assertEquals("10:00", form.binding.startTimeText.getText().toString());
        assertTrue(form.binding.mondayOption.isSelected() && form.binding.sundayOption.isSelected());
        assertEquals("30分钟前", form.binding.advanceRemindText.getText().toString());
        assertEquals("高", form.binding.priorityText.getText().toString());

        form.binding.titleEdit.setText("看牙医复诊");
        save(add);
        RealmRemindModel saved = Realm.getDefaultInstance().where(RealmRemindModel.class).findFirst();
        // Editing updates the same row: still one reminder, with the old id.
        assertEquals(1, Realm.getDefaultInstance().where(RealmRemindModel.class).findAll().size());
        assertEquals(old.getId(), saved.getId());
        assertEquals("看牙医复诊", saved.getTitle());
        assertEquals("0,6", saved.getDaysOfTheWeek());
        // The home card's title is read after an idle, giving the change time to reach it.
        idle(1000);
        assertEquals("看牙医复诊", home.binding.singleRemindTitle.getText().toString());
    }

    @Test
    public void theFormIsCheckedBeforeSaving() {
        RemindHomeTest.storeReminds();
        AddRemindActivity add = open(RemindHomeTest.home().getActivity());
        AddRemindFragment form = add.remindFragment;
        save(add);
        assertEquals("提醒标题不能为空！", lastToast());

        form.binding.titleEdit.setText("开会");
        tapDay(form.binding.startCalendar, Calendar.getInstance());
        // Dragging by −200 item heights pins the hour wheel at 00, so today at 00:xx is earlier
        // than now and fails the time check.
        drag(form.wheelPicker.hourWheel, -form.wheelPicker.hourWheel.itemHeight * 200);
        assertTrue(form.binding.startTimeText.getText().toString().startsWith("00:"));
        save(add);
        assertEquals("提醒时间不能小于当前时间！", lastToast());

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 1);
        // Moving to tomorrow passes the time check; weekly with no day chosen then fails the next
        // one. After three rejected saves nothing is in Realm.
        tapDay(form.binding.startCalendar, day);
        tap(form.binding.weeklyOption);
        save(add);
        assertEquals("每周重复至少选择一天！", lastToast());
        assertEquals(0, Realm.getDefaultInstance().where(RealmRemindModel.class).findAll().size());
    }

    @Test
    public void aReminderWithAPlaceAndARemarkIsSentToAFriendPickedToAssist() throws Exception {
        RemindHomeTest.storeReminds();
        String friend = signedInWithAFriend("13800011201", "13900011201");
        AddRemindActivity add = open(RemindHomeTest.start().getActivity());
        AddRemindFragment form = add.remindFragment;
        form.binding.titleEdit.setText("取快递");

        tap(form.binding.locationIcon);
        MapSelectActivity map = next(add, MapSelectActivity.class);
        // The map screen's toolbar title confirms the spot and fills `form.location`.
        tap(((ProfileBinding) map.binding.toolbar).titleRelative);
        assertNotNull(form.location);
        tap(form.binding.annexIcon);
        RemindRemarkActivity remark = next(add, RemindRemarkActivity.class);
        remark.binding.remarkInput.setText("放在门卫");
        MineTest.press(remark.binding.addButton);
        // The album entry sits in the remark screen's picture popup; a small blank 40×30 bitmap
        // stands in for the photo.
        MineTest.pickFromAlbum(remark, remark.avatarPopup.binding.subtitleText,
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888));
        // The picture reaches `pictures` asynchronously, so this waits for it.
        until(() -> remark.pictures.size() == 1);
        tap(remark.binding.profile.shadowLayout);
        assertEquals("放在门卫", form.annex.getRemark());

        tap(form.binding.assistButton);
        pickTheFriend(next(add, SelectContactActivity.class));
        assertEquals("已选(1)", form.binding.assistText.getText().toString());

        save(add);
        until(add::isFinishing);
        // Read with the friend's token, the friend's own reminder list shows what the app sent.
        JsonObject sent = call("/remind/all", "{}", friend).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("取快递", sent.get("title").getAsString());
        assertEquals("放在门卫", sent.get("notes").getAsString());
        assertEquals(form.locationName, sent.get("location").getAsString());
        // The picture URL is the server's base URL followed by an object key; stripping the base
        // leaves the key, which must be among the stored uploads.
        assertTrue(server().objects.containsKey(sent.get("pic").getAsString().substring(server().url().length())));
        // Then the app offers to put it in my own calendar too.
        until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog()
                instanceof com.caltarel.remind.view.dialog.FriendRemindCreateDialog);
        tap(((com.caltarel.remind.view.dialog.FriendRemindCreateDialog) org.robolectric.shadows.ShadowDialog
                .getLatestDialog()).binding.confirmButton);
        until(() -> Realm.getDefaultInstance().where(RealmRemindModel.class).equalTo("title", "取快递").findFirst() != null);
    }

    /** Signs in and makes another account a friend; returns the friend's token. */
    static String signedInWithAFriend(String mobile, String friendMobile) {
        JsonObject me = signIn(mobile);
        String friend = account(friendMobile).get("token").getAsString();
        call("/review/apply", "{\"mobile\":\"" + mobile + "\"}", friend);
        String review = call("/request/audit_list2", "{}", me.get("token").getAsString())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("reviewId").getAsString();
        // Auditing that review with result 2 completes the friendship that the sending tests rely
        // on.
        call("/review/audit", "{\"id\":\"" + review + "\",\"result\":2}", me.get("token").getAsString());
        return friend;
    }

    /** In the contact picker: ticks the only friend and confirms. */
    static void pickTheFriend(SelectContactActivity picker) {
        // The picker's list is measured and laid out by hand to a 1000×2000 box, so its child rows
        // exist to be tapped.
        picker.binding.recyclerView.measure(0, 0);
        picker.binding.recyclerView.layout(0, 0, 1000, 2000);
        // Taps the list's second child, then the bottom bar confirms the choice.
        tap(picker.binding.recyclerView.getChildAt(1));
        tap(picker.binding.bottomSelectView.binding.shadowLayout);
    }

    @Test
    public void aSavedReminderIsSyncedToAFriendFromItsCard() {
        RemindHomeTest.storeReminds();
        String friend = signedInWithAFriend("13800011203", "13900011203");
        MainActivity main = (MainActivity) RemindHomeTest.start().getActivity();
        AddRemindActivity add = open(main);
        add.remindFragment.binding.titleEdit.setText("还书");
        save(add);
        until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog()
                instanceof com.caltarel.remind.view.dialog.CreateRemindSuccessDialog);
        com.caltarel.remind.view.dialog.CreateRemindSuccessDialog card =
                (com.caltarel.remind.view.dialog.CreateRemindSuccessDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("还书", card.binding.subtitleText.getText().toString());
        // The card's first action starts the contact picker from the main screen, not from the
        // closed add screen.
        tap(card.binding.cardA);
        pickTheFriend(next(main, SelectContactActivity.class));
        // The card closes after the pick; only then is the friend's list read.
        until(() -> !card.isShowing());
        JsonObject sent = call("/remind/all", "{}", friend).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("还书", sent.get("title").getAsString());
    }

    @Test
    public void aReminderLinkOpensTheDetailOfOneSavedHereOrTheCreateScreenFilledIn() {
        // A link to a reminder already in Realm opens its detail, with the reminder passed in the
        // "RemindData" extra.
        RemindDetailActivity detail = next(openLink(savedAndLinked("交房租")), RemindDetailActivity.class);
        assertEquals("交房租", ((RealmRemindModel) detail.getIntent().getSerializableExtra("RemindData")).getTitle());

        RealmRemindModel linked = new RealmRemindModel();
        linked.setTitle("周末爬山");
        // Starting one day (86,400,000 ms) ahead keeps it in the future; the reminder is not
        // stored, so the create screen opens filled with its title.
        linked.setStartDate(System.currentTimeMillis() + 86_400_000L);
        AddRemindActivity add = next(openLink(linkData(linked)), AddRemindActivity.class);
        idle(1000);
        assertEquals("周末爬山", add.remindFragment.binding.titleEdit.getText().toString());
    }

    @Test
    public void aLinkOpensNothingBrokenOrSignedOutAndAnotherUsersReminderIsNew() {
        String data = savedAndLinked("交房租");
        // Data that does not decode to a reminder starts no reminder screen.
        assertTrue(opened(openLink("not%20a%20reminder")).isEmpty());
        // another account on this phone: the reminder is not among its own
        signIn("13800011206");
        MainActivity main = openLink(data);
        // For a different signed-in account the same link opens only the create screen, since the
        // reminder is not among its own.
        assertEquals(java.util.List.of(AddRemindActivity.class.getName()), opened(main));
        RemindUtils.logout(main);
        // Once signed out, the link starts no reminder screen.
        assertTrue(opened(openLink(data)).isEmpty());
    }

    /** The reminder screens that the activity started. */
    static java.util.List<String> opened(Activity activity) {
        java.util.List<String> names = new java.util.ArrayList<>();
        // `getNextStartedActivity` removes each intent as it reads it, so the loop drains the
        // queue. Only classes in `AddRemindActivity`'s package are kept.
        for (android.content.Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null && started.getComponent().getClassName().startsWith(AddRemindActivity.class.getPackage().getName() + ".")) {
                names.add(started.getComponent().getClassName());
            }
        }
        return names;
    }

    /** Saves a reminder on the add screen of a new account's home tab; returns the data of a link to it. */
    static String savedAndLinked(String title) {
        RemindHomeTest.storeReminds();
        AddRemindActivity add = open(RemindHomeTest.home().getActivity());
        add.remindFragment.binding.titleEdit.setText(title);
        save(add);
        return linkData(Realm.getDefaultInstance().where(RealmRemindModel.class).findFirst());
    }

    static String linkData(RealmRemindModel remind) {
        // Gson JSON of the model as UTF-8, then Base64 without line breaks, so it fits in one
        // query parameter once `Uri.encode` escapes it.
        return android.util.Base64.encodeToString(new com.google.gson.Gson().toJson(remind)
                .getBytes(java.nio.charset.StandardCharsets.UTF_8), android.util.Base64.NO_WRAP);
    }

    /** Opens the link with that data as Android does: the activity that takes the link, from its intent filter. */
    static MainActivity openLink(String data) {
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://reminder.example/remind?data=" + android.net.Uri.encode(data)))
                .addCategory(android.content.Intent.CATEGORY_BROWSABLE);
        // The package manager resolves the link against the manifest's intent filters; the test
        // requires `MainActivity` to be the screen that takes it.
        android.content.pm.ActivityInfo taker = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo;
        assertEquals(MainActivity.class.getName(), taker.name);
        // The resolved component is then set explicitly so the launch goes to exactly that
        // activity.
        MainActivity main = AppDriver.launch(MainActivity.class, link.setClassName(taker.packageName, taker.name));
        idle(1000);
        return main;
    }

    /** The add screen as Android starts it with its location tab, on that tab, the location allowed; the place is what a search finds. */
    public static LocationSearchFragment locationTab(String place, double lat, double lng) {
        Address found = new Address(java.util.Locale.CHINA);
        found.setFeatureName(place);
        found.setSubLocality("西湖区");
        found.setAddressLine(0, "龙井路1号");
        found.setLatitude(lat);
        found.setLongitude(lng);
        // Every search on the tab returns this one canned place until `noPlaces` clears it.
        Inputtips.testPlaces = java.util.Collections.singletonList(found);
        AddRemindActivity add = AppDriver.launch(AddRemindActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddRemindActivity.class).putExtra("isHideLocationRemind", false));
        tap(((RemindTabBinding) add.binding.stepBinding).secondTab);
        // Takes the permission request the tab made and grants it in the application shadow.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Answers with one `PERMISSION_GRANTED` (0) per permission; the array holds two entries.
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        return add.friendRemindFragment;
    }

    /** Types the place's name and taps the tip found. */
    public static void pick(LocationSearchFragment search, String place) {
        search.searchInput.setText(place);
        // Tips appear after the search runs, so this polls until the list has a row.
        until(() -> search.tipList.getChildCount() > 0);
        tap(search.tipList.getChildAt(0));
    }

    @Test
    public void aPlaceIsSearchedAndPickedOnTheLocationTabToBeRemindedOnArriving() {
        signIn("13800011205");
        LocationSearchFragment search = locationTab("西湖", 30.2590, 120.1300);
        pick(search, "西湖");
        assertEquals("西湖", search.binding.textRow.actionText.getText().toString());
        // The title is the sub-locality followed by the first address line: "西湖区" + "龙井路1号".
        assertEquals("西湖区龙井路1号", search.binding.textRow.titleText.getText().toString());

        // a tap on the place's marker switches it from leaving to arriving
        View map = search.picker.mapView;
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the map's centre make a tap there.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        // Saving from the toolbar opens the geofencing screen for the picked place.
        tap(((ProfileBinding) ((AddRemindActivity) search.getActivity()).binding.profileBinding).titleRelative);
        AddGeofencingRemindActivity place = next(search.getActivity(), AddGeofencingRemindActivity.class);
        assertEquals("到达", place.binding.actionText.getText().toString());
        assertEquals("西湖区龙井路1号", place.binding.addressText.getText().toString());
        // The latitude must match the canned place within 1e-6.
        assertEquals(30.2590, place.latitude, 1e-6);
    }

    @Test
    public void theSearchListsOnlyPlacesWithCoordinatesAndIsCleared() {
        signIn("13800011207");
        LocationSearchFragment search = locationTab("西湖", 30.2590, 120.1300);
        Address unplaced = new Address(java.util.Locale.CHINA);
        unplaced.setFeatureName("西湖边");
        // A place without coordinates is put first; the adapter is expected to keep only the one
        // that has them.
        Inputtips.testPlaces = java.util.List.of(unplaced, Inputtips.testPlaces.get(0));
        search.searchInput.setText("西湖");
        until(() -> search.tipList.getChildCount() > 0);
        assertEquals(1, search.tipAdapter.getData().size());
        assertEquals("西湖", search.tipAdapter.getData().get(0).getName());
        tap(search.binding.clearButton);
        // Clearing empties the input and hides both the tip list and the clear button.
        assertEquals("", search.searchInput.getText().toString());
        assertEquals(View.GONE, search.tipList.getVisibility());
        assertEquals(View.GONE, search.binding.clearButton.getVisibility());
    }
}
