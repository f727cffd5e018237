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
import com.caltarel.remind.view.dialog.date.DateSelectDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Events, each from its own screen as Android starts it (B1-B11). */
@RunWith(RobolectricTestRunner.class)
public class EventTest {

    String token;
    JsonObject me;
    JsonObject friend;

    /** Signs a user in with one friend and opens the app, which keeps the session and the friends. */
    void signInWithFriend(String mobile) {
        me = signIn(mobile);
        token = me.get("token").getAsString();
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
        long start = System.currentTimeMillis() + 3_600_000;
        JsonObject json = call("/activity/create", "{\"name\":\"" + name + "\",\"startTime\":" + start
                + ",\"endTime\":" + (start + 7_200_000) + ",\"address\":\"西湖\",\"des\":\"带伞\"}", token)
                .getAsJsonObject("data");
        return new Gson().fromJson(json, EventInfo.class);
    }

    /** The event as the user with that token sees it now. */
    static EventInfo seen(String id, String token) {
        for (com.google.gson.JsonElement e : call("/activity/all", "{}", token).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return new Gson().fromJson(e, EventInfo.class);
            }
        }
        return null;
    }

    static JsonArray members(String id, String token) {
        return call("/team/user_list", "{\"teamId\":\"" + id + "\"}", token).getAsJsonObject("data")
                .getAsJsonArray("userInfoDtoList");
    }

    static EventInfoActivity openInfo(EventInfo info) {
        EventInfoActivity screen = launch(EventInfoActivity.class, new Intent().putExtra("data", info));
        until(() -> screen.binding.memberLayout.getChildCount() > 0 && screen.binding.footerLayout.getChildCount() > 0);
        return screen;
    }

    static RecyclerView laidOut(View view) {
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        return (RecyclerView) view;
    }

    /** Picks the first friend in the picker that `opener` started and confirms. */
    static void pickFirstFriend(Activity opener) {
        SelectContactActivity picker = next(opener, SelectContactActivity.class);
        tap(laidOut(picker.binding.recyclerView).getChildAt(1));
        tap(picker.binding.bottomSelectView.binding.shadowLayout);
    }

    @Test
    public void createsAnEventWithItsTimeAndPickedFriends() {
        signInWithFriend("13700000001");
        EventCreateActivity create = launch(EventCreateActivity.class, new Intent());
        create.binding.nameInput.setText("周末爬山");
        tap(create.binding.dateLayout);
        DateSelectDialog dates = find(create, DateSelectDialog.class);
        tap((View) ((CalendarBinding) dates.binding).extraView);
        assertTrue(create.startMillis > 0);
        assertTrue(create.binding.labelText.getText().toString().contains(" - "));
        tap(create.binding.contactLayout);
        pickFirstFriend(create);
        tap(create.binding.titleBar.titleRelative);
        until(create::isFinishing);
        JsonObject event = call("/activity/list", "{}", friend.get("token").getAsString()).getAsJsonArray("data")
                .get(0).getAsJsonObject();
        assertEquals("周末爬山", event.get("name").getAsString());
        assertEquals(create.startMillis, event.get("startTime").getAsLong());
        assertEquals(2, event.get("joinNum").getAsInt());
    }

    @Test
    public void viewsAnEventWithItsMembersAndVotes() {
        signInWithFriend("13700000002");
        EventInfo event = createEvent("读书会", friend.get("token").getAsString());
        call("/team/apply", "{\"teamId\":\"" + event.getId() + "\"}", token);
        call("/meeting/create", "{\"teamId\":\"" + event.getId() + "\",\"name\":\"地点\",\"meetingTimes\":[\"A\",\"B\"],"
                + "\"meetingUserId\":\"" + me.get("id").getAsString() + "\"}", token);
        EventInfoActivity info = openInfo(seen(event.getId(), token));
        assertEquals("读书会", info.binding.titleText.getText().toString());
        assertEquals("西湖", info.binding.captionText.getText().toString());
        assertEquals("2", info.binding.helperText.getText().toString());
        assertEquals(2, info.binding.memberLayout.getChildCount()); // a member has no invite slot
        assertEquals("1", info.binding.badgeText.getText().toString());
        until(() -> info.binding.footerLayout.getChildCount() == 2); // the vote and the template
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
        assertEquals(me.get("id").getAsString(), members(event.getId(), token).get(1).getAsJsonObject().get("id").getAsString());
        tap(info.binding.roundBottom); // once joined, the button does nothing
        assertEquals(2, members(event.getId(), token).size());
    }

    @Test
    public void theOwnerInvitesAFriend() {
        signInWithFriend("13700000004");
        EventInfo event = createEvent("聚餐", token);
        EventInfoActivity info = openInfo(event);
        assertEquals(2, info.binding.memberLayout.getChildCount()); // the owner and the invite slot
        tap(info.binding.memberLayout.getChildAt(1));
        pickFirstFriend(info);
        until(() -> members(event.getId(), token).size() == 2);
        assertEquals(friend.get("id").getAsString(), members(event.getId(), token).get(1).getAsJsonObject().get("id").getAsString());
        until(() -> "2".contentEquals(info.binding.helperText.getText()));
        assertEquals(3, info.binding.memberLayout.getChildCount());
    }
}
