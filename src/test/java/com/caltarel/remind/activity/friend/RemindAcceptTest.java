/*
 * Drives the app under Robolectric against the test server to check that a reminder one friend
 * sends through the chat arrives as a message card and opens in the detail screen. From there it
 * is either accepted into the local Realm store or refused, after which the server no longer lists
 * it. Both tests go through openSent. It opens the first user's chat, posts the reminder as the
 * second user, waits for the card, taps it and launches the detail screen the chat tried to start.
 */
package com.caltarel.remind.activity.friend;

import static com.caltarel.remind.AppDriver.call;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.tap;
import static com.caltarel.remind.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.caltarel.remind.activity.remind.RemindDetailActivity;
import com.caltarel.remind.activity.remind.SeePhotoActivity;
import com.caltarel.remind.database.RealmRemindModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import io.realm.Realm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A reminder a friend sent, opened from its chat card, its picture seen and accepted into the calendar. */
@RunWith(RobolectricTestRunner.class)
public class RemindAcceptTest {
    /**
     * The picture address the sent reminder carries; the accept test compares it with the extra
     * the photo screen receives.
     */
    static final String PICTURE = "http://127.0.0.1/image/feedback/bill.jpg";

    /** Screens of an earlier test no longer listen. */
    @org.junit.Before
    public void setUp() {
        // Clearing before each test, rather than after, also drops listeners left by a test that
        // failed midway.
        app.event.EventBusHelper.listeners.clear();
    }

    /** A friend sends a reminder to the first of the pair, who opens it from its chat card. */
    static RemindDetailActivity openSent(JsonObject[] pair) {
        ChatActivity chat = ChatTest.openChat(pair[0]);
        // Posted with the second user's token and addressed to the first user's id. The reminder's
        // own JSON is sent as a string value, hence the JsonPrimitive wrapper. Its start is
        // 3,600,000 ms, one hour, after now, so it lies in the future.
        call("/chat/remind", "{\"receiverIds\":\"" + pair[0].get("id").getAsString() + "\",\"data\":"
                + new JsonPrimitive("{\"title\":\"交水费\",\"remindStatus\":0,\"pic\":\"" + PICTURE
                + "\",\"startDate\":" + (System.currentTimeMillis() + 3_600_000L) + "}") + "}", pair[1].get("token").getAsString());
        // Waits until the push puts exactly one message into the chat, so a chat that already held
        // messages would never pass this wait.
        until(() -> chat.messages.size() == 1);
        tap(chat.binding.messageList.findViewHolderForAdapterPosition(0).itemView.findViewById(2131297013));
        until(() -> shadowOf(chat).peekNextStartedActivity() != null);
        // Robolectric only records the intent of a started activity, so the detail screen is
        // launched by hand with that same intent.
        return launch(RemindDetailActivity.class, shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void aFriendsReminderIsAcceptedIntoTheCalendar() {
        // Calendar permissions are granted up front so that accepting runs without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        RemindDetailActivity detail = openSent(ChatTest.friends("13900000191", "13900000192"));
        // Its picture opens full screen.
        tap(detail.binding.picContainer.getChildAt(0));
        assertEquals(PICTURE, next(detail, SeePhotoActivity.class).getIntent().getStringExtra("pic"));
        tap(detail.binding.confirmButton);
        // Acceptance is checked in the local Realm store: a reminder with the sent title must
        // appear there.
        until(() -> Realm.getDefaultInstance().where(RealmRemindModel.class).equalTo("title", "交水费").findFirst() != null);
        until(detail::isFinishing);
    }

    @Test
    public void aFriendsReminderIsRefusedAndIsGoneFromTheServer() {
        JsonObject[] pair = ChatTest.friends("13900000193", "13900000194");
        RemindDetailActivity detail = openSent(pair);
        tap(detail.binding.deleteButton);
        until(detail::isFinishing);
        // The receiver's reminder list on the server is empty afterwards, so refusing removed the
        // reminder rather than only closing the screen.
        assertEquals(0, call("/remind/all", "{}", pair[0].get("token").getAsString()).getAsJsonArray("data").size());
    }
}
