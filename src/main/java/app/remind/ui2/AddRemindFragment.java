/*
 * Builds the add-or-edit reminder screen and turns what the user picks into a RealmRemindModel.
 * onCreateView looks up each required child view and builds the binding, and initData, which reads
 * that binding, then wires the listeners. initData also seeds the wheel picker two hours ahead
 * with the minutes rounded to five, builds two pages of quick items and, when the host activity
 * carries an old reminder, replays its settings by clicking the matching options. The form's state
 * lives in fields: selectedDate, repeatType, daysOfWeek, the alert minutes, endDate, location and
 * annex. onEvent updates them from bus events, and buildRemind reads them all to assemble the
 * result.
 */
package app.remind.ui2;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.remind.AddRemindActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.PopupItem;
import com.caltarel.remind.bean.QuickModel;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.bean.remind.RemindAnnex;
import com.caltarel.remind.bean.remind.RemindHistory;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.popup.CommonSelectPopup;
import com.caltarel.remind.popup.UrgencyPopup;
import com.caltarel.remind.view.MyNestedScrollView;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.dialog.com.wheelpicker.WheelPickerConfig;
import com.caltarel.remind.view.dialog.com.wheelpicker.WheelPickerFactory;
import com.caltarel.remind.view.dialog.date.CalendarView;
import com.caltarel.remind.view.flow.FlowLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.friends.BaseFragment;
import app.common.AppContext;
import app.common.RemindUtils;
import app.common.RemindHistoryListType;
import app.util.AppUtils;
import app.util.CacheStore;
import app.util.DateUtils;
import app.util.PrefUtils;
import app.audio.AudioUtils;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import app.view.helper.GuardedClickListener;
import app.remind.adapter.MultiContentAdapter;
import app.remind.ui.QuickModelAdapter;
import app.ui.binding.FragmentAddRemindBinding;
import app.ui.binding.SwipeRowBinding;
import app.ui.binding.FlowPageBinding;
import app.view.finder.ViewFinder;
import app.wheel.DateTimeWheelPicker;
import app.log.Logger;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import android.transition.TransitionManager;

public class AddRemindFragment extends BaseFragment implements EventSubscriber {

    public BasePopupView timePopup;
    /**
     * Created on the first showRepeatEndPopup call and only re-shown after that, so its checked
     * item reflects repeatEndEnabled as it was at creation.
     */
    public CommonSelectPopup repeatPopup;
    public BasePopupView alertPopup;
    public UrgencyPopup urgencyPopup;
    /**
     * Rebuilt on every friend event (id 2) from the posted items flagged as selected;
     * getSelectedFriendIds maps it to friend ids.
     */
    public ArrayList<FriendInfo> selectedFriends = new ArrayList<>();
    /**
     * The reminder being edited, taken from the host activity's oldRemind, or null when creating
     * one; buildRemind copies its id and oid so the built object keeps the same identity.
     */
    public RealmRemindModel editingRemind;

    /**
     * selectedDate keeps the start day, though setStartTime stores a full timestamp and
     * buildRemind uses only its yyyy-MM-dd part. endDate is the repeat's last day, null for a
     * repeat without an end, and is set to midnight when restored from an edited reminder.
     */
    public Date selectedDate, endDate;

    /**
     * 1 none, 2 daily, 3 weekly, 4 monthly, 5 yearly, as set by selectRepeatType; buildRemind
     * stores repeatType - 2, so daily becomes frequency 0 and yearly 3, the values initData maps
     * back when editing.
     */
    public int repeatType = 1;
    /**
     * 1 low, 2 medium, 3 high, as drawn by updatePriorityView; any other value leaves the priority
     * views as they were.
     */
    public int priority = 1;

    public boolean repeatEndEnabled = false;

    /**
     * Minutes before the start for the first alert, using the option values (-1 for "无", 5, 30, 60
     * and so on); buildRemind turns positive values into seconds.
     */
    public int advanceRemindMinute = 0;

    /**
     * -1 equals the "无" option's value, so a new reminder starts without a second alert.
     */
    public int quadraticRemindMinute = -1;

    public boolean initialized = false;
    public boolean dateEdited = false;

    public FragmentAddRemindBinding binding;

    /**
     * Holds the current time when the fragment is created; initData moves it two hours ahead and
     * rounds its minutes to seed the wheel picker.
     */
    public Calendar calendar = Calendar.getInstance();

    public DateTimeWheelPicker wheelPicker;
    /**
     * Selected weekdays as index strings, "0" for Monday through "6" for Sunday, going by
     * initData's restore switch; updateWeekDay edits it and buildRemind sorts and comma-joins it.
     */
    public ArrayList<String> daysOfWeek = new ArrayList<>();
    /**
     * PopupItem entries used only to map a restored reminder's stored alert minutes back to their
     * option titles.
     */
    public ArrayList remindOptions = new ArrayList<>();

    /**
     * Always exactly two QuickPageFragment pages, built in initData; QuickPagerAdapter serves them
     * and quick-item events re-lay them out.
     */
    public ArrayList<Fragment> pagerFragments = new ArrayList<>();

    /**
     * The quick item last chosen through event id 10; buildRemind copies its item id into the
     * reminder.
     */
    public QuickModel quickModel;
    /**
     * Both are set together by event id 0; buildRemind copies them only when location is non-null.
     */
    public String location, locationName;
    /**
     * Notes plus picture paths, from event id 43 or rebuilt from the edited reminder's notes and
     * comma-joined pictures.
     */
    public RemindAnnex annex;
    /**
     * Adapter of historyRecycler; refreshHistory fills it with the matching title history entries
     * and adds or removes the "more" footer.
     */
    public MultiContentAdapter quickAdapter = new MultiContentAdapter(2131493076, 3);
    /**
     * The title card's left margin, saved on entering edit mode and applied to both sides on
     * leaving it.
     */
    public int savedLeftMargin = 0;

    /**
     * 历史纪录
     */
    public boolean limitHistory = true;
    /** Whether the week-day row and the title-history container are open; their toggles flip them. */
    public boolean daysExpanded, historyExpanded;
    /**
     * Every saved title history entry, loaded from preferences in initData; refreshHistory filters
     * it.
     */
    public ArrayList<RemindHistory> historyList = new ArrayList<>();
    /**
     * The entries currently listed, cleared and refilled on each refreshHistory call.
     */
    public ArrayList<RemindHistory> filteredHistory = new ArrayList<>();
    /**
     * Footer row whose button lifts the four-entry limit on the history list.
     */
    public View historyFooterView;

    @Override
    public final int getLayoutId() {
        return 2131493018;
    }

    @Override
    public final void initData() {
        // The assist button is hidden for another user's reminder or when nobody is logged in;
        // setEditing(false) applies the same rule when it shows the button again.
        if (AddRemindActivity.isOthers || RemindUtils.currentLogin == null) {
            binding.assistButton.setVisibility(View.GONE);
        }
        if (RemindUtils.currentLogin == null) {
            binding.annexIcon.setVisibility(View.GONE);
        }

        // The history list lives in historyRecycler, which setEditing shows only while the title
        // is being edited.
        binding.historyRecycler.setLayoutManager(new LinearLayoutManager(AppContext.getCurrentActivity()));
        binding.historyRecycler.setAdapter(quickAdapter);
        binding.titleEdit.addTextChangedListener(new ClearButtonTextWatcher(this));
        binding.clearTitleButton.setOnClickListener(new RemindClearClickListener(this, 0));
        // Item-child clicks are reported only for these two view ids inside each history row.
        quickAdapter.addChildClickViewIds(com.caltarel.remind.R.id.container, 2131296663);
        quickAdapter.setOnItemChildClickListener(new ItemChildClickListener(this));
        binding.titleEdit.setOnKeyListener(new EnterKeyListener(this));
        binding.titleEdit.addTextChangedListener(new SearchTextWatcher(this));
        binding.priorityRow.setOnClickListener(new RemindOptionClickListener(this, 2));
        binding.repeatEndDateRow.setOnClickListener(new RemindOptionClickListener(this, 3));
        binding.advanceRemindRow.setOnClickListener(new RemindClearClickListener(this, 4));
        binding.secondRemindRow.setOnClickListener(new RemindSelectClickListener(this, 3));
        binding.endCalendar.setSTimeSelListener(new CalendarSelectListener(this));
        binding.repeatEndSelectButton.setOnClickListener(new OpenPickerClickListener(this));

        binding.assistButton.setOnClickListener(new OpenContactPickerListener(this));
        binding.annexIcon.setOnClickListener(new OpenRemarkListener(this));
        binding.locationIcon.setOnClickListener(new OpenMapSelectListener(this));
        binding.repeatRow.setOnClickListener(new RemindClearClickListener(this, 5));
        binding.startCalendar.setSTimeSelListener(new UrgencyPopupListener(this));
        binding.repeatEndRow.setOnClickListener(new RemindToggleClickListener(this, 4));

        // 默认时间
        ViewGroup container = binding.timePickerContainer;
        WheelPickerConfig.Builder builder = WheelPickerConfig.newBuilder(getActivity());
        builder.textSize = 48;
        builder.backgroundColor = Color.parseColor("#FFFFFF");
        WheelPickerConfig config = new WheelPickerConfig(builder);
        getActivity();
        // 分钟对齐到5的倍数
        calendar.add(Calendar.HOUR_OF_DAY, 2);
        int minute = calendar.get(Calendar.MINUTE);
        // Rounds to the nearest multiple of five. For example, 10:13 becomes 12:13, and 13 % 5 = 3
        // > 2 rounds up to 15; 12:57 has 57 % 5 = 2 and rounds down to 55. 12:58 rounds to 60,
        // which the lenient Calendar rolls over to 13:00.
        if (minute % 5 <= 2) {
            minute = minute - minute % 5;
        } else {
            minute = minute + (5 - minute % 5);
        }
        calendar.set(Calendar.MINUTE, minute);
        wheelPicker = (DateTimeWheelPicker) WheelPickerFactory.create(getActivity(), config);
        // The seconds stay those of the current time; buildRemind later drops them because it
        // formats only HH:mm.
        wheelPicker.setTimeOfDay(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
        wheelPicker.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        wheelPicker.refresh();
        // Updates startDateText, selectedDate and the start calendar from the rounded time; it
        // needs binding, which onCreateView has set by now.
        setStartTime(calendar.getTimeInMillis());
        // The repeat's end calendar starts on the start day, which "于日期" takes until another is picked.
        binding.endCalendar.setSelectedDate(binding.startCalendar.getSDateTime());
        container.addView(wheelPicker, 0);
        // Reads back the view that addView just placed at index 0 of the container.
        wheelPicker = (DateTimeWheelPicker) binding.timePickerContainer.getChildAt(0);
        // The labels come from the picker's own time, so they match what the wheel shows.
        binding.startTimeText.setText(DateUtils.formatMillis(wheelPicker.getTime(), "HH:mm"));
        binding.startDateText.setText(AppUtils.formatSmartDate(wheelPicker.getTime()));

        wheelPicker.setWheelPickedListener(new UrgencyPopupListener(this));
        binding.scrollView.addTouchTarget(binding.timePickerContainer);
        binding.scrollView.addTouchTarget(binding.repeatOptionLayout);
        binding.scrollView.addTouchTarget(binding.quickPager);
        binding.scrollView.addTouchTarget(binding.endCalendar);

        // 重复
        binding.noRepeatOption.setSelected(true);
        binding.noRepeatOption.setOnClickListener(new RemindToggleClickListener(this, 0));
        binding.dailyOption.setOnClickListener(new RemindOptionClickListener(this, 0));
        binding.weeklyOption.setOnClickListener(new RemindClearClickListener(this, 1));
        binding.monthlyOption.setOnClickListener(new RemindSelectClickListener(this, 0));
        binding.yearlyOption.setOnClickListener(new RemindToggleClickListener(this, 1));
        binding.mondayOption.setOnClickListener(new RemindOptionClickListener(this, 1));
        binding.tuesdayOption.setOnClickListener(new RemindClearClickListener(this, 2));
        binding.wednesdayOption.setOnClickListener(new RemindSelectClickListener(this, 1));
        binding.thursdayOption.setOnClickListener(new RemindToggleClickListener(this, 2));
        binding.fridayOption.setOnClickListener(new RemindClearClickListener(this, 3));
        binding.saturdayOption.setOnClickListener(new RemindSelectClickListener(this, 2));
        binding.sundayOption.setOnClickListener(new RemindToggleClickListener(this, 3));

        // 天
        if (selectedDate == null) {
            selectedDate = new Date();
        }

        // 弹出菜单数据
        remindOptions.add(new PopupItem("无", -1));
        remindOptions.add(new PopupItem("提醒开始时", Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? 0 : 1));
        remindOptions.add(new PopupItem("5分钟前", 5));
        remindOptions.add(new PopupItem("30分钟前", 30));
        remindOptions.add(new PopupItem("1小时前", 60));
        remindOptions.add(new PopupItem("2小时前", 60 * 2));
        remindOptions.add(new PopupItem("1天前", 60 * 24));
        remindOptions.add(new PopupItem("2天前", 60 * 24 * 2));
        remindOptions.add(new PopupItem("1周天前", 60 * 24 * 7));


        // 初始化快捷事项数据
        for (QuickModel quickModel : RemindUtils.quickModels) {
            CacheStore cacheManager = this.cacheManager;
            int visitCount = (cacheManager.get(String.valueOf(quickModel.getItemId())) == null) ? 0 : Integer.parseInt(cacheManager.get(String.valueOf(quickModel.getItemId())));
            quickModel.setClickCount(visitCount);
        }
        Collections.sort(RemindUtils.quickModels);

        // Splits the sorted items into two pages of up to 12: indices 0 to 11 and 12 to 23. With
        // 15 items the second page holds 3; with 10 it is empty; items from index 24 on are not
        // paged.
        int pageSize = 12;
        for (int i = 0; i < 2; i++) {
            ArrayList<QuickModel> list = new ArrayList<>();
            for (int j = i * pageSize; j < RemindUtils.quickModels.size() && j < (i + 1) * pageSize; j++) {
                list.add(RemindUtils.quickModels.get(j));
            }
            pagerFragments.add(new QuickPageFragment(list));
        }

        ((RoundLayout) (binding.pageIndicator.rowLayout)).setVisibility(View.GONE);
        ((RoundLayout) (binding.pageIndicator.roundRow)).setVisibility(View.GONE);
        FragmentAddRemindBinding b = binding;
        FragmentManager childFragmentManager = getChildFragmentManager();

        // Pages are hosted by the child fragment manager, so they belong to this fragment rather
        // than to the activity.
        b.quickPager.setAdapter(new QuickPagerAdapter(childFragmentManager));
        b.quickPager.addOnPageChangeListener(new TabColorPageListener(this));

        // 修改提醒进入
        AddRemindActivity activity = (AddRemindActivity) getActivity();
        Logger.log("oldRemind " + new Gson().toJson(activity.oldRemind));

        // 使用传入的开始时间
        if (activity.selectDateTime != -1) {
            setStartTime(activity.selectDateTime);
        }

        editingRemind = activity.oldRemind;
        // Edit path: refills the title, start, repeat, end date, alerts, priority and annex from
        // the stored reminder.
        if (editingRemind != null) {
            binding.titleEdit.setText(editingRemind.getTitle());
            binding.clearTitleButton.setVisibility(View.VISIBLE);
            binding.startTimeText.setText(DateUtils.formatMillis(editingRemind.getStartDate(), "HH:mm"));
            setStartTime(editingRemind.getStartDate());

            // 初始化时间selector
            int hour = Integer.parseInt(DateUtils.formatMillis(editingRemind.getStartDate(), "HH"));
            int min = Integer.parseInt(DateUtils.formatMillis(editingRemind.getStartDate(), "mm"));
            wheelPicker.setTimeOfDay(hour, min, 0);

            // Frequency 0 to 3 maps back to daily, weekly, monthly and yearly, the inverse of
            // buildRemind's repeatType - 2. performClick runs each option's click listener the way
            // a tap would.
            if (editingRemind.getFrequency() != null) {
                int oldFrequency = editingRemind.getFrequency();

                // 设置重复类型
                if (oldFrequency == 0) {
                    binding.dailyOption.performClick();
                } else if (oldFrequency == 1) {
                    binding.weeklyOption.performClick();
                    // 初始化每周/天的勾选
                    if (!editingRemind.getDaysOfTheWeek().isEmpty()) {
                        // Stored days are comma-separated indices; each one clicks its weekday
                        // option, "0" Monday through "6" Sunday. Unknown tokens match no case and
                        // are skipped.
                        String[] split = editingRemind.getDaysOfTheWeek().split(",");
                        for (String s : split) {
                            switch (s) {
                                case "0":
                                    binding.mondayOption.performClick();
                                    break;
                                case "1":
                                    binding.tuesdayOption.performClick();
                                    break;
                                case "2":
                                    binding.wednesdayOption.performClick();
                                    break;
                                case "3":
                                    binding.thursdayOption.performClick();
                                    break;
                                case "4":
                                    binding.fridayOption.performClick();
                                    break;
                                case "5":
                                    binding.saturdayOption.performClick();
                                    break;
                                case "6":
                                    binding.sundayOption.performClick();
                                    break;
                            }
                        }
                    }
                } else if (oldFrequency == 2) {
                    binding.monthlyOption.performClick();
                } else if (oldFrequency == 3) {
                    binding.yearlyOption.performClick();
                }

                binding.repeatEndRow.performClick();

                // 日历重复结束判断
                if (editingRemind.getEndDate() != null && editingRemind.getEndDate() != 0) {
                    repeatEndEnabled = true;
                    // Formatting to yyyyMMdd and parsing back drops the time of day. A stored end
                    // at 23:59:59 becomes 00:00 of that day, and buildRemind adds 24 h minus 1 s
                    // again when saving.
                    String dateStr = DateUtils.formatMillis(editingRemind.getEndDate(), "yyyyMMdd");
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                    Date date = null;
                    try {
                        date = simpleDateFormat.parse(dateStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    endDate = date;

                    CalendarView calendarView = binding.endCalendar;
                    calendarView.setSelectedDate(date);

                    // 遍历列表找到指定日期所在的月份 (自动滚动)
                    for (int position = 0; position < calendarView.monthList.size(); position++) {
                        String dateItem = (String) calendarView.monthList.get(position);
                        if (DateUtils.formatDate(date, "yyyy\t-\tMM").equals(dateItem)) {
                            calendarView.monthText.setText((CharSequence) calendarView.monthList.get(position));
                            calendarView.monthRecycler.scrollToPosition(position);
                            break;
                        }
                    }

                    binding.endDateText.setText(DateUtils.formatMillis(editingRemind.getEndDate(), "yyyy年MM月dd日"));
                }
            }

            // 文本显示
            for (Object object : remindOptions) {
                PopupItem item = (PopupItem) object;

                if (item.getValue() == editingRemind.getAdvanceRemindMinute()) {
                    advanceRemindMinute = item.getValue();
                    binding.advanceRemindText.setText(item.getTitle());
                }
                if (item.getValue() == editingRemind.getQuadraticRemindMinute()) {
                    quadraticRemindMinute = item.getValue();
                    binding.secondRemindText.setText(item.getTitle());
                }
            }

            // The stored priority is taken as is, and updatePriorityView redraws the row for it.
            priority = editingRemind.getPriority();
            updatePriorityView();

            // Notes or pictures both tint the annex icon. Pictures are stored as one comma-joined
            // string and split back into a list here; with no pictures the list stays empty.
            if (editingRemind.getNotes() != null || editingRemind.getPic() != null) {
                binding.annexIcon.setColorFilter(Color.parseColor("#7E96E9"));
                ArrayList<String> pics = new ArrayList<>();
                if (editingRemind.getPic() != null) {
                    pics = new ArrayList<>(Arrays.asList(editingRemind.getPic().split(",")));
                }

                annex = new RemindAnnex(editingRemind.getNotes(), pics);
            }
        }

        // Title history is kept as a JSON list in preferences; a missing key gives an empty list
        // instead of null.
        String json = PrefUtils.getStringOrDefault(AppContext.getCurrentActivity(), RemindUtils.remindTitleHistoryKey, null);
        historyList = json == null ? new ArrayList<>() : (ArrayList) RemindUtils.gson.fromJson(json, new RemindHistoryListType().getType());

        // Tapping the footer's button removes the footer and turns the four-entry limit off;
        // nothing in this class turns it back on.
        historyFooterView = LayoutInflater.from(AppContext.getCurrentActivity()).inflate(2131493131, null, false);
        historyFooterView.findViewById(2131296426).setOnClickListener(v2 -> {
            quickAdapter.removeFooterView(historyFooterView);
            limitHistory = false;
            refreshHistory();
        });

        // Fills the history list once with the empty or restored title before any typing.
        refreshHistory();

        // Gaining focus enters edit mode; the done button calls setEditing(false) to leave it.
        binding.titleEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setEditing(true);
            }
        });
        binding.editDoneButton.setOnClickListener(new GuardedClickListener() {
            @Override
            public final void onGuardedClick(View v) {
                setEditing(false);
            }
        });

        // The guide is shown only when its preference flag is true (the default), the reminder is
        // not for another user, someone is logged in, and the account is new. New means a create
        // timestamp of 0 or at most 3 days between it and now. Nothing here clears the flag.
        if (PrefUtils.getBoolean(AppContext.getCurrentActivity(), RemindUtils.firstAddRemindGuideKey, true) && !AddRemindActivity.isOthers) {
            LoginInfo loginInfo = RemindUtils.currentLogin;
            if (loginInfo != null) {
                long createTimestamp = loginInfo.getCreateTimestamp();

                // 最近3天注册
                if (createTimestamp == 0 || AppUtils.daysBetween(createTimestamp, System.currentTimeMillis()) <= 3) {
                    // Posted with a 300 ms delay on the fragment's handler instead of shown at
                    // once.
                    getHandler().postDelayed(new CreateRemindGuideTask(), 300);
                }
            }
        }
    }

    /**
     * Switches between the full settings form and a title-editing mode, in which the title card
     * fills its parent and the history list replaces the quick items.
     */
    public final void setEditing(boolean editing) {
        if (editing) {
            // Acts only while the settings are visible, so repeated focus events do not overwrite
            // savedLeftMargin with the 0 set below.
            if (binding.settingsLayout.getVisibility() == View.VISIBLE) {
                binding.scrollView.setScrollY(0);

                binding.quickItemLayout.setVisibility(View.GONE);
                binding.historyRecycler.setVisibility(View.VISIBLE);

                ViewGroup rootView = (ViewGroup) binding.titleCard.getParent();
                // beginDelayedTransition animates the layout and visibility changes made after it
                // within the card's parent, so it must come before those changes; a null
                // transition uses the platform default.
                TransitionManager.beginDelayedTransition(rootView, null);

                // The card's layout params must be LinearLayout ones for this cast. Height -1 is
                // MATCH_PARENT, letting the card fill its parent while editing.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.titleCard.getLayoutParams();
                savedLeftMargin = layoutParams.leftMargin;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.height = -1;
                binding.titleCard.requestLayout();

                binding.settingsLayout.setVisibility(View.GONE);

                // 阴影隐藏
                binding.titleCard.setShadowHiddenLeft(true);
                binding.titleCard.setShadowHiddenRight(true);
                binding.assistButton.setVisibility(View.GONE);
                binding.editDoneButton.setVisibility(View.VISIBLE);
            }
        } else {
            // Leaving edit mode hides the keyboard first; focus is cleared only when the input
            // service is available.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(binding.titleEdit.getWindowToken(), 0);
                binding.titleEdit.clearFocus();
            }

            binding.titleCard.setShadowHiddenLeft(false);
            binding.titleCard.setShadowHiddenRight(false);

            binding.quickItemLayout.setVisibility(View.VISIBLE);
            binding.historyRecycler.setVisibility(View.GONE);

            ViewGroup rootView = (ViewGroup) binding.titleCard.getParent();
            TransitionManager.beginDelayedTransition(rootView, null);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.titleCard.getLayoutParams();
            // Both sides get the saved left margin, so after editing the right margin equals the
            // left; height -2 is WRAP_CONTENT.
            layoutParams.leftMargin = savedLeftMargin;
            layoutParams.rightMargin = savedLeftMargin;
            layoutParams.height = -2;
            binding.titleCard.requestLayout();

            binding.settingsLayout.setVisibility(View.VISIBLE);
            // Same visibility rule for the assist button as in initData.
            binding.assistButton.setVisibility(AddRemindActivity.isOthers || RemindUtils.currentLogin == null ? View.GONE : View.VISIBLE);
            binding.editDoneButton.setVisibility(View.GONE);
        }
    }

    /**
     * Each level sets its label, a tinted background and the icon and text color; the 1f prefix on
     * the background color is an alpha of 31/255, about 12% opacity of that color.
     */
    public final void updatePriorityView() {
        switch (priority) {
            case 1:
                binding.priorityText.setText("低");
                binding.priorityBackground.setBackgroundColor(Color.parseColor("#1f7E96E9"));
                binding.priorityIcon.setColorFilter(Color.parseColor("#7E96E9"));
                binding.priorityText.setTextColor(Color.parseColor("#7E96E9"));
                break;
            case 2:
                binding.priorityText.setText("中");
                binding.priorityBackground.setBackgroundColor(Color.parseColor("#1fEEB64D"));
                binding.priorityIcon.setColorFilter(Color.parseColor("#EEB64D"));
                binding.priorityText.setTextColor(Color.parseColor("#EEB64D"));
                break;
            case 3:
                binding.priorityText.setText("高");
                binding.priorityBackground.setBackgroundColor(Color.parseColor("#1fF17A73"));
                binding.priorityIcon.setColorFilter(Color.parseColor("#F17A73"));
                binding.priorityText.setTextColor(Color.parseColor("#F17A73"));
                break;
        }
    }

    /**
     * Matching uses String.contains, so it is a case-sensitive substring test, and an empty title
     * matches every entry.
     */
    public final void refreshHistory() {
        String title = binding.titleEdit.getText().toString();
        filteredHistory.clear();

        // The footer is taken off first, so it comes back only when the capped loop below finds a
        // fifth match.
        if (limitHistory && historyFooterView != null) {
            quickAdapter.removeFooterView(historyFooterView);
        }

        // The cap applies only when the limit is on and more than four entries exist. With 10
        // entries and 3 matching, all 3 show with no footer; with 6 matching, the first 4 show and
        // the footer is added. Otherwise every match is listed.
        if (historyList.size() > 4 && limitHistory) {
            for (RemindHistory remind : historyList) {
                if (title.isEmpty() || remind.getTitle().contains(title)) {
                    if (filteredHistory.size() < 4) {
                        filteredHistory.add(remind);
                    } else {
                        quickAdapter.setFooterView(historyFooterView);
                        break;
                    }
                }
            }
        } else {
            if (title.isEmpty()) {
                filteredHistory.addAll(historyList);
            } else {
                for (RemindHistory remind : historyList) {
                    if (remind.getTitle().contains(title)) {
                        filteredHistory.add(remind);
                    }
                }
            }
        }

        quickAdapter.setList(filteredHistory);
    }

    /**
     * 构建基础提醒对象
     */
    public final RealmRemindModel buildRemind() {
        // Builds a new object from the form state each time; it never changes editingRemind
        // itself.
        RealmRemindModel remind = new RealmRemindModel();
        remind.setTitle(binding.titleEdit.getText().toString());

        // The start instant is the selected day plus the wheel's hour and minute, joined as text
        // and parsed in the default time zone. A wheel at 09:05 gives "<selected day> 09:05", with
        // seconds dropped.
        String date = DateUtils.formatDate(selectedDate, "yyyy-MM-dd");
        String time = DateUtils.formatMillis(wheelPicker.getTime(), "HH:mm");
        String s = date + " " + time;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date parse = null;
        try {
            parse = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        remind.setStartDate(parse.getTime());
        remind.setPriority(priority);
        remind.setAdvanceRemindMinute(advanceRemindMinute);
        remind.setQuadraticRemindMinute(quadraticRemindMinute);

        // Positive alert minutes are converted to seconds (30 gives 1800, 1440 gives 86400); 0 and
        // the -1 "无" value pass through unchanged.
        remind.setFirstRemindDate(remind.getAdvanceRemindMinute() > 0L ? remind.getAdvanceRemindMinute() * 60L : remind.getAdvanceRemindMinute());
        remind.setSecondRemindDate(remind.getQuadraticRemindMinute() > 0L ? remind.getQuadraticRemindMinute() * 60L : remind.getQuadraticRemindMinute());
        if (quickModel != null) {
            remind.setItemID(quickModel.getItemId());
        }
        // An edit keeps the old id and oid; a new reminder gets a random UUID string and no oid.
        remind.setId(editingRemind != null ? editingRemind.getId() : UUID.randomUUID().toString());
        if (editingRemind != null) {
            remind.setOid(editingRemind.getOid());
        }

        // 初始化重复配置
        if (repeatType != 1) {
            remind.setFrequency(repeatType - 2);

            if (repeatType == 3) { // 每周重复
                // Sorting the strings orders the single-digit indices numerically, so
                // ["4","0","2"] joins as "0,2,4"; an empty selection gives an empty string.
                Collections.sort(daysOfWeek);
                ArrayList<String> strings = daysOfWeek;
                StringBuilder sb = new StringBuilder();
                Iterator<String> it = strings.iterator();
                if (it.hasNext()) {
                    while (true) {
                        sb.append((String) it.next());
                        if (!it.hasNext()) {
                            break;
                        }
                        sb.append((CharSequence) ",");
                    }
                }
                remind.setDaysOfTheWeek(sb.toString());
            } else if (repeatType == 4) { // 每月重复
                // Monthly and yearly repeats take the day, and for yearly also the month, from the
                // start date as two-digit strings such as "07".
                remind.setDaysOfTheMonth(DateUtils.formatDate(selectedDate, "dd"));
            } else if (repeatType == 5) { // 每年重复
                remind.setDaysOfTheMonth(DateUtils.formatDate(selectedDate, "dd"));
                remind.setMonths(DateUtils.formatDate(selectedDate, "MM"));
            }
        }

        // 重复结束设置
        if (endDate != null) {
            // From an endDate at midnight, this adds 86,400,000 - 1,000 = 86,399,000 ms.
            remind.setEndDate(endDate.getTime() + TimeUnit.HOURS.toMillis(24) - 1000); // 结束日当天 23:59:59
        }

        // locationName is copied only together with a non-null location.
        if (location != null) {
            remind.setLocationName(locationName);
            remind.setLocation(location);
        }

        // 简单的内容和图片附件
        if (annex != null) {

            // 备注内容
            if (!TextUtils.isEmpty(annex.getRemark())) {
                remind.setNotes(annex.getRemark());
            }

            // 图片地址
            if (annex.getPics().size() > 0) {
                Iterable<String> itemArray = annex.getPics();
                StringBuilder buffer = new StringBuilder();
                Iterator<String> iter = itemArray.iterator();
                if (iter.hasNext()) {
                    while (true) {
                        buffer.append((String) iter.next());
                        if (!iter.hasNext()) {
                            break;
                        }
                        buffer.append((CharSequence) ",");
                    }
                }
                remind.setPic(buffer.toString());
            }
        }
        return remind;
    }

    /**
     * Handles bus events by id: 0 location (name from the event name, value from its data), 10
     * quick item, 2 friend list, 43 annex; other ids are ignored. Data is cast without checks, so
     * each sender must post the type expected for its id.
     */
    @Override
    public final void onEvent(EventData data) {
        if (data.getEventId() == 0) {
            locationName = data.getEventName();
            location = (String) data.getData();
            binding.locationIcon.setColorFilter(Color.parseColor("#7E96E9"));
        } else if (data.getEventId() == 10) {
            quickModel = (QuickModel) data.getData();
            // Choosing a quick item also sets the title text and asks each page's flow layout for
            // a new layout; a null page entry is skipped.
            binding.titleEdit.setText(quickModel.getItemName());
            for (Fragment fragment : pagerFragments) {
                QuickPageFragment pageFragment = (QuickPageFragment) fragment;
                if (pageFragment != null) {
                    ((FlowLayout) pageFragment.binding.content).requestLayout();
                }
            }
        } else if (data.getEventId() == 2) {
            // Copies the posted collection, then keeps only items flagged as selected. The label
            // shows the count, for example "已选(3)", or "协助设置" when none are selected.
            ArrayList<FriendInfo> list = new ArrayList<>();
            list.addAll((Collection<FriendInfo>) data.getData());

            // 选择好友
            selectedFriends.clear();
            for (FriendInfo friendInfo : list) {
                if (friendInfo.isSelect()) {
                    selectedFriends.add(friendInfo);
                }
            }
            binding.assistText.setText(selectedFriends.size() > 0 ? "已选(" + selectedFriends.size() + ")" : "协助设置");
        } else if (data.getEventId() == 43) {
            annex = (RemindAnnex) data.getData();
            // The icon is tinted when the annex has pictures or a non-empty remark and turns grey
            // otherwise, so clearing both resets it.
            if (annex.getPics().size() > 0 || !TextUtils.isEmpty(annex.getRemark())) {
                binding.annexIcon.setColorFilter(Color.parseColor("#7E96E9"));
            } else {
                binding.annexIcon.setColorFilter(Color.parseColor("#979797"));
            }
        }
    }

    /**
     * Hand-written view binding: each required child is looked up by id in turn. The first missing
     * one breaks out of the labeled block, and the id left in id names it in the exception. Some
     * ids are only checked for presence and are not passed to the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(2131493018, group, false);
        int id;
        // 逐个查找必需的子视图，缺失时抛出异常
        missingView:
        {
            id = 2131296429;
            TextView editDoneButton = (TextView) ViewFinder.findChildViewById(view, id);
            if (editDoneButton == null) break missingView;
            id = 2131296430;
            ImageView clearTitleButton = (ImageView) ViewFinder.findChildViewById(view, id);
            if (clearTitleButton == null) break missingView;
            id = 2131296453;
            RoundLayout repeatEndSelectButton = (RoundLayout) ViewFinder.findChildViewById(view, id);
            if (repeatEndSelectButton == null) break missingView;
            id = 2131296454;
            LinearLayout secondRemindRow = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (secondRemindRow == null) break missingView;
            id = 2131296459;
            RoundLinearLayout assistButton = (RoundLinearLayout) ViewFinder.findChildViewById(view, id);
            if (assistButton == null) break missingView;
            id = 2131296530;
            CalendarView startCalendar = (CalendarView) ViewFinder.findChildViewById(view, id);
            if (startCalendar == null) break missingView;
            id = 2131296647;
            EditText titleEdit = (EditText) ViewFinder.findChildViewById(view, id);
            if (titleEdit == null) break missingView;
            id = 2131296657;
            CalendarView endCalendar = (CalendarView) ViewFinder.findChildViewById(view, id);
            if (endCalendar == null) break missingView;
            id = 2131296695;
            FrameLayout timePickerContainer = (FrameLayout) ViewFinder.findChildViewById(view, id);
            if (timePickerContainer == null) break missingView;
            id = 2131296696;
            if ((RoundLayout) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = 2131296707;
            ViewPager quickPager = (ViewPager) ViewFinder.findChildViewById(view, id);
            if (quickPager == null) break missingView;
            id = 2131296758;
            ImageView annexIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (annexIcon == null) break missingView;
            id = 2131296759;
            ImageView arrowIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (arrowIcon == null) break missingView;
            id = 2131296794;
            ImageView locationIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (locationIcon == null) break missingView;
            id = 2131296831;
            ImageView priorityIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (priorityIcon == null) break missingView;
            id = 2131296832;
            RoundLayout priorityBackground = (RoundLayout) ViewFinder.findChildViewById(view, id);
            if (priorityBackground == null) break missingView;
            id = 2131296884;
            LinearLayout repeatOptionLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (repeatOptionLayout == null) break missingView;
            id = 2131296900;
            LinearLayout repeatRow = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (repeatRow == null) break missingView;
            id = 2131296918;
            LinearLayout timeLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (timeLayout == null) break missingView;
            id = 2131296919;
            LinearLayout repeatEndLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (repeatEndLayout == null) break missingView;
            id = 2131296929;
            LinearLayout quickItemLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (quickItemLayout == null) break missingView;
            id = 2131296935;
            View pageIndicatorView = ViewFinder.findChildViewById(view, id);
            if (pageIndicatorView == null) break missingView;
            // The page indicator is a nested layout wrapped in its own binding class rather than a
            // single view.
            SwipeRowBinding pageIndicator = SwipeRowBinding.bind(pageIndicatorView);
            id = 2131296938;
            ShadowLayout titleCard = (ShadowLayout) ViewFinder.findChildViewById(view, id);
            if (titleCard == null) break missingView;
            id = 2131297003;
            LinearLayout dateRow = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (dateRow == null) break missingView;
            id = 2131297012;
            LinearLayout timeRow = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (timeRow == null) break missingView;
            id = 2131297016;
            LinearLayout repeatEndRow = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (repeatEndRow == null) break missingView;
            id = 2131297017;
            LinearLayout repeatEndDateRow = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (repeatEndDateRow == null) break missingView;
            id = 2131297018;
            LinearLayout weekDaysLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (weekDaysLayout == null) break missingView;
            id = 2131297034;
            LinearLayout settingsLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (settingsLayout == null) break missingView;
            id = 2131297060;
            LinearLayout priorityRow = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (priorityRow == null) break missingView;
            id = 2131297079;
            LinearLayout bottomRow = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (bottomRow == null) break missingView;
            id = 2131297305;
            ShadowLayout dailyOption = (ShadowLayout) ViewFinder.findChildViewById(view, id);
            if (dailyOption == null) break missingView;
            id = 2131297306;
            ShadowLayout monthlyOption = (ShadowLayout) ViewFinder.findChildViewById(view, id);
            if (monthlyOption == null) break missingView;
            id = 2131297307;
            ShadowLayout noRepeatOption = (ShadowLayout) ViewFinder.findChildViewById(view, id);
            if (noRepeatOption == null) break missingView;
            id = 2131297308;
            ShadowLayout weeklyOption = (ShadowLayout) ViewFinder.findChildViewById(view, id);
            if (weeklyOption == null) break missingView;
            id = 2131297309;
            ShadowLayout mondayOption = (ShadowLayout) ViewFinder.findChildViewById(view, id);
            if (mondayOption == null) break missingView;
            id = 2131297310;
            ShadowLayout tuesdayOption = (ShadowLayout) ViewFinder.findChildViewById(view, id);
            if (tuesdayOption == null) break missingView;
            id = 2131297311;
            ShadowLayout wednesdayOption = (ShadowLayout) ViewFinder.findChildViewById(view, id);
            if (wednesdayOption == null) break missingView;
            id = 2131297312;
            ShadowLayout thursdayOption = (ShadowLayout) ViewFinder.findChildViewById(view, id);
            if (thursdayOption == null) break missingView;
            id = 2131297313;
            ShadowLayout fridayOption = (ShadowLayout) ViewFinder.findChildViewById(view, id);
            if (fridayOption == null) break missingView;
            id = 2131297314;
            ShadowLayout saturdayOption = (ShadowLayout) ViewFinder.findChildViewById(view, id);
            if (saturdayOption == null) break missingView;
            id = 2131297315;
            ShadowLayout sundayOption = (ShadowLayout) ViewFinder.findChildViewById(view, id);
            if (sundayOption == null) break missingView;
            id = 2131297316;
            ShadowLayout yearlyOption = (ShadowLayout) ViewFinder.findChildViewById(view, id);
            if (yearlyOption == null) break missingView;
            id = 2131297350;
            RecyclerView historyRecycler = (RecyclerView) ViewFinder.findChildViewById(view, id);
            if (historyRecycler == null) break missingView;
            id = com.caltarel.remind.R.id.scrollView;
            MyNestedScrollView scrollView = (MyNestedScrollView) ViewFinder.findChildViewById(view, id);
            if (scrollView == null) break missingView;
            id = 2131297561;
            TextView startDateText = (TextView) ViewFinder.findChildViewById(view, id);
            if (startDateText == null) break missingView;
            id = 2131297572;
            TextView endDateText = (TextView) ViewFinder.findChildViewById(view, id);
            if (endDateText == null) break missingView;
            id = 2131297578;
            TextView assistText = (TextView) ViewFinder.findChildViewById(view, id);
            if (assistText == null) break missingView;
            id = 2131297621;
            TextView secondRemindText = (TextView) ViewFinder.findChildViewById(view, id);
            if (secondRemindText == null) break missingView;
            id = 2131297637;
            TextView advanceRemindText = (TextView) ViewFinder.findChildViewById(view, id);
            if (advanceRemindText == null) break missingView;
            id = 2131297640;
            TextView dailyText = (TextView) ViewFinder.findChildViewById(view, id);
            if (dailyText == null) break missingView;
            id = 2131297641;
            TextView monthlyText = (TextView) ViewFinder.findChildViewById(view, id);
            if (monthlyText == null) break missingView;
            id = 2131297642;
            TextView noRepeatText = (TextView) ViewFinder.findChildViewById(view, id);
            if (noRepeatText == null) break missingView;
            id = 2131297643;
            TextView repeatText = (TextView) ViewFinder.findChildViewById(view, id);
            if (repeatText == null) break missingView;
            id = 2131297644;
            TextView weeklyText = (TextView) ViewFinder.findChildViewById(view, id);
            if (weeklyText == null) break missingView;
            id = 2131297645;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = 2131297646;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = 2131297647;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = 2131297648;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = 2131297649;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = 2131297650;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = 2131297651;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingView;
            id = 2131297652;
            TextView yearlyText = (TextView) ViewFinder.findChildViewById(view, id);
            if (yearlyText == null) break missingView;
            id = 2131297691;
            TextView startTimeText = (TextView) ViewFinder.findChildViewById(view, id);
            if (startTimeText == null) break missingView;
            id = 2131297700;
            TextView priorityText = (TextView) ViewFinder.findChildViewById(view, id);
            if (priorityText == null) break missingView;

            // The arguments are positional and must stay in the order of
            // FragmentAddRemindBinding's constructor parameters; the root must be a
            // RelativeLayout.
            binding = new FragmentAddRemindBinding((RelativeLayout) view, editDoneButton,
                    clearTitleButton, repeatEndSelectButton, secondRemindRow, assistButton, startCalendar,
                    titleEdit, endCalendar, timePickerContainer, quickPager, annexIcon,
                    arrowIcon, locationIcon, priorityIcon, priorityBackground, repeatOptionLayout,
                    repeatRow, timeLayout, repeatEndLayout, quickItemLayout, pageIndicator,
                    titleCard, dateRow, timeRow, repeatEndRow,
                    repeatEndDateRow, weekDaysLayout, settingsLayout, priorityRow,
                    bottomRow, dailyOption, monthlyOption, noRepeatOption,
                    weeklyOption, mondayOption, tuesdayOption, wednesdayOption,
                    thursdayOption, fridayOption, saturdayOption, sundayOption,
                    yearlyOption, historyRecycler, scrollView, startDateText,
                    endDateText, assistText, secondRemindText, advanceRemindText, dailyText,
                    monthlyText, noRepeatText, repeatText, weeklyText, yearlyText,
                    startTimeText, priorityText);
            // Registers for events once the binding exists; onDestroy removes the registration.
            new EventBusHelper().addListener(this);
            return binding.root;
        }
        // Reached only through a break, when a lookup returned null; the message carries the
        // resource name of that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        new EventBusHelper().removeListener(this);
        MediaPlayer mediaPlayer = AudioUtils.player;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            AudioUtils.player = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding with the view; code that uses binding must not run after this
        // point.
        binding = null;
    }

    /**
     * Returns a new list with each selected friend's id, in selection order; empty when nobody is
     * selected.
     */
    public final ArrayList<String> getSelectedFriendIds() {
        ArrayList<String> list = new ArrayList<>();
        for (FriendInfo info : selectedFriends) {
            list.add(info.getFriendId());
        }
        return list;
    }

    /**
     * Keeps the full timestamp in selectedDate but selects that day at local midnight in the start
     * calendar. The wheel is not touched, so buildRemind takes the time of day from the wheel.
     */
    public final void setStartTime(long time) {
        binding.startDateText.setText(AppUtils.formatSmartDate(time));
        selectedDate = new Date(time);
        Calendar instance = Calendar.getInstance();
        instance.setTime(selectedDate);
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        binding.startCalendar.setSelectedDate(instance.getTime());
    }

    /**
     * Takes a clicked option's view id, the same ids onCreateView resolves for the daily, monthly,
     * no-repeat, weekly and yearly options, and sets repeatType and repeatText. Any other id
     * leaves repeatType as it was but still clears every option's selection and shows the
     * repeat-end layout.
     */
    public final void selectRepeatType(int id) {
        switch (id) {
            case 2131297305:
                repeatType = 2;
                binding.repeatText.setText(binding.dailyText.getText().toString());
                break;
            case 2131297306:
                repeatType = 4;
                binding.repeatText.setText(binding.monthlyText.getText().toString());
                break;
            case 2131297307:
                repeatType = 1;
                binding.repeatText.setText(binding.noRepeatText.getText().toString());
                break;
            case 2131297308:
                repeatType = 3;
                binding.repeatText.setText(binding.weeklyText.getText().toString());
                break;
            case 2131297316:
                repeatType = 5;
                binding.repeatText.setText(binding.yearlyText.getText().toString());
                break;
            default:
                break;
        }
        // The repeat-end settings show for every repeat except none, and the weekday row only for
        // weekly.
        binding.repeatEndLayout.setVisibility(id != 2131297307 ? View.VISIBLE : View.GONE);
        binding.noRepeatOption.setSelected(id == 2131297307);
        binding.dailyOption.setSelected(id == 2131297305);
        binding.weeklyOption.setSelected(id == 2131297308);
        binding.monthlyOption.setSelected(id == 2131297306);
        binding.yearlyOption.setSelected(id == 2131297316);
        binding.weekDaysLayout.setVisibility(id == 2131297308 ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the alert-time popup on the first call and returns it for the caller to keep; later
     * calls with that instance only show it again. noneSelected checks "无", otherwise "at start"
     * is checked. The popup sits above the anchor, 8 dp off, with no dimmed background and a
     * scale-and-fade animation.
     */
    public final BasePopupView showRemindPopup(BasePopupView popup, View anchor, boolean noneSelected,
            CommonSelectPopup.PopupItemCallback listener) {
        if (popup == null) {
            ArrayList<PopupItem> list = new ArrayList<>();
            list.add(new PopupItem("无", -1, noneSelected));
            list.add(new PopupItem("提醒开始时", Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? 0 : 1, !noneSelected));
            list.add(new PopupItem("5分钟前", 5));
            list.add(new PopupItem("30分钟前", 30));
            list.add(new PopupItem("1小时前", 60));
            list.add(new PopupItem("2小时前", 60 * 2));
            list.add(new PopupItem("1天前", 60 * 24));
            list.add(new PopupItem("2天前", 60 * 24 * 2));
            list.add(new PopupItem("1周天前", 60 * 24 * 7));
            getContext();
            PopupInfo options = new PopupInfo();
            options.offsetY = dp2px(8);
            options.popupPosition = PopupPosition.Top;
            options.hasShadowBg = Boolean.FALSE;
            options.atView = anchor;
            options.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
            BasePopupView selectPopup = new CommonSelectPopup(getContext(), list, listener);
            selectPopup.popupInfo = options;
            selectPopup.show();
            popup = selectPopup;
        } else {
            popup.show();
        }
        return popup;
    }

    /**
     * Offers "永不" (0) and "于日期" (1), both reported to a CalendarSelectListener. It is anchored
     * above the repeat-end select button with the same placement as showRemindPopup, and its
     * instance is kept in repeatPopup for re-showing.
     */
    public final void showRepeatEndPopup() {
        BasePopupView popup = this.repeatPopup;
        if (popup == null) {
            ArrayList<PopupItem> list = new ArrayList<>();
            list.add(new PopupItem("永不", 0, !repeatEndEnabled));
            list.add(new PopupItem("于日期", 1, repeatEndEnabled));
            getContext();
            PopupInfo options = new PopupInfo();
            options.offsetY = dp2px(8);
            options.popupPosition = PopupPosition.Top;
            options.hasShadowBg = Boolean.FALSE;
            options.atView = binding.repeatEndSelectButton;
            options.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
            CommonSelectPopup selectPopup = new CommonSelectPopup(getContext(), list, new CalendarSelectListener(this));
            selectPopup.popupInfo = options;
            selectPopup.show();
            this.repeatPopup = selectPopup;
        } else {
            popup.show();
        }
    }

    /**
     * Adds or removes one day index string; add does not check for an existing copy, and remove
     * drops the first equal element, if any.
     */
    public final void updateWeekDay(boolean selected, String day) {
        if (selected) {
            daysOfWeek.add(day);
        } else {
            daysOfWeek.remove(day);
        }
    }

    /**
     * Serves the pages built in initData; FragmentPagerAdapter keeps created pages in the child
     * FragmentManager and reattaches them rather than calling getItem again.
     */
    public final class QuickPagerAdapter extends FragmentPagerAdapter {

        public QuickPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            return pagerFragments.get(position);
        }

        @Override
        public final int getCount() {
            return pagerFragments.size();
        }

    }

    /**
     * One page of quick items laid out in a FlowLayout. The list travels in the arguments Bundle,
     * so a page recreated through the empty constructor reads the same items in initData.
     */
    public static final class QuickPageFragment extends BaseFragment {

        public ArrayList quickItems;
        public QuickModelAdapter quickAdapter;
        public FlowPageBinding binding;

        @Override
        public final int getLayoutId() {
            return 2131493022;
        }

        /** The constructor the system uses to recreate the page; the items come from its arguments. */
        public QuickPageFragment() {
        }

        // 该页显示的快捷事项
        public QuickPageFragment(List<QuickModel> pagedItems) {
            // The items are copied into a fresh list before going into the Bundle as a
            // Serializable; when the arguments are saved, the QuickModel elements must be
            // serializable too.
            quickItems = new ArrayList();
            quickItems.clear();
            quickItems.addAll(pagedItems);
            Bundle arguments = new Bundle();
            arguments.putSerializable("quickItems", quickItems);
            setArguments(arguments);
        }

        @Override
        public final void initData() {
            // Reads the items from the arguments rather than the field, so both constructors lead
            // to the same list here.
            quickItems = (ArrayList) requireArguments().getSerializable("quickItems");
            quickAdapter = new QuickModelAdapter(quickItems);
            ((FlowLayout) binding.content).setAdapter(quickAdapter);
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(2131493022, container, false);
            Objects.requireNonNull(view, "rootView");
            // The inflated root is itself the FlowLayout, so it is passed as both the binding's
            // root and its content.
            FlowLayout layout = (FlowLayout) view;
            this.binding = new FlowPageBinding(layout, layout, 5);
            return (FlowLayout) this.binding.root;
        }
    }

    public static final int DEFAULT_INDEX = 0;

}
