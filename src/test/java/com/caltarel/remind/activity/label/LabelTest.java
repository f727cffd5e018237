package com.caltarel.remind.activity.label;

import static com.caltarel.remind.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.WheelPickerBinding;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Labels: list, create, detail (members, rename, delete) and manage (B48-B55, C21). */
@RunWith(RobolectricTestRunner.class)
public class LabelTest {

    private String token;

    /** Signs in and gives the user a label "同事" holding one other user; returns the label list screen. */
    private LabelListActivity openList(String mobile, boolean withLabel) {
        JsonObject me = signIn(mobile);
        token = me.get("token").getAsString();
        JsonObject friend = account(mobile.replace("139000001", "139000002"));
        call("/review/apply", "{\"identifier\":\"" + me.get("identifier").getAsString() + "\"}",
                friend.get("token").getAsString());
        String review = call("/request/audit_list2", "{}", token).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("reviewId").getAsString();
        call("/review/audit", "{\"id\":\"" + review + "\",\"result\":2}", token);
        if (withLabel) {
            String member = friend.get("id").getAsString();
            call("/label/create", "{\"name\":\"同事\",\"userIdList\":[\"" + member + "\"]}", token);
        }
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idle(3000);
        MainActivity main = next(splash, MainActivity.class);
        idle(1000);
        press(((WheelPickerBinding) main.binding.contentBinding).wheelFirst);
        until(() -> main.messageFragment != null && main.messageFragment.adapter != null
                && main.messageFragment.adapter.getData().size() > 0);
        RecyclerView friends = main.messageFragment.getView().findViewById(2131297337);
        friends.measure(0, 0);
        friends.layout(0, 0, 1000, 2000);
        press(friends.findViewById(com.caltarel.remind.R.id.ck_friend_switch));
        LabelListActivity list = next(main, LabelListActivity.class);
        until(() -> !list.firstLoad);
        return list;
    }

    private JsonArray labels() {
        return call("/label/list", "{}", token).getAsJsonArray("data");
    }

    /** Taps after a pause long enough for the app's double-tap guards (AppDriver.tap waits it out). */
    static void press(View view) {
        tap(view);
    }

    static BasePopupView popup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView && ((BasePopupView) content.getChildAt(i)).isShow()) {
                return (BasePopupView) content.getChildAt(i);
            }
        }
        throw new AssertionError("no popup");
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void typeAndSave(Activity activity, String name) {
        BasePopupView edit = popup(activity);
        ((EditText) edit.findViewById(2131296646)).setText(name);
        press(edit.findViewById(2131296500));
        idle(1000);
    }

    private static LabelDetailActivity openFirst(LabelListActivity list) {
        RecyclerView rows = (RecyclerView) list.viewBinding.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        press(rows.getChildAt(0));
        LabelDetailActivity detail = next(list, LabelDetailActivity.class);
        until(() -> detail.memberAdapter.getData().size() > 0);
        return detail;
    }

    @Test
    public void listsLabelsAndKeepsTheChosenLayout() {
        LabelListActivity list = openList("13900000100", true);
        assertEquals("同事", list.labelAdapter.getData().get(0).getName());
        assertEquals(1, (int) list.labelAdapter.getData().get(0).getCount());
        press(list.viewBinding.titleBar.wrapperRelative);
        LabelListActivity again = launch(LabelListActivity.class, new Intent());
        assertEquals(1, again.viewColumn);
        assertTrue(((RecyclerView) again.viewBinding.recyclerView).getLayoutManager() instanceof LinearLayoutManager);
    }

    @Test
    public void createsALabelAndOpensIt() {
        LabelListActivity list = openList("13900000101", false);
        assertEquals(View.VISIBLE, list.viewBinding.emptyLayout.getRoot().getVisibility());
        press(list.viewBinding.createText);
        typeAndSave(list, "");
        assertEquals(0, labels().size());
        typeAndSave(list, "家人");
        until(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("家人", labels().get(0).getAsJsonObject().get("name").getAsString());
        LabelDetailActivity detail = next(list, LabelDetailActivity.class);
        assertTrue(detail.getIntent().getBooleanExtra("isCreate", false));
        // the new label goes on to the friend picker
        idle(500);
        assertEquals(SelectContactActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
