/*
 * Builds a screen that lists reminders in one of two modes and keeps that list current. onCreate
 * binds the layout by hand, wires the toolbar, the list adapter and the two header tabs, then
 * calls refresh. onResume calls refresh again. refresh reads the tab field to highlight the header
 * and to pick a query. One query gives past one-time reminders. The other gives upcoming one-time
 * reminders plus recurring ones expanded to concrete times. Both use the startTime/endTime range
 * when startTime is non-zero, and refresh hands the shared reminders list to the adapter.
 */
package com.caltarel.remind.activity.remind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import friend.adapter.MixedListAdapter;

import app.remind.listener2.BaseActivity;
import app.remind.listener2.DispatchingClickListener;

import app.ui.binding.CardBinding;
import app.ui.binding.ProfileBinding;

import click.IndexedClickListener;

import app.ui.binding.ActivityBinding;
import shared.EnumOrdinals;

import com.caltarel.remind.R;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.dialog.date.PopupDateSelect;
import com.umeng.analytics.MobclickAgent;

import remind.data.AppContextProvider;
import remind.data.LongOrderComparator;
import remind.data.LongSortComparator;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import app.remind.listener.AddClickListener;
import app.remind.listener.BackClickListener;
import app.remind.listener.TimeLogItemClickListener;

import app.statusbar.StatusBarUtils;

import app.util.AppUtils;
import app.util.DateUtils;

/**
 * Screen state lives in public fields that refresh reads on every call, so the header highlight
 * and the list always follow the current tab and date range.
 */
public class TimeLogActivity extends BaseActivity {
    public ActivityBinding binding;
    /**
     * Starts at 3, which refresh treats as the second header tab being selected; 1 selects the
     * first tab.
     */
    public int tab = 3;
    /**
     * The same list instance is passed to the adapter on each refresh; refresh clears and refills
     * it rather than replacing it.
     */
    public ArrayList<RealmRemindModel> reminders = new ArrayList<>();
    public MixedListAdapter adapter;
    public PopupDateSelect datePopup;
    /**
     * A startTime of 0 means no range is selected, and both queries in refresh then ignore
     * endTime.
     */
    public long startTime;
    public long endTime;

    /**
     * Recomputes the header look and the list from tab, startTime and endTime and must run after
     * onCreate has created the adapter, since it ends by calling adapter.setList.
     */
    public final void refresh() {
        // 4 is View.INVISIBLE and 0 is View.VISIBLE: contentLayout is shown only when tab is 3,
        // while the card is shown only when tab is 1.
        int i = 4;
        ((RoundLayout) ((CardBinding) this.binding.header).card).setVisibility(this.tab == 1 ? 0 : 4);
        RoundLayout roundLayout = (RoundLayout) ((CardBinding) this.binding.header).contentLayout;
        if (this.tab == 3) {
            i = 0;
        }
        roundLayout.setVisibility(i);
        // selectedColor is reused for the value text below by overwriting it with normalColor
        // unless tab is 3, so the label and the value text get the highlight for tabs 1 and 3
        // respectively.
        int selectedColor = ContextCompat.getColor(this, 2131034771);
        int normalColor = ContextCompat.getColor(this, 2131034197);
        ((TextView) ((CardBinding) this.binding.header).labelText).setTextColor(this.tab == 1 ? selectedColor : normalColor);
        TextView textView = (TextView) ((CardBinding) this.binding.header).valueText;
        if (this.tab != 3) {
            selectedColor = normalColor;
        }
        textView.setTextColor(selectedColor);
        // Clearing first means an ordinal other than 0 or 2 leaves the adapter with an empty list.
        this.reminders.clear();
        int ordinal = EnumOrdinals.ordinal(this.tab);
        // First mode: one-time reminders (null frequency) whose start is already before now, in
        // ascending start order.
        if (ordinal == 0) {
            ArrayList<RealmRemindModel> target = this.reminders;
            Realm realm = AppContextProvider.getRealm();
            long rangeStart = this.startTime;
            long rangeEnd = this.endTime;
            new ArrayList();
            long currentTimeMillis = System.currentTimeMillis();
            RealmQuery realmQuery = realm.where(RealmRemindModel.class);
            realmQuery.isNull("frequency");
            realmQuery.lessThan("startDate", currentTimeMillis);
            realmQuery.sort("startDate", Sort.ASCENDING);
            // With a range, the query is rebuilt from scratch instead of extended, adding
            // inclusive bounds at both ends on startDate.
            if (rangeStart != 0) {
                realmQuery = realm.where(RealmRemindModel.class);
                realmQuery.isNull("frequency");
                realmQuery.lessThan("startDate", currentTimeMillis);
                realmQuery.lessThanOrEqualTo("startDate", rangeEnd);
                realmQuery.greaterThanOrEqualTo("startDate", rangeStart);
                realmQuery.sort("startDate", Sort.ASCENDING);
            }
            // copyFromRealm gives detached objects, so any later changes to them are not written
            // back to the database.
            List models = realm.copyFromRealm(realmQuery.findAll());
            // Sorted with a false flag here, while the upcoming list below is sorted with true.
            AppUtils.sortList(models, false);
            target.addAll(models);
        } else if (ordinal == 2) {
            ArrayList<RealmRemindModel> target = this.reminders;
            Realm realm = AppContextProvider.getRealm();
            long rangeStart = this.startTime;
            long rangeEnd = this.endTime;
            new ArrayList();
            ArrayList result = new ArrayList();
            long currentTimeMillis = System.currentTimeMillis();
            RealmQuery realmQuery = realm.where(RealmRemindModel.class);
            realmQuery.isNull("frequency");
            // Strictly after now, so a one-time reminder starting exactly at the current
            // millisecond falls in neither mode.
            realmQuery.greaterThan("startDate", currentTimeMillis);
            realmQuery.sort("startDate", Sort.ASCENDING);
            if (rangeStart != 0) {
                realmQuery = realm.where(RealmRemindModel.class);
                realmQuery.isNull("frequency");
                realmQuery.greaterThan("startDate", currentTimeMillis);
                realmQuery.lessThanOrEqualTo("startDate", rangeEnd);
                realmQuery.greaterThanOrEqualTo("startDate", rangeStart);
                realmQuery.sort("startDate", Sort.ASCENDING);
            }
            List models = realm.copyFromRealm(realmQuery.findAll());
            // Recurring reminders are loaded without any date filter; the range is applied later
            // in the loop, one day at a time.
            RealmQuery dailyQuery = realm.where(RealmRemindModel.class);
            dailyQuery.equalTo("frequency", 0);
            models.addAll(realm.copyFromRealm(dailyQuery.findAll()));
            RealmQuery weeklyQuery = realm.where(RealmRemindModel.class);
            weeklyQuery.equalTo("frequency", 1);
            models.addAll(realm.copyFromRealm(weeklyQuery.findAll()));
            RealmQuery monthlyQuery = realm.where(RealmRemindModel.class);
            monthlyQuery.equalTo("frequency", 2);
            models.addAll(realm.copyFromRealm(monthlyQuery.findAll()));
            RealmQuery yearlyQuery = realm.where(RealmRemindModel.class);
            yearlyQuery.equalTo("frequency", 3);
            models.addAll(realm.copyFromRealm(yearlyQuery.findAll()));
            // Any exception, such as a non-numeric weekday entry, ends the loop early, but the
            // results gathered so far are still sorted and shown.
            try {
                Iterator it = models.iterator();
                while (it.hasNext()) {
                    RealmRemindModel realmRemindModel = (RealmRemindModel) it.next();
                    // One-time reminders were already filtered by the query, so they pass through
                    // unchanged.
                    if (realmRemindModel.getFrequency() == null) {
                        result.add(realmRemindModel);
                    } else if (rangeStart == 0) {
                        // No range selected: next occurrence counted from today
                        Calendar instance = Calendar.getInstance();
                        // Combines today's date with the reminder's hour and minute, e.g. a
                        // reminder set for 08:30 becomes today at 08:30.
                        long parseDate = DateUtils.parseDateWithPattern(DateUtils.format(instance.getTimeInMillis(), "yyyy-MM-dd") + " " + DateUtils.format(realmRemindModel.getStartDate(), "HH:mm"), "yyyy-MM-dd HH:mm");
                        // Reminders whose end date is before today's slot are dropped; a null or 0
                        // end date means no end.
                        if (realmRemindModel.getEndDate() == null || realmRemindModel.getEndDate().longValue() == 0 || realmRemindModel.getEndDate().longValue() >= parseDate) {
                            if (realmRemindModel.getFrequency() == 0) {
                                // Only when today's slot has passed; otherwise today's slot is
                                // kept as the next occurrence.
                                if (parseDate < currentTimeMillis) {
                                    // Move forward day by day, at most a year, until the time lies after now
                                    for (int day = 0; day < 365; day++) {
                                        instance.add(5, 1);
                                        parseDate = DateUtils.parseDateWithPattern(DateUtils.format(instance.getTimeInMillis(), "yyyy-MM-dd") + " " + DateUtils.format(realmRemindModel.getStartDate(), "HH:mm"), "yyyy-MM-dd HH:mm");
                                        if (parseDate > currentTimeMillis) {
                                            break;
                                        }
                                    }
                                }
                                // The end date is checked again because advancing the day may have
                                // moved the slot past it.
                                if (realmRemindModel.getEndDate() == null || realmRemindModel.getEndDate().longValue() == 0 || realmRemindModel.getEndDate().longValue() >= parseDate) {
                                    realmRemindModel.setStartDate(parseDate);
                                    result.add(realmRemindModel.clone());
                                }
                            } else if (realmRemindModel.getFrequency() == 2) {
                                // The day value is appended into the format pattern as literal
                                // digits, so a day value of 15 gives the 15th of the current month
                                // at the reminder's time.
                                long monthlyDate = DateUtils.parseDateWithPattern(DateUtils.format(parseDate, "yyyy-MM-" + realmRemindModel.getDaysOfTheMonth()) + " " + DateUtils.format(realmRemindModel.getStartDate(), "HH:mm"), "yyyy-MM-dd HH:mm");
                                // If that day has passed this month, it moves exactly one month
                                // forward, and only that month is checked against the end date.
                                if (monthlyDate < currentTimeMillis) {
                                    instance.setTimeInMillis(monthlyDate);
                                    instance.add(2, 1);
                                    monthlyDate = instance.getTimeInMillis();
                                    if (realmRemindModel.getEndDate() == null || realmRemindModel.getEndDate().longValue() == 0 || realmRemindModel.getEndDate().longValue() >= monthlyDate) {
                                        realmRemindModel.setStartDate(monthlyDate);
                                        result.add(realmRemindModel.clone());
                                    }
                                } else {
                                    realmRemindModel.setStartDate(monthlyDate);
                                    result.add(realmRemindModel.clone());
                                }
                            } else if (realmRemindModel.getFrequency() == 1) {
                                // Each comma-separated entry is a weekday index; the earliest
                                // accepted candidate across all entries becomes the next
                                // occurrence.
                                String[] split = realmRemindModel.getDaysOfTheWeek().split(",");
                                ArrayList weekDates = new ArrayList();
                                Calendar weekCalendar = Calendar.getInstance();
                                for (String str : split) {
                                    weekCalendar.setTimeInMillis(parseDate);
                                    // Calendar.DAY_OF_WEEK runs Sunday=1 to Saturday=7;
                                    // subtracting 1 and mapping 0 to 7 gives Monday=1 through
                                    // Sunday=7.
                                    int dayOfWeek = weekCalendar.get(7) - 1;
                                    if (dayOfWeek == 0) {
                                        dayOfWeek = 7;
                                    }
                                    // Shifts by entry minus weekday plus 1 days, e.g. on a
                                    // Wednesday (3) an entry of 0 moves by -2 days to that week's
                                    // Monday.
                                    weekCalendar.add(5, Integer.valueOf(str).intValue() - dayOfWeek + 1);
                                    // A candidate already in the past this week is pushed to the
                                    // same weekday next week.
                                    if (weekCalendar.getTimeInMillis() < currentTimeMillis) {
                                        weekCalendar.add(5, 7);
                                    }
                                    if (realmRemindModel.getEndDate() == null || realmRemindModel.getEndDate().longValue() == 0 || realmRemindModel.getEndDate().longValue() >= weekCalendar.getTimeInMillis()) {
                                        weekDates.add(Long.valueOf(weekCalendar.getTimeInMillis()));
                                    }
                                }
                                // The first element after sorting with LongOrderComparator is
                                // taken as the occurrence; if the end date rejected every
                                // candidate, nothing is added.
                                weekDates.sort(new LongOrderComparator());
                                if (weekDates.size() > 0) {
                                    realmRemindModel.setStartDate((Long) weekDates.get(0));
                                    result.add(realmRemindModel.clone());
                                }
                            } else if (realmRemindModel.getFrequency() == 3) {
                                long yearlyDate = DateUtils.parseDateWithPattern(DateUtils.format(parseDate, "yyyy-" + realmRemindModel.getMonths() + "-" + realmRemindModel.getDaysOfTheMonth()) + " " + DateUtils.format(realmRemindModel.getStartDate(), "HH:mm"), "yyyy-MM-dd HH:mm");
                                if (yearlyDate < currentTimeMillis) {
                                    instance.setTimeInMillis(yearlyDate);
                                    instance.add(1, 1);
                                    yearlyDate = instance.getTimeInMillis();
                                    if (realmRemindModel.getEndDate() == null || realmRemindModel.getEndDate().longValue() == 0 || realmRemindModel.getEndDate().longValue() >= yearlyDate) {
                                        realmRemindModel.setStartDate(yearlyDate);
                                        result.add(realmRemindModel.clone());
                                    }
                                } else {
                                    realmRemindModel.setStartDate(yearlyDate);
                                    result.add(realmRemindModel.clone());
                                }
                            }
                        }
                    } else {
                        // Range selected: occurrences on each day of the range
                        Iterator dayIterator = DateUtils.getDatesBetween(rangeStart, rangeEnd).iterator();
                        // getDatesBetween yields day strings in yyyy-MM-dd form, which are
                        // compared as text with formatted dates below.
                        while (dayIterator.hasNext()) {
                            String day = (String) dayIterator.next();
                            // The day combined with the reminder's hour and minute.
                            long dayDate = DateUtils.parseDateWithPattern(day + " " + DateUtils.format(realmRemindModel.getStartDate(), "HH:mm"), "yyyy-MM-dd HH:mm");
                            // Days before the reminder's own start are skipped. The end date is
                            // compared with the day, so a reminder ending inside the range
                            // appears only on days up to its end.
                            if (dayDate >= realmRemindModel.getStartDate() && (realmRemindModel.getEndDate() == null || realmRemindModel.getEndDate().longValue() == 0 || realmRemindModel.getEndDate().longValue() >= dayDate)) {
                                if (realmRemindModel.getFrequency() == 0) {
                                    realmRemindModel.setStartDate(dayDate);
                                    result.add(realmRemindModel.clone());
                                } else if (realmRemindModel.getFrequency() == 2) {
                                    // Builds the date string this month would have on the
                                    // reminder's day, then keeps the day only when the two strings
                                    // match.
                                    String monthDay = DateUtils.format(dayDate, "yyyy-MM-" + realmRemindModel.getDaysOfTheMonth());
                                    long monthlyDate = DateUtils.parseDateWithPattern(monthDay + " " + DateUtils.format(realmRemindModel.getStartDate(), "HH:mm"), "yyyy-MM-dd HH:mm");
                                    // Each match adds a clone, so a single reminder can appear on
                                    // several days of the range.
                                    if (day.equals(monthDay)) {
                                        realmRemindModel.setStartDate(monthlyDate);
                                        result.add(realmRemindModel.clone());
                                    }
                                } else if (realmRemindModel.getFrequency() == 1) {
                                    // Each entry is projected into the current day's week as in
                                    // the no-range branch, and the day is kept only if one
                                    // projection lands on it.
                                    String[] split2 = realmRemindModel.getDaysOfTheWeek().split(",");
                                    ArrayList weekDates = new ArrayList();
                                    Calendar weekCalendar = Calendar.getInstance();
                                    for (String str2 : split2) {
                                        weekCalendar.setTimeInMillis(dayDate);
                                        int dayOfWeek = weekCalendar.get(7) - 1;
                                        if (dayOfWeek == 0) {
                                            dayOfWeek = 7;
                                        }
                                        weekCalendar.add(5, Integer.valueOf(str2).intValue() - dayOfWeek + 1);
                                        // Without the push to next week used in the no-range
                                        // branch, a match needs the entry's weekday to equal this
                                        // exact day.
                                        if (DateUtils.format(weekCalendar.getTimeInMillis(), "yyyy-MM-dd").equals(day)) {
                                            weekDates.add(Long.valueOf(weekCalendar.getTimeInMillis()));
                                        }
                                    }
                                    weekDates.sort(new LongSortComparator());
                                    if (weekDates.size() > 0) {
                                        realmRemindModel.setStartDate((Long) weekDates.get(0));
                                        result.add(realmRemindModel.clone());
                                    }
                                } else if (realmRemindModel.getFrequency() == 3) {
                                    // Only the day whose text equals this year's month and day
                                    // values is kept; the occurrence time is that day at the
                                    // reminder's time.
                                    String yearDay = DateUtils.format(dayDate, "yyyy-" + realmRemindModel.getMonths() + "-" + realmRemindModel.getDaysOfTheMonth());
                                    long yearlyDate = DateUtils.parseDateWithPattern(day + " " + DateUtils.format(realmRemindModel.getStartDate(), "HH:mm"), "yyyy-MM-dd HH:mm");
                                    if (day.equals(yearDay)) {
                                        realmRemindModel.setStartDate(yearlyDate);
                                        result.add(realmRemindModel.clone());
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Failures are only printed to the log, so a partly built result is shown without
                // any message to the user.
                e.printStackTrace();
            }
            // Past and upcoming lists are merged only after expansion, so all recurring
            // occurrences and one-time reminders share one ordering.
            AppUtils.sortList(result, true);
            target.addAll(result);
        }
        // Runs for every mode, including when both branches were skipped, so the adapter always
        // reflects the cleared-and-refilled list.
        this.adapter.setList(this.reminders);
    }

    /**
     * Inflates the layout and looks up each required view in turn, throwing a NullPointerException
     * naming the first missing one before anything else is set up.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // id and childId always hold the ID being looked up, so the error at the end can name
        // exactly the view that was not found.
        View view = getLayoutInflater().inflate(2131492975, null, false);
        int id = 2131297337;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131297337);
        // Breaking out of or falling through this labeled block leads to the top-level error using
        // id; a missing child inside the tab layout throws earlier using childId.
        missingView:
        {
            if (recyclerView != null) {
                id = 2131297435;
                View tabView = ViewBindings.findChildViewById(view, 2131297435);
                if (tabView != null) {
                    LinearLayout tabRoot = (LinearLayout) tabView;
                    int childId = 2131297055;
                    RelativeLayout leftTab = (RelativeLayout) ViewBindings.findChildViewById(tabView, 2131297055);
                    if (leftTab != null) {
                        childId = 2131297056;
                        RelativeLayout rightTab = (RelativeLayout) ViewBindings.findChildViewById(tabView, 2131297056);
                        if (rightTab != null) {
                            childId = 2131297436;
                            RoundLayout leftIndicator = (RoundLayout) ViewBindings.findChildViewById(tabView, 2131297436);
                            if (leftIndicator != null) {
                                childId = 2131297437;
                                RoundLayout rightIndicator = (RoundLayout) ViewBindings.findChildViewById(tabView, 2131297437);
                                if (rightIndicator != null) {
                                    childId = 2131297680;
                                    TextView leftText = (TextView) ViewBindings.findChildViewById(tabView, 2131297680);
                                    if (leftText != null) {
                                        childId = 2131297681;
                                        TextView rightText = (TextView) ViewBindings.findChildViewById(tabView, 2131297681);
                                        if (rightText != null) {
                                            // The tab layout root is passed twice, once as the
                                            // binding root and once as its own container.
                                            CardBinding tabBinding = new CardBinding(tabRoot, tabRoot, leftTab, rightTab,
                                                    leftIndicator, rightIndicator, leftText, rightText);
                                            View toolbarView = ViewBindings.findChildViewById(view, 2131297489);
                                            if (toolbarView != null) {
                                                ProfileBinding toolbarBinding = ProfileBinding.bind(toolbarView);
                                                // Bindings are assigned before any listener is
                                                // wired, since refresh and the listeners reach views
                                                // through this.binding.
                                                this.binding = new ActivityBinding((LinearLayout) view, recyclerView, tabBinding, toolbarBinding, 2);
                                                setContentView(this.binding.getRoot());
                                                StatusBarUtils.setTransparent(this);
                                                StatusBarUtils.setLightStatusBar(getWindow(), true);
                                                ((ProfileBinding) this.binding.toolbar).labelText.setText("时光日志");
                                                // The adapter must exist before refresh is called
                                                // here and in onResume.
                                                this.adapter = new MixedListAdapter(2131493085, 2);
                                                ((RecyclerView) this.binding.content).setLayoutManager(new LinearLayoutManager(this));
                                                ((RecyclerView) this.binding.content).setAdapter(this.adapter);
                                                // The empty view is shown by the adapter whenever
                                                // refresh leaves the reminder list empty.
                                                View inflate = LayoutInflater.from(this).inflate(2131493112, null);
                                                ((TextView) inflate.findViewById(2131297552)).setText("没有添加任何提醒哦~");
                                                this.adapter.setEmptyView(inflate);
                                                ((ProfileBinding) this.binding.toolbar).infoLayout.setOnClickListener(new BackClickListener(this));
                                                ((ProfileBinding) this.binding.toolbar).contentLayout.setVisibility(0);
                                                ((ProfileBinding) this.binding.toolbar).avatarImage.setOnClickListener(new AddClickListener(this));
                                                // Clicks on these child view IDs go to
                                                // TimeLogItemClickListener rather than a plain item
                                                // click.
                                                this.adapter.addChildClickViewIds(R.id.container, 2131296663);
                                                this.adapter.setOnItemChildClickListener(new TimeLogItemClickListener(this));
                                                ((RelativeLayout) ((CardBinding) this.binding.header).infoLayout).setOnClickListener(new DispatchingClickListener(this, 14));
                                                ((RelativeLayout) ((CardBinding) this.binding.header).tagRelative).setOnClickListener(new IndexedClickListener(this, 13));
                                                // Fills the list for the initial tab and range;
                                                // onResume then refreshes it again when the screen
                                                // first appears.
                                                refresh();
                                                return;
                                            }
                                            // Only the toolbar lookup reaches here; the labeled
                                            // break carries its ID to the shared error below.
                                            id = 2131297489;
                                            break missingView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Turns the numeric ID into its resource name for a readable error message.
                    String resourceName = tabView.getResources().getResourceName(childId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        // Reached when the list view, the tab layout or the toolbar is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Ends the analytics page view under the same page name that onResume starts it with, keeping
     * the start and end calls paired.
     */
    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("时光日志");
        MobclickAgent.onPause(this);
    }

    /**
     * Refreshes on each return to the screen so changes made elsewhere show up, then starts the
     * analytics page view.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The guard keeps refresh from running without an adapter, since refresh calls
        // adapter.setList.
        if (this.adapter != null) {
            refresh();
        }
        MobclickAgent.onPageStart("时光日志");
        MobclickAgent.onResume(this);
    }
}
