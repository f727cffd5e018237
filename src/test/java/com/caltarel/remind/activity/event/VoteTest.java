/*
 * Drives the app's vote screens under Robolectric against the backend that AppDriver.call reaches.
 * Each test first runs event(), directly or through createScreen, which signs me in, makes a
 * friend and creates an event whose team has that friend. Some tests create votes straight on the
 * server (vote, time_choice) and then check the list, detail and search screens. Others drive the
 * create screen and then read back what the server stored. The fields me, friend, friendMobile and
 * teamId are set by event() and read by every other helper, so event() must run first in each
 * test.
 */
package com.caltarel.remind.activity.event;

import static com.caltarel.remind.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.friends.LocationTest;
import app.tree.FolderNode;
import app.ui.binding.BindMobileBinding;
import app.ui.binding.CalendarBinding;
import app.ui.binding.ProfileBinding;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.bean.GroupInfo;
import com.caltarel.remind.bean.event.VoteData;
import com.caltarel.remind.view.dialog.date.DateSelectDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Votes of an event: by state, create a questionnaire, view and cast a vote, search. */
@RunWith(RobolectricTestRunner.class)
public class VoteTest {

    /**
     * Set by event(): my sign-in response, whose id and token are read; the friend's account; the
     * friend's mobile; and the created event's team id.
     */
    private JsonObject me;
    private JsonObject friend;
    private String friendMobile;
    private String teamId;

    /** Signs me in with a friend, and makes an event of mine that the friend takes part in. */
    private GroupInfo event(String mobile) {
        me = signIn(mobile);
        // Derives the friend's mobile from mine by swapping the prefix, so each test's own number
        // gives it its own friend; castsAVote later signs in with this number.
        friendMobile = mobile.replace("1370000", "1370001");
        friend = LocationTest.friendOf(me, friendMobile);
        // The event spans one day from now (86400000 ms = 24 h) and invites the friend as its only
        // user; the response's data.id is the team id that every later request names.
        long now = System.currentTimeMillis();
        teamId = call("/activity/create", "{\"name\":\"中秋\",\"startTime\":" + now + ",\"endTime\":" + (now + 86400000L)
                + ",\"userIds\":[\"" + friend.get("id").getAsString() + "\"]}", token(me))
                .getAsJsonObject("data").get("id").getAsString();
        // The team's member list, mapped to the GroupInfo that the vote screens take as an intent
        // extra.
        return new Gson().fromJson(call("/team/user_list", "{\"teamId\":\"" + teamId + "\"}", token(me)).get("data"),
                GroupInfo.class);
    }

    private static String token(JsonObject login) {
        return login.get("token").getAsString();
    }

    /** A vote of mine with two options, the friend its one voter; returns its id. */
    private int vote(String name) {
        // The two meeting times are the vote's options and the friend is its voter; the tests'
        // time_choice calls pass meetingTimeId 1 or 2 against these options.
        return call("/meeting/create", "{\"teamId\":\"" + teamId + "\",\"name\":\"" + name
                + "\",\"meetingTimes\":[\"周六\",\"周日\"],\"meetingUserId\":\"" + friend.get("id").getAsString() + "\"}",
                token(me)).getAsJsonObject("data").get("id").getAsInt();
    }

    /** The team's votes (all states) as the list screens receive them. */
    private VoteData[] votes() {
        // Every test that reads votes()[0] has created exactly one vote, so index 0 is that vote.
        return new Gson().fromJson(call("/meeting/get_by_teamId", "{\"teamId\":\"" + teamId + "\"}", token(me)).get("data"),
                VoteData[].class);
    }

    /**
     * Reads one vote as the given account; tests read it as me to check the stored options and hit
     * counts.
     */
    private JsonObject detail(int id, JsonObject as) {
        return call("/meeting/detail", "{\"id\":" + id + "}", token(as)).getAsJsonObject("data");
    }

    /** The create screen for my event, with the app running: its home screen loads the friends that the contact picker lists. */
    private CreateVoteActivity createScreen(String mobile) {
        GroupInfo group = event(mobile);
        start();
        until(() -> !RemindUtils.instance.friends.isEmpty());
        // The group goes under the "number" extra here and in detailScreen, while AllVoteActivity
        // takes it under "data".
        return launch(CreateVoteActivity.class, new Intent().putExtra("number", group));
    }

    /** Ticks the friend in the contact picker that the participants' add cell opens. */
    private void pickFriend(CreateVoteActivity create) {
        // Child 0 of the participants' list is the add cell; laidOut makes the RecyclerView create
        // its item views first, otherwise getChildAt would return null.
        tap(laidOut(create.binding.recyclerView).getChildAt(0));
        SelectContactActivity picker = next(create, SelectContactActivity.class);
        LocationTest.pick(picker, friend);
    }

    private static RecyclerView laidOut(View view) {
        // A RecyclerView creates item views only after measure and layout, so these fixed
        // 1000x2000 bounds give it room to lay out the rows; callers must pass a RecyclerView or
        // the cast fails.
        view.measure(0, 0);
        view.layout(0, 0, 1000, 2000);
        return (RecyclerView) view;
    }

    /**
     * Depth-first search of root's tree for the first TextView whose text equals text exactly;
     * returns null when nothing matches. The loop condition tests instanceof, so a plain View
     * stops after the check on itself.
     */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static VoteDetailActivity detailScreen(VoteData vote, GroupInfo group) {
        VoteDetailActivity detail = launch(VoteDetailActivity.class, new Intent()
                .putExtra("data", vote).putExtra("number", group));
        // The screen loads the vote's detail asynchronously, so this wait keeps the assertions off
        // a screen that has not loaded yet.
        until(() -> detail.adapter.voteDetail != null);
        return detail;
    }

    @After
    public void tearDown() {
        // The listeners list is static, so listeners left by this test's screens would otherwise
        // receive the next test's events.
        EventBusHelper.listeners.clear();
    }

    @Test
    public void listsVotesByStateAndOpensOne() {
        GroupInfo group = event("13700000201");
        vote("出游");
        int done = vote("聚餐");
        // The friend, the vote's only voter, picks option 2, which puts this vote in the finished
        // state while the first stays ongoing.
        call("/meeting/time_choice", "{\"id\":" + done + ",\"meetingTimeId\":2}", token(friend));
        AllVoteActivity all = launch(AllVoteActivity.class, new Intent().putExtra("data", group));
        until(() -> all.ongoingAdapter.getData().size() > 0 && all.finishedAdapter.getData().size() > 0);
        RecyclerView ongoing = laidOut(all.binding.firstList);
        // The finished list stays hidden until its tab is chosen.
        assertEquals(View.GONE, all.binding.secondList.getVisibility());
        // Row 0 is a folder header; its count reads "1 " (with a trailing space) for the one
        // ongoing vote.
        assertEquals("1 ", ((TextView) ongoing.getChildAt(0).findViewById(R.id.topic_new)).getText().toString());
        // Tapping the header expands it, so child 1 becomes the vote row.
        tap(ongoing.getChildAt(0));
        assertEquals("出游", ((TextView) laidOut(ongoing).getChildAt(1).findViewById(R.id.vote_name)).getText().toString());

        tap(((BindMobileBinding) all.binding.tabs).finishedTab);
        assertEquals(View.VISIBLE, all.binding.secondList.getVisibility());
        RecyclerView finished = laidOut(all.binding.secondList);
        // each tab's list has both folders: the finished vote is in the second one
        tap(finished.getChildAt(1));
        assertEquals("已完成", ((TextView) laidOut(finished).getChildAt(1).findViewById(R.id.title)).getText().toString());
        // Folder one is collapsed at child 0 and folder two expanded at child 1, so child 2 is the
        // finished vote.
        tap(finished.getChildAt(2));
        VoteDetailActivity detail = next(all, VoteDetailActivity.class);
        assertEquals("聚餐", detail.binding.nameText.getText().toString());
        assertEquals(teamId, detail.groupInfo.getTeamId());
    }

    @Test
    public void createsAQuestionnaire() {
        CreateVoteActivity create = createScreen("13700000202");
        ((EditText) create.binding.subtitleText).setText("去哪吃");
        assertEquals(View.GONE, create.binding.cardB.getVisibility());
        pickFriend(create);
        // labelA counts the picked participants: 1 after ticking the friend.
        assertEquals("1", create.binding.labelA.getText().toString());
        LinearLayout options = (LinearLayout) create.binding.cardA;
        ((EditText) options.getChildAt(0).findViewById(R.id.descDetail)).setText("火锅");
        // Adds a third option row; the middle one stays blank.
        tap(create.binding.cardLayout);
        ((EditText) options.getChildAt(2).findViewById(R.id.descDetail)).setText("烧烤");
        // labelB counts the option rows, 3 here. The blank row is left out of what is stored, as
        // the check on contents below shows.
        assertEquals("3", create.binding.labelB.getText().toString());
        // Opens the date dialog; its extraView confirms the pick, which sets voteId.
        tap(create.binding.contentLayout);
        tap((View) ((CalendarBinding) find(create, DateSelectDialog.class).binding).extraView);
        // voteId ends up as the vote's deadline, as the last assertion checks against the server's
        // list.
        assertTrue(create.voteId > 0);
        tap(((ProfileBinding) create.binding.adapter).titleRelative);
        // Submitting is asynchronous, so the wait is for the detail screen to be started.
        until(() -> shadowOf(create).peekNextStartedActivity() != null);
        VoteDetailActivity detail = next(create, VoteDetailActivity.class);
        assertTrue(create.isFinishing());
        assertEquals(teamId, detail.groupInfo.getTeamId());
        JsonObject vote = detail(detail.voteData.getId(), me);
        assertEquals("[\"火锅\",\"烧烤\"]", contents(vote.getAsJsonArray("meetingTimeList")));
        assertEquals(friend.get("id").getAsString(),
                vote.getAsJsonArray("meetingUserList").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(String.valueOf(create.voteId), votes()[0].getVoteDeadline());
    }

    /**
     * Collects each option's content field into a JSON array string: options with contents a and b
     * give ["a","b"].
     */
    private static String contents(JsonArray options) {
        JsonArray texts = new JsonArray();
        options.forEach(option -> texts.add(option.getAsJsonObject().get("content")));
        return texts.toString();
    }

    /** Submit asks in turn for a title, a member and an option; a deleted row renumbers the rest. */
    @Test
    public void questionnaireNeedsTitleMemberAndOption() {
        CreateVoteActivity create = createScreen("13700000203");
        View submit = ((ProfileBinding) create.binding.adapter).titleRelative;
        tap(submit);
        assertEquals("问卷标题未输入", lastToast());
        ((EditText) create.binding.subtitleText).setText("去哪吃");
        tap(submit);
        assertEquals("活动成员未选择", lastToast());
        pickFriend(create);
        tap(submit);
        assertEquals("问卷选项未填写", lastToast());

        LinearLayout options = (LinearLayout) create.binding.cardA;
        tap(create.binding.cardLayout);
        ((EditText) options.getChildAt(2).findViewById(R.id.descDetail)).setText("烧烤");
        // Deleting the first of three rows leaves two, and the filled row moves up to index 1 and
        // is renumbered 2.
        tap(options.getChildAt(0).findViewById(R.id.deleteView));
        assertEquals(2, options.getChildCount());
        assertEquals("2", ((TextView) options.getChildAt(1).findViewById(R.id.orderNum)).getText().toString());
        assertEquals("烧烤", ((EditText) options.getChildAt(1).findViewById(R.id.descDetail)).getText().toString());
        // No submit passed the checks, so the server has no vote.
        assertEquals(0, votes().length);
    }

    @Test
    public void showsAVote() {
        GroupInfo group = event("13700000204");
        vote("出游");
        VoteDetailActivity detail = detailScreen(votes()[0], group);
        assertEquals("出游", detail.binding.nameText.getText().toString());
        // totalText counts the vote's participants: the friend alone.
        assertEquals("1", detail.binding.totalText.getText().toString());
        RecyclerView options = laidOut(detail.binding.recyclerView);
        assertEquals(2, options.getChildCount());
        assertEquals("周日", ((TextView) options.getChildAt(1).findViewById(R.id.optionTitle)).getText().toString());
        // Before a vote is cast the action reads "完成"; in castsAVote it changes after voting.
        assertEquals("完成", detail.binding.titleText.getText().toString());
    }

    @Test
    public void castsAVote() {
        GroupInfo group = event("13700000205");
        int id = vote("出游");
        // Switches the app to the friend, the vote's only participant; votes() and detail still
        // use my token.
        signIn(friendMobile);
        VoteDetailActivity detail = detailScreen(votes()[0], group);
        RecyclerView options = laidOut(detail.binding.recyclerView);
        tap(options.getChildAt(1));
        // mapContainer is the submit action here; after voting it opens a new questionnaire
        // instead.
        tap(detail.binding.mapContainer);
        until(() -> detail.voted);
        // Option index 1 (the second meeting time) now has one hit on the server.
        assertEquals(1, detail(id, me).getAsJsonArray("meetingTimeList").get(1).getAsJsonObject().get("hits").getAsInt());
        assertEquals("创建新问卷", detail.binding.titleText.getText().toString());
        laidOut(options);
        assertEquals("1票", ((TextView) options.getChildAt(1).findViewById(R.id.textVotes)).getText().toString());
        // One vote out of one gives 100.00% for that option.
        assertNotNull(withText(options.getChildAt(1), "100.00%"));
        tap(detail.binding.mapContainer);
        CreateVoteActivity create = next(detail, CreateVoteActivity.class);
        assertEquals(teamId, create.groupInfo.getTeamId());
    }

    /** A tap with no option picked sends nothing; one the server refuses keeps the pick for another try. */
    @Test
    public void aVoteNeedsAPickAndAVoter() {
        GroupInfo group = event("13700000206");
        int id = vote("出游");
        VoteDetailActivity detail = detailScreen(votes()[0], group);
        tap(detail.binding.mapContainer);
        // Gives a request time to run, if any was sent; selectedPosition -1 means no option is
        // picked.
        idle(1000);
        assertEquals(-1, detail.selectedPosition);
        tap(laidOut(detail.binding.recyclerView).getChildAt(0));
        tap(detail.binding.mapContainer);
        until(() -> "你不是该问卷的参与人".equals(lastToast()));
        assertFalse(detail.voted);
        assertEquals(0, detail.selectedPosition);
        assertEquals(0, detail(id, me).getAsJsonArray("meetingTimeList").get(0).getAsJsonObject().get("hits").getAsInt());
    }

    /** A finished vote opens with its results and takes no pick. */
    @Test
    public void aFinishedVoteShowsItsResults() {
        GroupInfo group = event("13700000207");
        int id = vote("出游");
        // The friend's vote finishes this vote before the screen opens, so it loads already voted.
        call("/meeting/time_choice", "{\"id\":" + id + ",\"meetingTimeId\":1}", token(friend));
        VoteDetailActivity detail = detailScreen(votes()[0], group);
        assertTrue(detail.voted);
        RecyclerView options = laidOut(detail.binding.recyclerView);
        assertEquals(View.GONE, options.getChildAt(0).findViewById(R.id.checkedMark).getVisibility());
        tap(options.getChildAt(1));
        assertEquals(-1, detail.selectedPosition);
    }

    @Test
    public void searchesVotesOfBothStates() {
        GroupInfo group = event("13700000208");
        vote("周末聚餐");
        vote("出游");
        int done = vote("年夜聚餐");
        // Of the three votes only this one is finished, so the search must cover both states.
        call("/meeting/time_choice", "{\"id\":" + done + ",\"meetingTimeId\":1}", token(friend));
        AllVoteActivity all = launch(AllVoteActivity.class, new Intent().putExtra("data", group));
        tap(((ProfileBinding) all.binding.header).wrapperRelative);
        VoteSearchActivity search = next(all, VoteSearchActivity.class);
        // The search screen loads all three votes before any text is typed.
        until(() -> search.results.size() == 3);
        ((EditText) search.binding.searchInput).setText("聚餐");
        // "聚餐" matches two names, the weekend one and the year-end one; the latter, the finished
        // vote, sits at row 1.
        assertEquals(2, search.adapter.getData().size());
        RecyclerView found = laidOut(search.binding.resultList);
        assertEquals("年夜聚餐", ((TextView) found.getChildAt(1).findViewById(R.id.tvVoteName)).getText().toString());
        tap(found.getChildAt(1));
        VoteDetailActivity detail = next(search, VoteDetailActivity.class);
        assertEquals(done, detail.voteData.getId());
        ((EditText) search.binding.searchInput).setText("");
        assertEquals(0, search.adapter.getData().size());
    }
}
