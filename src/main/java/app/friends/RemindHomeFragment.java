/*
 * Runs the reminder home screen: a calendar whose days carry priority dots, two cards listing the
 * selected day's or week's reminders, a panel with up to four upcoming reminders, and a list of
 * recent chat rows. onCreateView builds the view binding, and initData wires the adapters and
 * click listeners. loadLabels then loads friends and labels from the server and recent chats from
 * Realm, and calls refreshReminds. refreshReminds reads reminders from Realm, fills the panel, and
 * calls loadWeekReminds, which builds per-day reminder lists and dot summaries for three months
 * and publishes them on RemindUtils.instance. Event-bus events and resume/hidden changes re-run
 * these loaders, and every loader needs a live binding.
 */
package app.friends;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.remind.RemindDetailActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.RemindDrawDot;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.NotificationPopup;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.com.necer.calendar.Miui10Calendar;
import com.umeng.analytics.MobclickAgent;
import com.caltarel.remind.R;

import app.common.AppContext;
import remind.data.LongOrderComparator;
import app.common.RemindUtils;
import app.enums.CalendarMode;
import app.friend2.ActionClickListener;
import app.friend2.MultiActionClickListener;
import app.ui.binding.RemindHomeBinding;
import app.ui.binding.RoundCardListBinding;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.PrefUtils;
import app.remind.ui.RemindAdapter;
import friend.adapter.BlackHoleAdapter;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import date.CalendarDay;
import app.view.finder.ViewFinder;
import app.statusbar.StatusBarUtils;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import remind.data.AppContextProvider;
import remind.data.FriendListItem;
import com.lxj.xpopup.core.PopupInfo;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Listens on the event bus and uses needLoad, cacheManager, bindToLifecycle and dp2px, which it
 * inherits from its base class.
 */
public class RemindHomeFragment extends BaseFragment implements EventSubscriber {
    /**
     * Set only by onCreateView and cleared to null in onDestroyView, so every method that touches
     * views must run between those two calls.
     */
    public RemindHomeBinding binding;
    /**
     * Upcoming reminders, replaced on each refreshReminds; only the first four reach the panel.
     */
    public ArrayList reminds = new ArrayList<>();
    /**
     * Holds the FriendListItem chat rows loaded by loadRecentContacts, and is the list handed to
     * remindAdapter.
     */
    public ArrayList selectedReminds = new ArrayList<>();
    public BlackHoleAdapter remindAdapter;
    /**
     * Mutated in place by loadWeekReminds, which makes it the centre month of the three months
     * loaded.
     */
    public Date currentDate = new Date();
    /**
     * Day keys in yyyy-MM-dd form covering the previous, current and next month around
     * currentDate.
     */
    public ArrayList dateKeys = new ArrayList<>();
    /**
     * Maps a day key to that day's reminders, one-off and repeating, sorted by AppUtils.sortList;
     * filled by loadWeekReminds.
     */
    public HashMap remindsByDate = new HashMap<>();
    public static final int DEFAULT_INDEX = 0;
    /**
     * Maps the same day keys to a RemindDrawDot holding per-priority counts and a background
     * level.
     */
    public HashMap dotsByDate = new HashMap<>();
    /**
     * Unmanaged copies of every repeating reminder (frequency 0 to 3), used as templates that
     * loadWeekReminds deep-copies per day before shifting their start times.
     */
    public ArrayList allReminds = new ArrayList<>();
    /**
     * Despite its name, this adapter backs the weekCard list, and weekAdapter backs the monthCard
     * list; both always receive the same list.
     */
    public RemindAdapter dayAdapter;
    public RemindAdapter weekAdapter;
    /**
     * Null until a calendar listener sets it; updateHeader and filterReminds dereference it, and
     * refreshReminds skips its calendar jump while it is null.
     */
    public CalendarDay selectedDate;
    /**
     * Kept so onResume can dismiss the popup once notifications have been enabled.
     */
    public NotificationPopup notificationPopup;
    /**
     * Mirrors the last onHiddenChanged value so onResume starts page tracking only while the
     * fragment is visible.
     */
    public boolean hidden = false;

    @Override
    public final int getLayoutId() {
        // Same layout resource that onCreateView inflates by hand.
        return 2131493026;
    }

    @Override
    public final void initData() {

        // Makes the status bar transparent with dark icons, then pads statusBarView so the header
        // content does not sit under the bar.
        StatusBarUtils.setTransparent(getActivity());
        StatusBarUtils.setLightStatusBar(getActivity().getWindow(), true);
        StatusBarUtils.setStatusBarPadding(getActivity(), binding.statusBarView);
        // Undone by unregister in onDestroyView.
        new EventBusHelper().addListener(this);
        binding.calendar.setStretchCalendarEnable(true);
        // The recycler shows the chat rows; its empty-view layout is shown when loadRecentContacts
        // yields no rows.
        remindAdapter = new BlackHoleAdapter(2131493046, 0);
        binding.remindRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.remindRecycler.setAdapter(remindAdapter);
        remindAdapter.setEmptyView(2131493110);
        remindAdapter.setOnItemClickListener(new ChatItemClickListener(this));
        dayAdapter = new RemindAdapter();
        weekAdapter = new RemindAdapter();

        // Two separate empty views are inflated because a view can have only one parent, and each
        // adapter attaches its own.
        View emptyView = LayoutInflater.from(getActivity()).inflate(2131493112, null);
        ((TextView) emptyView.findViewById(2131297552)).setText("没有添加任何提醒哦~");
        View monthEmptyView = LayoutInflater.from(getActivity()).inflate(2131493112, null);
        ((TextView) monthEmptyView.findViewById(2131297552)).setText("没有添加任何提醒哦~");
        dayAdapter.setEmptyView(emptyView);
        weekAdapter.setEmptyView(monthEmptyView);
        // The lists are cross-wired: weekCard gets dayAdapter and monthCard gets weekAdapter.
        binding.weekCard.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.weekCard.recyclerView.setAdapter(dayAdapter);
        binding.monthCard.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.monthCard.recyclerView.setAdapter(weekAdapter);
        // These two images act as a toggle whose state updateHeader keeps in their tags and tint
        // colours.
        binding.weekCard.backImage.setVisibility(View.VISIBLE);
        binding.weekCard.actionImage.setVisibility(View.VISIBLE);
        // Both adapters report clicks on the same two child view ids to a RemindRowClickListener
        // bound to this fragment.
        dayAdapter.addChildClickViewIds(2131296401, 2131296663);
        dayAdapter.setOnItemChildClickListener(new RemindRowClickListener(this));
        weekAdapter.addChildClickViewIds(2131296401, 2131296663);
        weekAdapter.setOnItemChildClickListener(new RemindRowClickListener(this));
        binding.menuButton.setOnClickListener(new TimeLogClick(this));
        // refreshLoginInfo fills the header from stored preferences. loadLabels does nothing when
        // no one is logged in.
        refreshLoginInfo();
        loadLabels();
        binding.addButton.setOnClickListener(new BroadcastClickListener(this));
        binding.weekCard.backImage.setOnClickListener(new AllTabClickListener(this));
        binding.weekCard.actionImage.setOnClickListener(new WeekTabClickListener(this));

        // Each card's three tab views get listeners, with the trailing number chosen per card;
        // updatePriorityTabs maps cardLayout, cardA and cardB to priorities 1, 2 and 3.
        binding.weekCard.cardLayout.setOnClickListener(new TagToggleClickListener(this, 0));
        binding.weekCard.cardA.setOnClickListener(new TagCountClickListener(this, 0));
        binding.weekCard.cardB.setOnClickListener(new MultiActionClickListener(this, 9));
        binding.monthCard.cardLayout.setOnClickListener(new ActionClickListener(this, 15));
        binding.monthCard.cardA.setOnClickListener(new TagToggleClickListener(this, 1));
        binding.monthCard.cardB.setOnClickListener(new TagCountClickListener(this, 1));
        binding.todayButton.setOnClickListener(new TodayClickListener(this));
        binding.addRemindButton.setOnClickListener(new HidePanelClickListener(this));
        binding.emptyImage.setOnClickListener(new AddRemindClickListener(this));
        binding.userInfoButton.setOnClickListener(new UserInfoClickListener2(this));
        binding.profileButton.setOnClickListener(new ProfileClickListener(this));
        binding.nicknameText.setOnClickListener(new FragmentClickForwarder(this));
        // Calendar date and state changes reach the fragment through adapter classes that hold a
        // reference to it.
        binding.calendar.setOnCalendarChangedListener(new FragmentListenerAdapter(this));
        binding.calendar.setOnCalendarStateChangedListener(new FragmentStatusListener(this));
    }

    /**
     * Requires a logged-in user. Friends and local reminders are refreshed first.
     * loadRecentContacts then runs right away, so it matches chats against whatever friend list
     * RemindUtils holds at that moment, which is the cached copy if one exists.
     */
    public final void loadLabels() {
        if (RemindUtils.currentLogin == null) return;

        loadFriends();
        refreshReminds();
        ListRQ rq = new ListRQ();
        ((BaseApi) RxUtils.getApi(rq, BaseApi.class)).labelList(rq)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new FriendListObserver());
        loadRecentContacts();
    }


    /**
     * Cache-then-network: any cached list is published to RemindUtils at once, and the server
     * result replaces both the cache and the published list.
     */
    public final void loadFriends() {

        if (RemindUtils.currentLogin == null) return;

        // show the cached friend list until the request returns
        if (cacheManager.get("friendList") != null)
            RemindUtils.instance.setFriends((List) cacheManager.get("friendList"));
        ListRQ rq = new ListRQ();

        ((BaseApi) RxUtils.getApi(rq, BaseApi.class)).friendList(rq)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<FriendInfo>>() {
                    // Failures are ignored, so the cached friend list stays in effect.
                    @Override
                    public final void onError(ApiException ex) {

                    }

                    @Override
                    public final void onNext(List<FriendInfo> result) {

                        // The old cache entry is removed before the new list is stored. The list
                        // is cast to Serializable, so the cache requires a serializable list.
                        cacheManager.remove("friendList");
                        cacheManager.put("friendList", (Serializable) result);
                        RemindUtils.instance.setFriends(result);
                        // Event 55 tells other listeners that RemindUtils now holds the new friend
                        // list.
                        new EventBusHelper().dispatch(new EventData(55));
                    }
                });
    }

    /**
     * Resets both cards to the all-priorities tab and to the toggle state where backImage is
     * active (tag true, dark tint) and actionImage is inactive (grey). It then fills both cards
     * from remindsByDate under selectedDate.toString(); that key must be present, since the list
     * size is read without a null check.
     */
    public static void updateHeader(RemindHomeFragment fragment) {
        fragment.updatePriorityTabs(0);
        fragment.binding.weekCard.backImage.setTag(true);
        fragment.binding.weekCard.actionImage.setTag(false);
        fragment.binding.weekCard.backImage.setColorFilter(Color.parseColor("#040D37"));
        fragment.binding.weekCard.actionImage.setColorFilter(Color.parseColor("#979797"));
        Calendar weekDayCalendar = Calendar.getInstance();
        // Monday-first weeks with seven minimal days mean a week counts as week 1 only if it lies
        // wholly in the new year. If January 1 is a Wednesday, January 1 to 5 report the last week
        // number of the previous year.
        weekDayCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        weekDayCalendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        weekDayCalendar.setMinimalDaysInFirstWeek(7);
        weekDayCalendar.setTime(fragment.selectedDate.getDate());
        ((TextView) fragment.binding.weekCard.adapter).setText(DateUtils.formatDate(fragment.selectedDate.getDate(), "yyyy年MM月"));
        // Both cards show the same week-of-year and day-of-year numbers for the selected day.
        fragment.binding.weekCard.subtitleText.setText("第" + weekDayCalendar.get(Calendar.WEEK_OF_YEAR) + "周");
        fragment.binding.weekCard.labelB.setText("第" + weekDayCalendar.get(Calendar.DAY_OF_YEAR) + "天");
        ((TextView) fragment.binding.monthCard.adapter).setText(DateUtils.formatDate(fragment.selectedDate.getDate(), "yyyy年MM月"));
        fragment.binding.monthCard.subtitleText.setText("第" + weekDayCalendar.get(Calendar.WEEK_OF_YEAR) + "周");
        fragment.binding.monthCard.labelB.setText("第" + weekDayCalendar.get(Calendar.DAY_OF_YEAR) + "天");
        // The title shows the day's reminder count, and the list shows the same day's reminders in
        // both cards.
        fragment.binding.weekCard.titleText.setText(String.valueOf(((List) fragment.remindsByDate.get(fragment.selectedDate.toString())).size()));
        fragment.binding.monthCard.titleText.setText(String.valueOf(((List) fragment.remindsByDate.get(fragment.selectedDate.toString())).size()));
        fragment.dayAdapter.setList((Collection) fragment.remindsByDate.get(fragment.selectedDate.toString()));
        fragment.weekAdapter.setList((Collection) fragment.remindsByDate.get(fragment.selectedDate.toString()));
    }

    /**
     * Rebuilds everything derived from local reminders: the upcoming panel, allReminds, and the
     * per-day maps. loadWeekReminds runs only after allReminds is refilled, because it reads that
     * list.
     */
    public final void refreshReminds() {
        reminds = (ArrayList) remind.data.RemindUtils.queryUpcomingReminders(AppContextProvider.getRealm());
        // The local variable aliases the field, so both names refer to the one list that is
        // cleared and refilled.
        this.allReminds.clear();
        ArrayList allReminds = this.allReminds;
        Realm realm = AppContextProvider.getRealm();
        ArrayList priorityReminds = new ArrayList<>();
        // Four separate queries, one for each frequency 0 to 3, so allReminds is grouped by
        // frequency in that order. copyFromRealm returns unmanaged objects, so the later
        // setStartDate calls do not write to the database.
        RealmQuery query = realm.where(RealmRemindModel.class);
        query.equalTo("frequency", 0);
        priorityReminds.addAll(realm.copyFromRealm(query.findAll()));
        RealmQuery query1 = realm.where(RealmRemindModel.class);
        query1.equalTo("frequency", 1);
        priorityReminds.addAll(realm.copyFromRealm(query1.findAll()));
        RealmQuery query2 = realm.where(RealmRemindModel.class);
        query2.equalTo("frequency", 2);
        priorityReminds.addAll(realm.copyFromRealm(query2.findAll()));
        RealmQuery query3 = realm.where(RealmRemindModel.class);
        query3.equalTo("frequency", 3);
        priorityReminds.addAll(realm.copyFromRealm(query3.findAll()));
        allReminds.addAll(priorityReminds);


        // at most four upcoming reminders are shown on the panel
        ArrayList showReminds = new ArrayList();
        for (RealmRemindModel remind : (ArrayList<RealmRemindModel>) reminds) {
            // Stops after four items, whatever the length of reminds.
            if (showReminds.size() == 4) break;
            showReminds.add(remind);
        }


        // With no upcoming reminders, the empty image shows instead of the panel; the secondary
        // list appears only when there are at least two.
        binding.emptyImage.setVisibility(showReminds.size() == 0 ? View.VISIBLE : View.GONE);
        binding.remindPanel.setVisibility(showReminds.size() == 0 ? View.GONE : View.VISIBLE);
        binding.remindList.setVisibility(showReminds.size() > 1 ? View.VISIBLE : View.GONE);
        binding.remindPanel.setVisibility(View.INVISIBLE);
        if (showReminds.size() > 0) {
            binding.remindPanel.setVisibility(View.VISIBLE);
            binding.singleRemindIcon.setVisibility(View.VISIBLE);
            // The first upcoming reminder always fills the single slot, and a click on it passes
            // the whole shown list to RemindClickListener.
            binding.singleRemindTitle.setText(((RealmRemindModel) showReminds.get(0)).getTitle());
            binding.singleRemindTime.setText(AppUtils.formatSmartTime(((RealmRemindModel) showReminds.get(0)).getStartDate()));
            binding.singleRemindLayout.setOnClickListener(new RemindClickListener(this, showReminds));

        }
        // Old rows are removed first so that repeated refreshes do not stack duplicates.
        binding.remindList.removeAllViews();
        if (showReminds.size() > 1) {
            binding.singleRemindIcon.setVisibility(View.GONE);


            // Index 0 is already in the single slot, so rows start at 1, giving at most three
            // rows.
            for (int i = 1; i < showReminds.size(); i++) {
                View child = LayoutInflater.from(getActivity()).inflate(2131493086, null);
                TextView titleText = child.findViewById(R.id.title);
                TextView timeText = child.findViewById(R.id.time);
                titleText.setText(((RealmRemindModel) showReminds.get(i)).getTitle());
                RoundLayout priorityView = child.findViewById(2131297022);
                // Priority 2 and 3 get their own colours; any other priority keeps the default.
                int defaultColor = Color.parseColor("#7E96E9");
                switch (((RealmRemindModel) showReminds.get(i)).getPriority()) {
                    case 2:
                        defaultColor = Color.parseColor("#EEB64D");
                        break;

                    case 3:
                        defaultColor = Color.parseColor("#F17A73");
                        break;
                }
                priorityView.setBackgroundColor(defaultColor);

                timeText.setText(AppUtils.formatSmartTime(((RealmRemindModel) showReminds.get(i)).getStartDate()));
                binding.remindList.addView(child);
                RelativeLayout container = child.findViewById(2131296842);
                // The cast requires the container's parent to be a LinearLayout. Each row is 17dp
                // tall, and only row index 3, the last one possible, gets no 6dp bottom margin.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) container.getLayoutParams();
                lp.height = dp2px(17);
                if (i != 3) {
                    lp.setMargins(0, 0, 0, dp2px(6));
                }
                container.setLayoutParams(lp);
                // Each row click carries the shown list and the row's index into it.
                child.setOnClickListener(new RemindItemClickListener(this, showReminds, i));
            }
        }
        // Rebuilds the per-day maps around currentDate's current value, then dispatches event 98
        // once they are published.
        loadWeekReminds(currentDate.getTime());
        new EventBusHelper().dispatch(new EventData(98));
        // Re-jumps whichever calendar view is active, week or month, to the selected day so it
        // stays there after the data is rebuilt.
        CalendarDay selectedDate = this.selectedDate;
        if (selectedDate != null) {
            Miui10Calendar calendarView = binding.calendar;
            String dateText = DateUtils.formatDate(selectedDate.getDate(), "yyyy-MM-dd");
            if (calendarView.calendarState == CalendarMode.WEEK) {
                calendarView.weekCalendar.jumpDate(dateText);
            } else {
                calendarView.monthCalendar.jumpDate(dateText);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds views by hand. missingId always holds the id currently being looked up, so a
        // failed lookup breaks out of the labelled block and the exception names that id. Some ids
        // are only checked for presence and are not kept in the binding.
        View view = inflater.inflate(2131493026, container, false);
        int missingId = 2131296414;
        bind:
        {
            View weekCardView = ViewFinder.findChildViewById(view, 2131296414);
            if (weekCardView == null) break bind;
            RoundCardListBinding weekCard = RoundCardListBinding.bind(weekCardView);
            missingId = 2131296525;
            Miui10Calendar calendar = (Miui10Calendar) ViewFinder.findChildViewById(view, 2131296525);
            if (calendar == null) break bind;
            missingId = 2131296725;
            ImageView addButton = (ImageView) ViewFinder.findChildViewById(view, 2131296725);
            if (addButton == null) break bind;
            missingId = 2131296726;
            if (ViewFinder.findChildViewById(view, 2131296726) == null) break bind;
            missingId = 2131296757;
            ImageView menuButton = (ImageView) ViewFinder.findChildViewById(view, 2131296757);
            if (menuButton == null) break bind;
            missingId = 2131296804;
            ImageView singleRemindIcon = (ImageView) ViewFinder.findChildViewById(view, 2131296804);
            if (singleRemindIcon == null) break bind;
            missingId = 2131296835;
            if (ViewFinder.findChildViewById(view, 2131296835) == null) break bind;
            missingId = 2131296842;
            if (ViewFinder.findChildViewById(view, 2131296842) == null) break bind;
            missingId = 2131296881;
            LinearLayout headerLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296881);
            if (headerLayout == null) break bind;
            missingId = 2131296891;
            LinearLayout singleRemindLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296891);
            if (singleRemindLayout == null) break bind;
            missingId = 2131296898;
            if (ViewFinder.findChildViewById(view, 2131296898) == null) break bind;
            missingId = 2131296954;
            RoundLayout profileButton = (RoundLayout) ViewFinder.findChildViewById(view, 2131296954);
            if (profileButton == null) break bind;
            missingId = 2131296974;
            RoundLayout userInfoButton = (RoundLayout) ViewFinder.findChildViewById(view, 2131296974);
            if (userInfoButton == null) break bind;
            missingId = 2131297041;
            RelativeLayout remindPanel = (RelativeLayout) ViewFinder.findChildViewById(view, 2131297041);
            if (remindPanel == null) break bind;
            missingId = 2131297042;
            ImageView emptyImage = (ImageView) ViewFinder.findChildViewById(view, 2131297042);
            if (emptyImage == null) break bind;
            missingId = 2131297067;
            RoundLayout addRemindButton = (RoundLayout) ViewFinder.findChildViewById(view, 2131297067);
            if (addRemindButton == null) break bind;
            missingId = 2131297068;
            RoundLayout todayButton = (RoundLayout) ViewFinder.findChildViewById(view, 2131297068);
            if (todayButton == null) break bind;
            missingId = 2131297069;
            LinearLayout remindList = (LinearLayout) ViewFinder.findChildViewById(view, 2131297069);
            if (remindList == null) break bind;
            missingId = 2131297070;
            if (ViewFinder.findChildViewById(view, 2131297070) == null) break bind;
            missingId = 2131297071;
            if (ViewFinder.findChildViewById(view, 2131297071) == null) break bind;
            missingId = 2131297206;
            TextView nicknameText = (TextView) ViewFinder.findChildViewById(view, 2131297206);
            if (nicknameText == null) break bind;
            missingId = 2131297339;
            RecyclerView remindRecycler = (RecyclerView) ViewFinder.findChildViewById(view, 2131297339);
            if (remindRecycler == null) break bind;
            missingId = 2131297394;
            TextView singleRemindTime = (TextView) ViewFinder.findChildViewById(view, 2131297394);
            if (singleRemindTime == null) break bind;
            missingId = 2131297395;
            TextView singleRemindTitle = (TextView) ViewFinder.findChildViewById(view, 2131297395);
            if (singleRemindTitle == null) break bind;
            missingId = 2131297493;
            if (ViewFinder.findChildViewById(view, 2131297493) == null) break bind;
            // This lookup uses the R.id.top constant rather than a literal id.
            missingId = com.caltarel.remind.R.id.top;
            View statusBarView = ViewFinder.findChildViewById(view, com.caltarel.remind.R.id.top);
            if (statusBarView == null) break bind;
            missingId = 2131297501;
            TextView dateText = (TextView) ViewFinder.findChildViewById(view, 2131297501);
            if (dateText == null) break bind;
            missingId = 2131297503;
            View monthCardView = ViewFinder.findChildViewById(view, 2131297503);
            if (monthCardView == null) break bind;
            RoundCardListBinding monthCard = RoundCardListBinding.bind(monthCardView);
            missingId = 2131297718;
            ImageView avatarImage = (ImageView) ViewFinder.findChildViewById(view, 2131297718);
            if (avatarImage == null) break bind;
            // The layout root must be a RelativeLayout, or this cast throws.
            RelativeLayout root = (RelativeLayout) view;
            binding = new RemindHomeBinding(root, weekCard, calendar, addButton,
                    menuButton, singleRemindIcon, headerLayout, singleRemindLayout, profileButton,
                    userInfoButton, remindPanel, emptyImage, addRemindButton,
                    todayButton, remindList, nicknameText, remindRecycler, singleRemindTime,
                    singleRemindTitle, statusBarView, dateText, monthCard, avatarImage);
            return root;
        }
        // Reached only through a break, when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Dispatches by event id. Ids 1 and 7 refresh the header, 11, 14 and 85 reload everything, 34
     * reloads reminders, 38 and 48 reload recent chats, and 49 reloads friends. Other ids are
     * ignored.
     */
    @Override
    public final void onEvent(EventData event) {

        switch (event.getEventId()) {
            case 1:
            case 7:
                refreshLoginInfo();
                break;

            case 11:
            case 14:
            case 85:
                loadLabels();
                break;

            case 34:
                // Posted to the UI thread because refreshReminds and the popup touch views.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        refreshReminds();
                        // ask once for the notification permission when it is off
                        if (RemindUtils.defaultEnabled) {
                            Activity activity = AppContext.getCurrentActivity();
                            if (!NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                                RemindUtils.defaultEnabled = false;
                                AppContext.getCurrentActivity();
                                PopupInfo options = new PopupInfo();
                                // The popup cannot be closed by touching outside it or by pressing
                                // back; onResume dismisses it once notifications are on.
                                options.isDismissOnTouchOutside = options.isDismissOnBackPressed = Boolean.FALSE;
                                NotificationPopup popup = new NotificationPopup(AppContext.getCurrentActivity());
                                popup.popupInfo = options;
                                popup.show();
                                notificationPopup = popup;
                            }
                        }

                    }
                });
                break;

            case 38:
            case 48:

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        loadRecentContacts();
                    }
                });
                break;

            case 49:
                loadFriends();
                break;
        }
    }


    /**
     * Loads every day of the month before, of, and after the given time. For a time in March, keys
     * cover February, March and April, because the calendar moves back one month and then forward
     * two. For each key it stores the day's sorted reminders and a RemindDrawDot.
     */
    public final void loadWeekReminds(long time) {
        Calendar calendar = Calendar.getInstance();
        currentDate.setTime(time);
        calendar.setTime(currentDate);
        dateKeys.clear();
        calendar.add(Calendar.MONTH, -1);
        dateKeys.addAll(DateUtils.getDatesOfMonth(calendar.getTime()));
        dateKeys.addAll(DateUtils.getDatesOfMonth(currentDate));
        calendar.add(Calendar.MONTH, 2);
        dateKeys.addAll(DateUtils.getDatesOfMonth(calendar.getTime()));
        for (String key : (ArrayList<String>) dateKeys) {
            ArrayList objects = new ArrayList<>();
            Realm realm = AppContextProvider.getRealm();
            // Day bounds run from 00:00:00 to 23:59:59 of the key, parsed in the default time
            // zone.
            long dayStart = DateUtils.parseDateWithPattern(key + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
            long dayEnd = DateUtils.parseDateWithPattern(key + " 23:59:59", "yyyy-MM-dd HH:mm:ss");
            new ArrayList<>();

            // one-off reminders whose start falls within this day
            RealmQuery query = realm.where(RealmRemindModel.class);
            // Only one-off reminders have a null frequency. They count on a day when their
            // startDate lies within that day's bounds.
            query.isNull("frequency");
            query.between("startDate", dayStart, dayEnd);
            query.sort("startDate", Sort.ASCENDING);
            List tempReminds = realm.copyFromRealm(query.findAll());
            AppUtils.sortList(tempReminds, true);
            objects.addAll(tempReminds);

            // A fresh deep copy is made for each day, because the switch below overwrites
            // startDate; reusing allReminds would carry one day's shifted time into the next day.
            List localRecurrReminds = AppUtils.deepCopyList(allReminds);

            // A repeating reminder is a candidate only if it started by 23:59 of this day and has
            // no end date, an end date of 0, or an end date not before that moment.
            long keyTime = DateUtils.parseDateWithPattern(key + " 23:59", "yyyy-MM-dd HH:mm");
            boolean launched = RemindUtils.hasLaunched;
            ArrayList recurrReminds = new ArrayList<>();

            // repeating reminders are moved onto this day when they occur on it
            for (RealmRemindModel remindModel : (List<RealmRemindModel>) localRecurrReminds) {
                if (remindModel.getFrequency() == null || remindModel.getStartDate() > keyTime
                        || remindModel.getEndDate() != null && remindModel.getEndDate() != 0L && remindModel.getEndDate() < keyTime) {
                    continue;
                }
                String timeKey = DateUtils.formatMillis(keyTime, "yyyy-MM-dd");
                // Combines this day's date with the reminder's own HH:mm. A reminder first set for
                // 08:30 gets itemTime at 08:30 on the key day.
                long itemTime = DateUtils.parseDateWithPattern(timeKey + " " + DateUtils.formatMillis(remindModel.getStartDate(), "HH:mm"), "yyyy-MM-dd HH:mm");

                switch (remindModel.getFrequency()) {
                    // Frequency 0 occurs every day, so it is always added at itemTime.
                    case 0:
                        remindModel.setStartDate(itemTime);
                        recurrReminds.add(remindModel);
                        break;
                    case 1:
                        // daysOfTheWeek is a comma list of numbers, and each entry is parsed with
                        // Integer.valueOf, which throws on non-numeric text.
                        String[] weekDays = remindModel.getDaysOfTheWeek().split(",");
                        ArrayList<Long> weekMillions = new ArrayList<>();
                        Calendar cal = Calendar.getInstance();
                        for (String weekDay : weekDays) {
                            cal.setTimeInMillis(itemTime);
                            // Turns Calendar's Sunday-first numbering into Monday=1 to Sunday=7.
                            // On a Wednesday w is 3, so entry "2" shifts by 0 and matches, while
                            // entry "3" shifts to Thursday and is dropped; entries therefore count
                            // from 0 for Monday.
                            int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
                            if (w == 0) {
                                w = 7;
                            }
                            cal.add(Calendar.DATE, Integer.valueOf(weekDay) - w + 1);
                            if (DateUtils.formatMillis(cal.getTimeInMillis(), "yyyy-MM-dd").equals(timeKey)) {
                                weekMillions.add(cal.getTimeInMillis());
                            }
                        }
                        // Only entries that land on this day are kept, and the earliest one
                        // becomes the start time.
                        weekMillions.sort(new LongOrderComparator());
                        if (weekMillions.size() > 0) {
                            remindModel.setStartDate(weekMillions.get(0));
                            recurrReminds.add(remindModel);
                        }
                        break;
                    case 2:
                        // The stored day-of-month text is appended to the pattern, and the
                        // reminder is added only when the formatted text equals this day's key.
                        String date = DateUtils.formatMillis(keyTime, "yyyy-MM-" + remindModel.getDaysOfTheMonth());

                        long dateTime = DateUtils.parseDateWithPattern(date + " " + DateUtils.formatMillis(remindModel.getStartDate(), "HH:mm"), "yyyy-MM-dd HH:mm");
                        if (date.equals(DateUtils.formatMillis(keyTime, "yyyy-MM-dd"))) {
                            remindModel.setStartDate(dateTime);
                            recurrReminds.add(remindModel);
                        }
                        break;
                    case 3:
                        // Yearly reminders are matched the same way, with both the stored month
                        // and the stored day taking the place of pattern fields.
                        String dayx = remindModel.getDaysOfTheMonth();
                        String datex = DateUtils.formatMillis(keyTime, "yyyy-" + remindModel.getMonths() + "-" + dayx);

                        long dateTimex = DateUtils.parseDateWithPattern(datex + " " + DateUtils.formatMillis(remindModel.getStartDate(), "HH:mm"), "yyyy-MM-dd HH:mm");
                        if (datex.equals(DateUtils.formatMillis(keyTime, "yyyy-MM-dd"))) {
                            remindModel.setStartDate(dateTimex);
                            recurrReminds.add(remindModel);
                        }
                        break;

                }
            }


            objects.addAll(recurrReminds);
            currentDate.getTime();

            // Re-sorts the merged list so repeating reminders fall among one-off ones by time.
            AppUtils.sortList(objects, true);
            remindsByDate.put(key, objects);

            // Counts priorities 1, 2 and 3; reminders of any other priority are not counted.
            int blue = 0, orange = 0, red = 0;
            for (RealmRemindModel remind : (ArrayList<RealmRemindModel>) objects) {
                if (remind.getPriority() == 1) {
                    blue++;
                }
                if (remind.getPriority() == 2) {
                    orange++;
                }
                if (remind.getPriority() == 3) {
                    red++;
                }
            }
            RemindDrawDot remindDrawDot = new RemindDrawDot(blue, orange, red);
            // higher priorities weigh more when picking the day's background
            int orangeWeight = orange * 3;
            int redWeight = red * 5;
            if (blue > orangeWeight && blue > redWeight) {
                remindDrawDot.setBackgroundLevel(1);
            } else if (orangeWeight > blue && orangeWeight > redWeight) {
                remindDrawDot.setBackgroundLevel(2);
            } else if (redWeight > blue && redWeight > orangeWeight) {
                remindDrawDot.setBackgroundLevel(3);
            }
            dotsByDate.put(key, remindDrawDot);
        }
        // Publishes the maps themselves, not copies, so later changes to these fields are visible
        // through RemindUtils.instance.
        RemindUtils utils = RemindUtils.instance;
        utils.remindDrawDots = dotsByDate;
        utils.remindsByDate = remindsByDate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the addListener call in initData.
        new EventBusHelper().removeListener(this);
    }

    /**
     * Shows either the selected day, or seven days starting at it, in both cards, filtered by
     * priority when priorityTab is nonzero. Every day read must have a key in remindsByDate, so
     * the span must stay inside the three months loaded by loadWeekReminds.
     */
    public final void filterReminds(boolean isWeek, int priorityTab) {
        updatePriorityTabs(priorityTab);
        Calendar weekDayCalendar = Calendar.getInstance();

        weekDayCalendar.setTime(selectedDate.getDate());
        ArrayList filteredReminds = new ArrayList<>();
        ArrayList dayReminds = new ArrayList<>();
        if (isWeek) {
            for (int i = 0; i < 7; i++) {
                // The first pass keeps the selected day itself, and each later pass moves forward
                // one day.
                if (i != 0) weekDayCalendar.add(Calendar.DATE, 1);
                dayReminds.addAll((Collection) remindsByDate.get(DateUtils.formatDate(weekDayCalendar.getTime(), "yyyy-MM-dd")));
            }
        } else {
            dayReminds.addAll((Collection) remindsByDate.get(DateUtils.formatDate(weekDayCalendar.getTime(), "yyyy-MM-dd")));
        }
        // Tab 0 means all priorities, so both adapters get the unfiltered list.
        if (priorityTab == 0) {
            weekAdapter.setList(dayReminds);
            dayAdapter.setList(dayReminds);
        } else {
            for (RealmRemindModel reminder : (ArrayList<RealmRemindModel>) dayReminds) {
                if (reminder.getPriority() == priorityTab) {
                    filteredReminds.add(reminder);
                }
            }
            weekAdapter.setList(filteredReminds);
            dayAdapter.setList(filteredReminds);
        }
    }

    /**
     * Colours the tab matching checkedTab in both cards and paints the others -1, which is opaque
     * white. Tab 1 is cardLayout, 2 is cardA and 3 is cardB, and tab 0 leaves all six white.
     */
    public final void updatePriorityTabs(int checkedTab) {
        int defaultColor = -1;

        if (checkedTab == 0) {
            binding.weekCard.cardLayout.setBackgroundColor(-1);
            binding.weekCard.cardA.setBackgroundColor(-1);
            binding.weekCard.cardB.setBackgroundColor(-1);
            binding.monthCard.cardLayout.setBackgroundColor(-1);
            binding.monthCard.cardA.setBackgroundColor(-1);
            binding.monthCard.cardB.setBackgroundColor(-1);
        } else {
            binding.weekCard.cardLayout.setBackgroundColor(checkedTab == 1 ? ContextCompat.getColor(getActivity(), 2131034771) : -1);
            binding.weekCard.cardA.setBackgroundColor(checkedTab == 2 ? ContextCompat.getColor(getActivity(), 2131034217) : -1);
            View roundLayout = binding.weekCard.cardB;
            defaultColor = -1;
            if (checkedTab == 3) {
                defaultColor = ContextCompat.getColor(getActivity(), 2131034218);
            }
            roundLayout.setBackgroundColor(defaultColor);
            binding.monthCard.cardLayout.setBackgroundColor(checkedTab == 1 ? ContextCompat.getColor(getActivity(), 2131034771) : -1);
            binding.monthCard.cardA.setBackgroundColor(checkedTab == 2 ? ContextCompat.getColor(getActivity(), 2131034217) : -1);
            View roundLayout2 = binding.monthCard.cardB;
            int defaultColor2 = -1;
            if (checkedTab == 3) {
                defaultColor2 = ContextCompat.getColor(getActivity(), 2131034218);
            }
            roundLayout2.setBackgroundColor(defaultColor2);
        }
    }

    /**
     * Requires a logged-in user, and ignores rapid repeat taps through AppUtils.isDoubleClick
     * before opening the detail screen with the reminder under the "RemindData" extra.
     */
    public final void openRemindDetail(RealmRemindModel reminderData) {
        if (RemindUtils.currentLogin == null) return;

        if (AppUtils.isDoubleClick()) {
            return;
        }

        Intent intent = new Intent(getActivity(), RemindDetailActivity.class);
        intent.putExtra("RemindData", reminderData);
        startActivity(intent);
    }

    /**
     * Loads the current user's chat rows newest first, attaches matching FriendInfo objects, and
     * reports an unread total with event 86. If no one is logged in, getId throws, and the catch
     * leaves the shown list unchanged.
     */
    public final void loadRecentContacts() {
        try {
            Realm realm = AppContextProvider.getRealm();
            String id = RemindUtils.currentLogin.getId();
            RealmQuery query = realm.where(FriendListItem.class);
            query.equalTo("userId", id);
            query.sort("lastTime", Sort.DESCENDING);
            List chats = realm.copyFromRealm(query.findAll());
            int count = 0;
            for (FriendListItem item : (List<FriendListItem>) chats) {
                // Counts are added only while the running total is below 100, so the total can
                // pass 100 by one row. With counts 60, 50 and 30, it adds 60, then 50 to reach
                // 110, then stops.
                if (item.getCount() != 0 && count < 100) {
                    count += item.getCount();
                }
                item.targetId = item.getFriendId();
                // Scans every friend for each row; if several friends share a friendId, the last
                // match wins.
                for (FriendInfo friendInfo : (ArrayList<FriendInfo>) RemindUtils.instance.friends) {
                    if (item.getFriendId().equals(friendInfo.getFriendId())) {
                        item.friendInfo = friendInfo;
                    }
                }
            }
            selectedReminds.clear();
            selectedReminds.addAll(chats);
            remindAdapter.setList(selectedReminds);
            new EventBusHelper().dispatch(new EventData(86, Integer.valueOf(count)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        MainActivity mainActivity = (MainActivity) getActivity();
        // Ends page tracking only when MainActivity's current tab is 0, matching where tracking
        // was started.
        if (mainActivity != null && mainActivity.currentTab == 0) {
            MobclickAgent.onPageEnd("提醒首页");
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this call, binding is null until the next onCreateView.
        new EventBusHelper().removeListener(this);
        binding = null;
    }

    /**
     * Becoming visible calls onResume directly, so a shown fragment reloads its data and restarts
     * page tracking without a real lifecycle resume.
     */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (hidden) {
            MobclickAgent.onPageEnd("提醒首页");
        } else
            onResume();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // needLoad comes from the base class and gates every reload here. The notification popup
        // is closed only if notifications were turned on while it was showing.
        if (needLoad) {
            loadLabels();
            refreshLoginInfo();
            remindAdapter.setList(selectedReminds);
            BasePopupView popupView = this.notificationPopup;
            if (popupView != null && popupView.isShow()) {
                Activity activity = AppContext.getCurrentActivity();
                if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) {
                    notificationPopup.dismiss();
                }
            }
        }
        if (!hidden) MobclickAgent.onPageStart("提醒首页");
    }

    /**
     * Reads the stored user JSON. When it is present, the header shows the nickname, the avatar,
     * today's date and the profile button; otherwise it shows the login prompt text and hides the
     * date and the profile button.
     */
    public final void refreshLoginInfo() {
        String userJson = PrefUtils.getString(getActivity(), RemindUtils.userInfoKey);
        binding.dateText.setText(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        if (userJson != null) {
            LoginInfo loginInfo = new Gson().fromJson(userJson, LoginInfo.class);
            binding.nicknameText.setText(loginInfo.getNickName());
            binding.dateText.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(loginInfo.getHeadPic()).into(binding.avatarImage);
            binding.profileButton.setVisibility(View.VISIBLE);
        } else {
            binding.nicknameText.setText("登录或注册");
            binding.dateText.setVisibility(View.GONE);
            Glide.with(getActivity()).load("").into(binding.avatarImage);
            binding.profileButton.setVisibility(View.GONE);
        }
    }
}
