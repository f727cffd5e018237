/*
 * Exercises the label screens end to end under Robolectric. Each test signs in a fresh user,
 * befriends a second account, optionally creates one label holding that friend, then walks from
 * the splash screen through the main screen to the label list. From there the tests open the
 * detail, manage and import screens and act on popups found in the content view. Results are
 * checked both on screen and through the server's label list. openList stores the token, friend id
 * and main screen in fields that labels(), label() and later steps read, so it must run first in
 * every test.
 */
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
import app.event.EventBusHelper;
import app.ui.binding.ProfileBinding;
import app.ui.binding.WheelPickerBinding;
import com.caltarel.remind.view.label.BottomSelectView;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.caltarel.remind.activity.remind.AddRemindActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lxj.xpopup.core.BasePopupView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Labels: list, create, detail (members, rename, delete) and manage. */
@RunWith(RobolectricTestRunner.class)
public class LabelTest {

    /**
     * Set by openList; every server query in this class sends it, so the query helpers only work
     * after openList.
     */
    private String token;
    /**
     * Id of the account befriended in openList; member rows and label contents are compared
     * against it.
     */
    private String friendId;
    /**
     * Main screen reached in openList, kept so a test can return to it after closing the label
     * list.
     */
    private MainActivity main;

    /** Signs in and gives the user a label "同事" holding one other user; returns the label list screen. */
    private LabelListActivity openList(String mobile, boolean withLabel) {
        JsonObject me = signIn(mobile);
        token = me.get("token").getAsString();
        // The friend's number comes from swapping the prefix, so a number ending in 150 gives one
        // ending in 250, and each test gets its own pair.
        JsonObject friend = account(mobile.replace("139000001", "139000002"));
        // The friend applies to the user by identifier, and the user approves that application
        // with result 2. This makes the two friends before any label is built.
        call("/review/apply", "{\"identifier\":\"" + me.get("identifier").getAsString() + "\"}",
                friend.get("token").getAsString());
        // In a fresh account the first entry of the audit list is the application just made.
        String review = call("/request/audit_list2", "{}", token).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("reviewId").getAsString();
        call("/review/audit", "{\"id\":\"" + review + "\",\"result\":2}", token);
        friendId = friend.get("id").getAsString();
        if (withLabel) {
            String member = friend.get("id").getAsString();
            // The label is created on the server before the app starts, so the list screen picks
            // it up on its first fetch.
            call("/label/create", "{\"name\":\"同事\",\"userIdList\":[\"" + member + "\"]}", token);
        }
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        // Gives the splash screen time to move on to the main screen before next() looks for it.
        idle(3000);
        main = next(splash, MainActivity.class);
        idle(1000);
        press(((WheelPickerBinding) main.binding.contentBinding).wheelFirst);
        // Waits until the message fragment and its adapter exist and hold at least one row.
        until(() -> main.messageFragment != null && main.messageFragment.adapter != null
                && main.messageFragment.adapter.getData().size() > 0);
        RecyclerView friends = main.messageFragment.getView().findViewById(2131297337);
        // RecyclerView children exist only after a layout pass, so the list is measured and laid
        // out at a fixed 1000 by 2000 before a row's switch is looked up.
        friends.measure(0, 0);
        friends.layout(0, 0, 1000, 2000);
        press(friends.findViewById(com.caltarel.remind.R.id.ck_friend_switch));
        LabelListActivity list = next(main, LabelListActivity.class);
        // Waits for the list's first load so assertions see the fetched labels.
        until(() -> !list.firstLoad);
        return list;
    }

    /** Each test starts the app afresh: screens of an earlier test no longer listen for events. */
    @After
    public void tearDown() {
        EventBusHelper.listeners.clear();
    }

    private JsonArray labels() {
        return call("/label/list", "{}", token).getAsJsonArray("data");
    }

    /** Taps after a pause long enough for the app's double-tap guards (AppDriver.tap waits it out). */
    static void press(View view) {
        tap(view);
    }

    /**
     * Returns the topmost showing popup by scanning the content view from its last child back,
     * since later popups are added after earlier ones. It fails with an AssertionError when none
     * shows, which manageRenamesAndDeletesTheSelected relies on.
     */
    static BasePopupView popup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView && ((BasePopupView) content.getChildAt(i)).isShow()) {
                return (BasePopupView) content.getChildAt(i);
            }
        }
        throw new AssertionError("no popup");
    }

    /**
     * Depth-first search that checks a view before its children and the children in order. It
     * returns the first TextView whose text equals the string, or null if none does.
     */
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
        // Works on whichever popup is showing, so the caller must have opened the name popup
        // first.
        BasePopupView edit = popup(activity);
        // the popup's layout is shared with the broadcast list: only its own part shows
        assertTrue(edit.findViewById(2131296500).isShown());
        assertFalse(edit.findViewById(2131297008).isShown());
        ((EditText) edit.findViewById(2131296646)).setText(name);
        press(edit.findViewById(2131296500));
        // The idle lets the save request and any screen it starts finish before the caller checks.
        idle(1000);
    }

    /**
     * Lays out the label list so its first row exists, opens it, and returns the detail once its
     * member list holds at least one entry.
     */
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
        LabelListActivity list = openList("13900000150", true);
        assertEquals("同事", list.labelAdapter.getData().get(0).getName());
        // The count of one is the friend added by openList.
        assertEquals(1, (int) list.labelAdapter.getData().get(0).getCount());
        press(list.viewBinding.titleBar.wrapperRelative);
        // A fresh list screen starts in one column with a linear layout manager, so the layout
        // chosen by the press above was stored, not just held by the old screen.
        LabelListActivity again = launch(LabelListActivity.class, new Intent());
        assertEquals(1, again.viewColumn);
        assertTrue(((RecyclerView) again.viewBinding.recyclerView).getLayoutManager() instanceof LinearLayoutManager);
    }

    @Test
    public void createsALabelAndOpensIt() {
        LabelListActivity list = openList("13900000151", false);
        // With no label yet, the empty layout shows.
        assertEquals(View.VISIBLE, list.viewBinding.emptyLayout.getRoot().getVisibility());
        press(list.viewBinding.createText);
        typeAndSave(list, "");
        // Saving an empty name creates nothing on the server.
        assertEquals(0, labels().size());
        typeAndSave(list, "家人");
        // Waits until the list starts another screen, which happens only after a successful
        // create.
        until(() -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals("家人", labels().get(0).getAsJsonObject().get("name").getAsString());
        LabelDetailActivity detail = next(list, LabelDetailActivity.class);
        assertTrue(detail.getIntent().getBooleanExtra("isCreate", false));
        // the new label goes on to the friend picker
        idle(500);
        assertEquals(SelectContactActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The same fixed layout pass as openFirst, returned cast so rows can be reached.
     */
    private static RecyclerView laidOut(View view) {
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        return (RecyclerView) view;
    }

    /**
     * First label of a fresh server list; tests call it again after each change to read the new
     * state.
     */
    private JsonObject label() {
        return labels().get(0).getAsJsonObject();
    }

    @Test
    public void detailShowsMembersAndRenames() {
        LabelDetailActivity detail = openFirst(openList("13900000152", true));
        // The friend's row sits at index 1 of the member data, not 0.
        assertEquals(friendId, detail.memberAdapter.getData().get(1).friend.getFriendId());
        ProfileBinding title = (ProfileBinding) detail.viewBinding.titleBar;
        // The title's description shows the member count in parentheses.
        assertEquals("(1)", title.descText.getText().toString());
        press(title.wrapperRelative);
        press(withText(popup(detail), "更改标签名称"));
        typeAndSave(detail, "同学");
        assertEquals("同学", label().get("name").getAsString());
        // The server has the new name at once, but the title changes only when the screen updates,
        // so the title is waited for.
        until(() -> "同学".equals(title.labelText.getText().toString()));
    }

    @Test
    public void deletesALabelFromItsDetail() {
        LabelDetailActivity detail = openFirst(openList("13900000153", true));
        press(((ProfileBinding) detail.viewBinding.titleBar).wrapperRelative);
        press(withText(popup(detail), "删除标签"));
        BasePopupView confirm = popup(detail);
        assertNotNull(withText(confirm, "删除标签后，标签中的联系人不会被删除"));
        // The confirm popup's button has the same text as the menu item, so the search runs on the
        // confirm popup alone.
        press(withText(confirm, "删除标签"));
        until(detail::isFinishing);
        assertEquals(0, labels().size());
    }

    @Test
    public void removesAndAddsMembers() {
        LabelDetailActivity detail = openFirst(openList("13900000154", true));
        // Enters select mode, ticks the friend's row (child 1 of the laid-out list), then picks
        // removal from the bottom bar's menu.
        press(detail.viewBinding.selectText);
        press(laidOut(detail.viewBinding.recyclerView).getChildAt(1).findViewById(2131297607));
        press(((BottomSelectView) detail.viewBinding.bottomSelectView).binding.editA);
        press(withText(popup(detail), "从标签中移除联系人"));
        // The server count, the toast and the emptied member list arrive at different times, so
        // each gets its own wait.
        until(() -> label().get("count").getAsInt() == 0);
        until(() -> "已移除".equals(lastToast()));
        until(() -> detail.memberAdapter.getData().isEmpty());
        // With no members left, the empty view's button opens the contact picker to add them back.
        press(detail.emptyView.findViewById(2131296452));
        SelectContactActivity picker = next(detail, SelectContactActivity.class);
        press(picker.binding.bottomSelectView.binding.shadowLayout);
        assertFalse(picker.isFinishing()); // nothing picked yet: the button does nothing
        // Child 1 of the picker's list is the friend's row.
        press(laidOut(picker.binding.recyclerView).getChildAt(1));
        press(picker.binding.bottomSelectView.binding.shadowLayout);
        until(() -> label().get("count").getAsInt() == 1);
        // The friend is now the label's only member on the server.
        assertEquals(friendId, label().getAsJsonArray("userIdList").get(0).getAsString());
        until(() -> "添加成功".equals(lastToast()));
        until(picker::isFinishing);
    }

    @Test
    public void manageRenamesAndDeletesTheSelected() {
        LabelListActivity list = openList("13900000155", true);
        press(list.viewBinding.manageText);
        LabelManageActivity manage = next(list, LabelManageActivity.class);
        // The manage screen's label rows live in the view bound as titleView.
        RecyclerView rows = laidOut(manage.binding.titleView);
        // Each row has its own rename button, which opens the same name popup as creating does.
        press(rows.getChildAt(0).findViewById(2131296842));
        typeAndSave(manage, "同学");
        assertEquals("同学", label().get("name").getAsString());
        until(() -> "同学".equals(manage.adapter.getData().get(0).getName()));
        press(manage.binding.roundView);
        // Delete with nothing selected opens no popup, so popup() throws.
        assertThrows(AssertionError.class, () -> popup(manage)); // nothing selected: no delete
        // Selects the first row so that delete now has something to act on.
        press(rows.getChildAt(0).findViewById(2131296447));
        press(manage.binding.roundView);
        press(withText(popup(manage), "删除标签"));
        until(manage::isFinishing);
        assertEquals(0, labels().size());
    }

    @Test
    public void importsALabelIntoTheFriendPicker() {
        // Only openList's setup is needed; finishing the list brings the main screen back to the
        // front.
        openList("13900000156", true).finish();
        press(main.findViewById(com.caltarel.remind.R.id.tabLayout1));
        AddRemindActivity add = next(main, AddRemindActivity.class);
        idle(1000);
        press(add.remindFragment.binding.assistButton);
        SelectContactActivity picker = next(add, SelectContactActivity.class);
        // The picker offers importing from labels because the user has one.
        assertEquals(View.VISIBLE, picker.binding.importLayout.getVisibility());
        press(picker.binding.importLayout);
        LabelImportActivity importing = next(picker, LabelImportActivity.class);
        press(laidOut(importing.viewBinding.recyclerView).getChildAt(0));
        press(importing.viewBinding.actionButton);
        // Importing closes at once and hands the label's member to the picker's bottom bar.
        assertTrue(importing.isFinishing());
        assertEquals(friendId, picker.binding.bottomSelectView.selected.get(0).getFriendId());
    }

    @Test
    public void renamingALabelGoneFromTheServerShowsWhy() {
        LabelDetailActivity detail = openFirst(openList("13900000157", true));
        // Deletes the label on the server behind the open detail screen, so the rename that
        // follows is refused.
        call("/label/delete", "{\"labelIds\":[" + label().get("labelId") + "]}", token);
        ProfileBinding title = (ProfileBinding) detail.viewBinding.titleBar;
        press(title.wrapperRelative);
        press(withText(popup(detail), "更改标签名称"));
        typeAndSave(detail, "同学");
        until(() -> "标签不存在".equals(lastToast()));
        // The refused rename leaves the old name in the title.
        assertEquals("同事", title.labelText.getText().toString());
    }
}
