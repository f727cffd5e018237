package com.caltarel.remind.activity.friend;

import static com.caltarel.remind.AppDriver.account;
import static com.caltarel.remind.AppDriver.call;
import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.signIn;
import static com.caltarel.remind.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import app.friends.FriendFragment;
import app.ui.binding.ProfileBinding;
import app.ui.binding.WheelPickerBinding;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The friends tab and the friend screens: list, search, add, requests, detail (A28-A33, B17-B31). */
@RunWith(RobolectricTestRunner.class)
public class FriendTest {

    /** A new start of the app: no tap made yet (the click guards keep the last tap's time). */
    @Before
    public void freshStart() {
        app.common.RemindUtils.lastClickTime = 0;
        app.util.AppUtils.lastActionTime = 0;
    }

    /** Makes two accounts friends on the server: a applies, b accepts. */
    static void befriend(JsonObject a, JsonObject b) {
        call("/review/apply", "{\"identifier\":\"" + b.get("identifier").getAsString() + "\"}", token(a));
        String id = call("/request/audit_list2", "{}", token(b)).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("reviewId").getAsString();
        call("/review/audit", "{\"id\":\"" + id + "\",\"result\":2}", token(b));
    }

    /** Taps as a user does, a moment after the last tap (AppDriver.tap waits out the app's tap guard). */
    static void tap(View view) {
        idle(700);
        com.caltarel.remind.AppDriver.tap(view);
    }

    static String token(JsonObject account) {
        return account.get("token").getAsString();
    }

    static JsonArray data(String path, JsonObject account) {
        return call(path, "{}", token(account)).getAsJsonArray("data");
    }

    /** Starts the app signed in and opens the friends tab. */
    static FriendFragment friendsTab() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idle(3000);
        MainActivity main = next(splash, MainActivity.class);
        idle(1000);
        tap(((WheelPickerBinding) main.binding.contentBinding).wheelFirst);
        until(() -> main.messageFragment != null && main.messageFragment.adapter != null
                && main.messageFragment.adapter.getData().size() > 0);
        return main.messageFragment;
    }

    /** The first view under root with this id whose text is the given one (any text when null). */
    static View find(View root, int id, String text) {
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
        return null;
    }

    static View find(Activity activity, int id, String text) {
        return find(activity.getWindow().getDecorView(), id, text);
    }

    @Test
    public void friendsTabListsSearchesAndOpensAFriend() {
        JsonObject me = signIn("13700000001");
        befriend(account("13700000002"), me);
        befriend(account("13700000003"), me);
        FriendFragment tab = friendsTab();
        until(() -> find(tab.getView(), R.id.tx_select_user, "用户0003") != null);
        ((EditText) tab.binding.searchInput).setText("0002");
        until(() -> find(tab.getView(), R.id.tx_select_user, "用户0003") == null);
        View row = find(tab.getView(), R.id.tx_select_user, "用户0002");
        tap(row);
        FriendDetailActivity detail = next(tab.getActivity(), FriendDetailActivity.class);
        assertEquals("用户0002", detail.binding.nicknameText.getText().toString());
        until(() -> "添加备注名".equals(detail.binding.remarkText.getText().toString()));
    }

    @Test
    public void acceptAndRefuseRequests() {
        JsonObject me = signIn("13700000021");
        JsonObject first = account("13700000022");
        JsonObject second = account("13700000023");
        call("/review/apply", "{\"mobile\":\"13700000021\"}", token(first));
        call("/review/apply", "{\"mobile\":\"13700000021\"}", token(second));
        FriendFragment tab = friendsTab();
        until(() -> "2".equals(((TextView) find(tab.getView(), R.id.tv_friend_header_message_num, null)).getText().toString()));
        tap(find(tab.getView(), R.id.friend_header_add_btn, null));
        NewFriendActivity requests = next(tab.getActivity(), NewFriendActivity.class);
        until(() -> find(requests, R.id.title, "用户0022") != null);
        tap(find((View) find(requests, R.id.title, "用户0022").getParent(), R.id.tv_agree, null));
        until(() -> data("/review/friend_list", first).size() == 1);
        tap(find((View) find(requests, R.id.title, "用户0023").getParent(), R.id.tv_decline, null));
        until(() -> data("/request/audit_list2", second).get(0).getAsJsonObject().get("status").getAsInt() == 3);
        assertEquals(1, data("/review/friend_list", me).size());
    }

    /** Opens the detail of a new friend of a signed-in account, from the friends tab. */
    static FriendDetailActivity detailOf(String mine, String theirs, String name) {
        JsonObject me = signIn(mine);
        befriend(account(theirs), me);
        FriendFragment tab = friendsTab();
        until(() -> find(tab.getView(), R.id.tx_select_user, name) != null);
        tap(find(tab.getView(), R.id.tx_select_user, name));
        FriendDetailActivity detail = next(tab.getActivity(), FriendDetailActivity.class);
        until(() -> detail.friendDetail != null);
        return detail;
    }

    static void press(CheckBox check) {
        check.setPressed(true);
        tap(check);
        check.setPressed(false);
    }
}
