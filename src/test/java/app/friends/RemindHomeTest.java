/*
 * Drives the app's home tab under Robolectric. Each test seeds the default Realm with reminders or
 * chats and signs in, or deliberately doesn't. It then runs the splash-to-main launch and asserts
 * on the home fragment's bindings, adapters, dialogs and the activities it starts. Some tests also
 * prepare backend state through the driver's call helper: a friendship and an incoming reminder.
 * The static users counter and click-guard times persist across tests in one JVM, so every test's
 * state depends on what ran before it.
 */
package app.friends;

import static com.caltarel.remind.AppDriver.account;
import static com.caltarel.remind.AppDriver.call;
import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.until;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.signIn;
import static com.caltarel.remind.AppDriver.pastFirstRun;
import static org.junit.Assert.assertFalse;
import static com.caltarel.remind.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import com.caltarel.remind.activity.BroadcastListActivity;
import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.activity.mine.UserInfoActivity;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.activity.remind.AddRemindActivity;
import com.caltarel.remind.activity.remind.RemindDetailActivity;
import com.caltarel.remind.activity.remind.TimeLogActivity;
import com.caltarel.remind.database.RealmRemindModel;
import date.CalendarDay;
import io.realm.Realm;
import remind.data.FriendListItem;
import app.common.RemindUtils;
import app.util.AppUtils;
import app.util.PrefUtils;
import com.google.gson.JsonObject;
import app.ui.binding.ProfileBinding;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.util.Calendar;
import java.util.UUID;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import views.CalendarDrawView;

/** The home tab: calendar, upcoming reminders, priority filters, openers. */
@RunWith(RobolectricTestRunner.class)
public class RemindHomeTest {

    /**
     * Returns epoch millis for tomorrow at hour:00 in the default time zone. Seconds and
     * milliseconds keep the current clock's values, so at 14:23:45.678, tomorrowAt(10) gives
     * tomorrow 10:00:45.678.
     */
    static long tomorrowAt(int hour) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DATE rolls over month and year, so on Dec 31 this yields Jan 1.
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        return calendar.getTimeInMillis();
    }

    /** Keeps only the given reminders in the local store. */
    public static void storeReminds(RealmRemindModel... reminds) {
        Realm realm = Realm.getDefaultInstance();
        // The delete and all inserts commit together in one transaction.
        realm.executeTransaction(r -> {
            // Clearing every stored reminder first leaves exactly the arguments; storeReminds()
            // with no arguments just empties the store, which several tests rely on.
            r.delete(RealmRemindModel.class);
            for (RealmRemindModel remind : reminds) {
                r.copyToRealmOrUpdate(remind);
            }
        });
    }

    public static RealmRemindModel remind(String title, long start, int priority) {
        // Builds an unmanaged model with only id, title, start and priority set; the random UUID
        // keeps reminders with equal titles and times distinct.
        RealmRemindModel remind = new RealmRemindModel();
        remind.setId(UUID.randomUUID().toString());
        remind.setTitle(title);
        remind.setStartDate(start);
        remind.setPriority(priority);
        return remind;
    }

    /** Signs in, starts the app and returns its home tab. */
    static int users;

    /** The click guards keep the last click's time, which an earlier test's clock may have set. */
    @Before
    public void forgetEarlierClicks() {
        // Both guards are static fields, so zeroing them here affects every screen the test
        // creates afterwards.
        RemindUtils.lastClickTime = 0;
        AppUtils.lastActionTime = 0;
    }

    public static RemindHomeFragment home() {
        // users++ yields the old value, so the first call signs in "13800011000", the second
        // "13800011001", and the eleventh "138000110010".
        signIn("1380001100" + users++);
        return start();
    }

    /** Starts the app as it is (signed in or not) and returns its home tab. */
    public static RemindHomeFragment start() {
        // Launches with an empty intent and waits 3000 ms before taking the MainActivity the
        // splash started, then 1000 ms more. The waits must come before next and the fragment
        // lookup.
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idle(3000);
        MainActivity main = next(splash, MainActivity.class);
        idle(1000);
        // The home tab is found by type among the main activity's fragments; the first match is
        // returned.
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RemindHomeFragment) return (RemindHomeFragment) fragment;
        }
        // Failing here gives a clear assertion instead of a null the caller would trip over later.
        throw new AssertionError("no home tab");
    }

    static void tapDay(RemindHomeFragment home, CalendarDay day) {
        CalendarDrawView page = null;
        // The month view holds several CalendarDrawView pages side by side; the page whose left
        // edge equals the container's scroll offset is the one on screen, and if several match the
        // last wins.
        for (int i = 0; i < home.binding.calendar.monthCalendar.getChildCount(); i++) {
            View child = home.binding.calendar.monthCalendar.getChildAt(i);
            if (child instanceof CalendarDrawView && child.getLeft() == home.binding.calendar.monthCalendar.getScrollX()) {
                page = (CalendarDrawView) child;
            }
        }
        // The day must appear on that visible page, since its index in page.days selects the cell
        // whose centre is tapped.
        float x = page.cellBounds(page.days.indexOf(day)).centerX(), y = page.cellBounds(page.days.indexOf(day)).centerY();
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, form a short tap on the page.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The 300 ms idle gives the day change time to refresh the cards before callers assert.
        idle(300);
    }

    @Test
    public void calendarShowsTheDayPickedAndFiltersByPriority() {
        // Two reminders tomorrow, the priority 3 at 10:00 and the priority 1 at 15:00; the
        // upcoming slot must show the earlier one, and today's count starts at "0".
        storeReminds(remind("看牙医", tomorrowAt(10), 3), remind("买菜", tomorrowAt(15), 1));
        RemindHomeFragment home = home();
        assertEquals("看牙医", home.binding.singleRemindTitle.getText().toString());
        assertEquals(1, home.binding.remindList.getChildCount());
        assertEquals("0", home.binding.weekCard.titleText.getText().toString());

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        tapDay(home, new CalendarDay(tomorrow));
        // After picking tomorrow the count reads "2"; tapping cardB then leaves only the priority
        // 3 reminder, and the today button brings the count back to "0".
        assertEquals("2", home.binding.weekCard.titleText.getText().toString());
        assertEquals(2, home.dayAdapter.getData().size());
        tap(home.binding.weekCard.cardB);
        assertEquals(1, home.dayAdapter.getData().size());
        assertEquals("看牙医", ((RealmRemindModel) home.dayAdapter.getData().get(0)).getTitle());

        tap(home.binding.todayButton);
        assertEquals("0", home.binding.weekCard.titleText.getText().toString());
    }

    /** Signs in as mobile, befriends friendMobile, who sends a reminder "开会" for tomorrow. */
    static void friendSendsARemind(String mobile, String friendMobile) {
        // signIn returns a JSON object whose "token" and "id" are used below.
        JsonObject me = signIn(mobile);
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), RemindUtils.firstRegisterWelcomeKey, false);
        String friend = account(friendMobile).get("token").getAsString();
        // The order matters: the friend applies, this user reads the first pending review's id,
        // audits it, and only then can the friend send a reminder.
        call("/review/apply", "{\"mobile\":\"" + mobile + "\"}", friend);
        String review = call("/request/audit_list2", "{}", me.get("token").getAsString())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("reviewId").getAsString();
        call("/review/audit", "{\"id\":\"" + review + "\",\"result\":2}", me.get("token").getAsString());
        // The data field is itself a JSON string nested inside the body, hence the escaped quotes;
        // its startDate is tomorrow at 9:00.
        call("/chat/remind", "{\"type\":\"3001\",\"receiverIds\":\"" + me.get("id").getAsString()
                + "\",\"data\":\"{\\\"title\\\":\\\"开会\\\",\\\"startDate\\\":" + tomorrowAt(9) + "}\"}", friend);
    }

    @Test
    public void refusingTheCalendarAsksToTurnOnNotifications() {
        storeReminds();
        // The shadow NotificationManager reports notifications as disabled, which is the state
        // this test needs at launch.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        friendSendsARemind("13800011097", "13900011097");
        app.event.EventBusHelper.listeners.clear(); // screens of earlier tests still listen
        // Starting from true lets the final assertion show that tapping the dialog turned it off.
        RemindUtils.defaultEnabled = true;
        RemindHomeFragment home = start();
        // Polls until the latest dialog is a CommonTipDialog rather than asserting immediately.
        until(() -> ShadowDialog.getLatestDialog() instanceof CommonTipDialog);
        tap(ShadowDialog.getLatestDialog().findViewById(2131296535));
        idle(300);
        assertTrue(home.notificationPopup.isShow());
        assertFalse(RemindUtils.defaultEnabled);
    }

    @Test
    public void headerOpensBroadcastsAndProfileOrLogin() {
        storeReminds();
        RemindHomeFragment home = home();
        tap(home.binding.addButton);
        next(home.getActivity(), BroadcastListActivity.class);
        idle(600);
        tap(home.binding.userInfoButton);
        next(home.getActivity(), UserInfoActivity.class);
    }

    @Test
    public void signedOutHeaderOffersTheLogin() {
        storeReminds();
        pastFirstRun();
        RemindHomeFragment home = start();
        assertEquals("登录或注册", home.binding.nicknameText.getText().toString());
        // getNextStartedActivity removes whatever the launch already queued, so the next call
        // below checks only the activity started by the nickname tap.
        shadowOf(home.getActivity()).getNextStartedActivity();
        idle(600);
        tap(home.binding.nicknameText);
        idle(300);
        next(home.getActivity(), PhoneLoginActivity.class);
    }

    @Test
    public void upcomingReminderOpensItsDetailWhereItIsSharedAndDeleted() {
        storeReminds(remind("看牙医", tomorrowAt(10), 3));
        RemindHomeFragment home = home();
        tap(home.binding.singleRemindLayout);
        RemindDetailActivity detail = next(home.getActivity(), RemindDetailActivity.class);
        tap(detail.binding.shareButton);
        // The share tap starts a chooser; its EXTRA_INTENT carries text starting with the title
        // and a space.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("看牙医 "));
        tap(detail.binding.actionButton);
        tap(ShadowDialog.getLatestDialog().findViewById(2131296598));
        // Confirming the deletion empties the store and finishes the detail screen.
        assertEquals(0, Realm.getDefaultInstance().where(RealmRemindModel.class).findAll().size());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void emptyHomeOpensAddRemindAndMenuOpensTheTimeLog() {
        storeReminds();
        RemindHomeFragment home = home();
        // With nothing stored, the empty image is shown and itself opens the add screen.
        assertEquals(View.VISIBLE, home.binding.emptyImage.getVisibility());
        tap(home.binding.emptyImage);
        next(home.getActivity(), AddRemindActivity.class);
        idle(600);
        tap(home.binding.menuButton);
        next(home.getActivity(), TimeLogActivity.class);
    }

    @Test
    public void remindersFriendsSentAreSyncedIntoTheCalendarAtLaunch() {
        storeReminds();
        // Calendar permissions are granted through the shadow application before launch, so the
        // sync path can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        friendSendsARemind("13800011099", "13900011099");
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idle(3000);
        next(splash, MainActivity.class);
        // Passes once a reminder titled as the friend sent it appears in the local store.
        until(() -> Realm.getDefaultInstance().where(RealmRemindModel.class).equalTo("title", "开会").findFirst() != null);
    }

    @Test
    public void recentChatsShowWithTheirUnreadCountAndOpenTheChat() {
        storeReminds();
        JsonObject me = signIn("13800011098");
        FriendListItem chat = new FriendListItem();
        // userId is the id signIn returned; count 3 is what the row's badge must show.
        chat.userId = me.get("id").getAsString();
        chat.chatId = "c1";
        chat.friendId = "f1";
        chat.msg = "晚上见";
        chat.count = 3;
        chat.lastTime = System.currentTimeMillis();
        Realm.getDefaultInstance().executeTransaction(r -> {
            // Clearing earlier chat items leaves exactly one, so the adapter holds a single entry.
            r.delete(FriendListItem.class);
            r.copyToRealm(chat);
        });
        RemindHomeFragment home = start();
        assertEquals(1, home.remindAdapter.getData().size());
        // findViewByPosition(0) returns the laid-out first row, whose tap must start ChatActivity.
        View row = home.binding.remindRecycler.getLayoutManager().findViewByPosition(0);
        assertEquals("3", ((TextView) row.findViewById(com.caltarel.remind.R.id.badgeCount)).getText().toString());
        tap(row);
        assertEquals(ChatActivity.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aReminderIsDeletedFromTheDayListAfterConfirming() {
        storeReminds(remind("看牙医", tomorrowAt(10), 3));
        RemindHomeFragment home = home();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The reminder lives tomorrow, so the day must be picked before its row exists in the week
        // card list.
        tapDay(home, new CalendarDay(tomorrow));
        View row = home.binding.weekCard.recyclerView.getLayoutManager().findViewByPosition(0);
        tap(row.findViewById(2131296663));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation dialog's title must read as shown; confirming empties the store and
        // brings the empty image back.
        assertEquals("确定删除该提醒吗", ((TextView) dialog.findViewById(com.caltarel.remind.R.id.title)).getText().toString());
        tap(dialog.findViewById(2131296598));
        assertEquals(0, Realm.getDefaultInstance().where(RealmRemindModel.class).findAll().size());
        assertEquals(View.VISIBLE, home.binding.emptyImage.getVisibility());
    }
}
