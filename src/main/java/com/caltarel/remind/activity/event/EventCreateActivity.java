/*
 * Builds the event creation screen. onCreate inflates the layout, checks every required view and
 * wraps them in a binding, then attaches click, touch, scroll and switch listeners that each
 * receive the activity. It then sets the default start time, draws it with refreshViews, and
 * starts two list requests whose results go to observers that also get the activity. The public
 * fields hold the screen's state: onEvent and applyLeftMargin write some of them, and the
 * listeners and observers get the whole activity. refreshViews must run whenever calendar or
 * reminderCount changes, because the views are not bound to them.
 */
package com.caltarel.remind.activity.event;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.MyScrollView;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import databinding.EventCreateBinding;
import app.ui.binding.ProfileBinding;

import app.remind.listener2.BaseActivity;

import app.event.listener.EventCreateDescriptionClick;
import app.event.listener.CreateCloseListener;
import app.event.listener.CoverClickListener;
import app.event.listener.CreateEventListener;
import app.event.listener.CreateScrollListener;
import app.event.listener.CreateTouchListener;
import app.event.listener.ContactSelectListener;
import app.event.listener.DateSelectListener;
import app.event.listener.EventCreateDismissObserver;
import app.event.listener.EventCreateListObserver;
import app.event.listener.EventCreateShareLocationClick;
import app.event.listener.HourDecreaseListener;
import app.event.listener.HourIncreaseListener;
import app.event.listener.MapSelectListener;
import app.event.listener.RepeatSwitchListener;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import app.view.finder.ViewFinder;

import app.statusbar.StatusBarUtils;

import app.util.DateUtils;

/**
 * Screen for creating an event. It registers on the event bus in onCreate and unregisters in
 * onDestroy. While open it takes the name from event 0, the picked friends from event 2, the
 * description from event 3 and a cover file path from event 4.
 */
public class EventCreateActivity extends BaseActivity implements EventSubscriber {

    // ---- ViewBinding ----
    public EventCreateBinding binding;

    // ---- 状态 ----
    public String eventName = "";
    /**
     * Stays empty until event 3 sets it from the description screen's text.
     */
    public String description = "";

    /** The friends picked in the contact picker (event 2), invited when the event is created. */
    public ArrayList<String> userIds = new ArrayList<>();

    /**
     * Starts at 1. refreshViews shows it and tints the two hour buttons by comparing it with 1 and
     * 24.
     */
    public int reminderCount = 1;

    public long startMillis;

    public long endMillis;

    /**
     * Set in onCreate to the current time plus one hour. refreshViews formats it as yyyy-MM-dd
     * HH:mm.
     */
    public Calendar calendar;

    // ---- 复用对象 ----
    public RelativeLayout.LayoutParams contentLayoutParams;
    public Rect visibleRect = new Rect();
    public int[] screenLocation = new int[2];

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root keeps no layout params until setContentView; it is
        // cast to RelativeLayout below.
        View view = getLayoutInflater().inflate(2131492930, null, false);
        // Holds the ID of the view being looked up, so after a break it still names the view that
        // was not found for the exception message.
        int id;
        // 逐个查找布局中的必需视图，任一缺失则跳出并抛出异常
        lookup:
        {
            // Each lookup stores its ID first and breaks out of the labelled block on null.
            // Reaching the return at the end of the block means every view was found.
            id = 2131296421;
            ImageView increaseButton = (ImageView) ViewFinder.findChildViewById(view, id);
            if (increaseButton == null) break lookup;
            id = 2131296456;
            ImageView coverButton = (ImageView) ViewFinder.findChildViewById(view, id);
            if (coverButton == null) break lookup;
            id = 2131296483;
            ImageView decreaseButton = (ImageView) ViewFinder.findChildViewById(view, id);
            if (decreaseButton == null) break lookup;
            id = 2131296502;
            Switch repeatSwitch = (Switch) ViewFinder.findChildViewById(view, id);
            if (repeatSwitch == null) break lookup;
            id = R.id.container;
            RoundLinearLayout container = (RoundLinearLayout) ViewFinder.findChildViewById(view, id);
            if (container == null) break lookup;
            id = 2131296563;
            View lineView = ViewFinder.findChildViewById(view, id);
            if (lineView == null) break lookup;
            id = 2131296647;
            EditText editText = (EditText) ViewFinder.findChildViewById(view, id);
            if (editText == null) break lookup;
            id = 2131296772;
            ImageView coverImage = (ImageView) ViewFinder.findChildViewById(view, id);
            if (coverImage == null) break lookup;
            id = 2131296774;
            ImageView iconImage = (ImageView) ViewFinder.findChildViewById(view, id);
            if (iconImage == null) break lookup;
            id = 2131296795;
            ImageView nameIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (nameIcon == null) break lookup;
            id = 2131296802;
            // This lookup, like the others whose result is not kept, only requires the view to
            // exist. It is not passed into the binding.
            if (ViewFinder.findChildViewById(view, id) == null) break lookup;
            id = 2131296901;
            LinearLayout dateLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (dateLayout == null) break lookup;
            id = 2131296905;
            RoundLayout roundLayout = (RoundLayout) ViewFinder.findChildViewById(view, id);
            if (roundLayout == null) break lookup;
            id = 2131296931;
            LinearLayout optionLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (optionLayout == null) break lookup;
            id = 2131296950;
            LinearLayout mapLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (mapLayout == null) break lookup;
            id = 2131296978;
            LinearLayout contactLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (contactLayout == null) break lookup;
            id = 2131296979;
            if (ViewFinder.findChildViewById(view, id) == null) break lookup;
            id = 2131297037;
            LinearLayout shareLocationLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (shareLocationLayout == null) break lookup;
            id = 2131297074;
            View statusBarView = ViewFinder.findChildViewById(view, id);
            if (statusBarView == null) break lookup;
            id = 2131297087;
            if (ViewFinder.findChildViewById(view, id) == null) break lookup;
            id = com.caltarel.remind.R.id.scrollView;
            MyScrollView scrollView = (MyScrollView) ViewFinder.findChildViewById(view, id);
            if (scrollView == null) break lookup;
            id = 2131297489;
            View titleView = ViewFinder.findChildViewById(view, id);
            if (titleView == null) break lookup;
            // The included title bar gets its own binding from the view found here.
            ProfileBinding titleBar = ProfileBinding.bind(titleView);
            id = 2131297559;
            TextView labelText = (TextView) ViewFinder.findChildViewById(view, id);
            if (labelText == null) break lookup;
            id = 2131297595;
            TextView nameText = (TextView) ViewFinder.findChildViewById(view, id);
            if (nameText == null) break lookup;
            id = 2131297609;
            if (ViewFinder.findChildViewById(view, id) == null) break lookup;
            id = 2131297666;
            if (ViewFinder.findChildViewById(view, id) == null) break lookup;
            id = 2131297667;
            TextView dateText = (TextView) ViewFinder.findChildViewById(view, id);
            if (dateText == null) break lookup;
            id = 2131297668;
            if (ViewFinder.findChildViewById(view, id) == null) break lookup;
            id = 2131297669;
            TextView countText = (TextView) ViewFinder.findChildViewById(view, id);
            if (countText == null) break lookup;
            id = 2131297704;
            if (ViewFinder.findChildViewById(view, id) == null) break lookup;

            RelativeLayout root = (RelativeLayout) view;
            // Built only after every check has passed. It must exist before the bus registration
            // below, because onEvent writes to its views.
            binding = new EventCreateBinding(root, increaseButton, coverButton, decreaseButton, repeatSwitch,
                    container, lineView, editText, coverImage, iconImage, nameIcon, dateLayout, roundLayout,
                    optionLayout, mapLayout, contactLayout, shareLocationLayout, statusBarView, scrollView,
                    titleBar, labelText, nameText, dateText, countText);
            setContentView(root);
            StatusBarUtils.setTransparent(this);
            StatusBarUtils.setLightStatusBar(getWindow(), true);
            StatusBarUtils.setStatusBarPadding(this, binding.statusBarView);
            // 注册 EventBus
            new EventBusHelper().addListener(this);

            int scrollThreshold = dpToPx(87);
            int screenHeight = ViewFinder.getScreenSize(this)[1];
            int statusBarHeight = BaseActivity.getStatusBarHeight(this);
            // The container fills the screen below the title bar. For example, a screen height of
            // 2000, dpToPx(43) returning 129 and a status bar of 75 give a container height of
            // 1796.
            int childHeight = screenHeight - dpToPx(43) - statusBarHeight;
            binding.container.getLayoutParams().height = childHeight;

            binding.titleBar.rootLayout.setBackgroundColor(Color.WHITE);
            // The title bar background is white but starts at alpha 0, so the bar is fully
            // transparent at first.
            binding.titleBar.rootLayout.getBackground().setAlpha(0);
            // mutate() gives statusBarView its own drawable state, so setting alpha 0 does not
            // change other views that share the same drawable.
            binding.statusBarView.getBackground().mutate().setAlpha(0);

            // 顶部标题文字
            binding.titleBar.labelText.setText("创建新活动");
            binding.titleBar.valueText.setText("完成");

            binding.titleBar.titleRelative.setVisibility(View.VISIBLE);
            binding.titleBar.titleRelative.setOnClickListener(new CreateEventListener(this));
            binding.titleBar.infoLayout.setOnClickListener(new CreateCloseListener(this));

            binding.scrollView.setOnTouchListener(new CreateTouchListener(this));
            binding.scrollView.setOnScrollChanged(new CreateScrollListener(this, scrollThreshold));
            binding.coverButton.setOnClickListener(new CoverClickListener(this));

            binding.roundLayout.setOnClickListener(new EventCreateDescriptionClick(this));

            binding.shareLocationLayout.setOnClickListener(new EventCreateShareLocationClick(this));
            binding.mapLayout.setOnClickListener(new MapSelectListener(this));

            binding.contactLayout.setOnClickListener(new ContactSelectListener(this));

            binding.dateLayout.setOnClickListener(new DateSelectListener(this));

            // Set to unchecked before the listener is attached, so this initial state does not
            // trigger RepeatSwitchListener.
            binding.repeatSwitch.setChecked(false);
            binding.repeatSwitch.setOnCheckedChangeListener(new RepeatSwitchListener(this));

            binding.increaseButton.setOnClickListener(new HourIncreaseListener(this));

            binding.decreaseButton.setOnClickListener(new HourDecreaseListener(this));

            // 初始化日历
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Moves the default start one hour ahead. Opened at 14:20 it shows 15:20; opened at
            // 23:20 it rolls over to 00:20 of the next day.
            calendar.add(Calendar.HOUR, 1);

            // Must come after the calendar setup, since refreshViews reads calendar.
            refreshViews();

            // 加载好友列表
            ListRQ listRQ = new ListRQ();
            ((BaseApi) RxUtils.getApi(listRQ, BaseApi.class)).friendList(listRQ)
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResult())
                    .compose(bindToLifecycle())
                    .subscribe(new EventCreateDismissObserver(this));

            // 加载标签列表
            ListRQ listRQ1 = new ListRQ();
            ((BaseApi) RxUtils.getApi(listRQ1, BaseApi.class)).labelList(listRQ1)
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResult())
                    .compose(bindToLifecycle())
                    .subscribe(new EventCreateListObserver(this));
            // Skips the throw below, which is reached only through a break.
            return;
        }
        // getResourceName turns the failing ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Handles event IDs 0, 2, 3 and 4 and ignores all others.
     */
    @Override
    public final void onEvent(EventData eventData) {
        if (eventData.getEventId() == 0) {
            eventName = eventData.getEventName();
            binding.nameText.setText(eventName);
            // Once a name is set, the text color and icon switch away from the ones the layout
            // starts with.
            binding.nameText.setTextColor(getResources().getColor(2131034771));
            binding.nameIcon.setImageResource(2131624215);
        } else if (eventData.getEventId() == 2) {
            // Cleared first so each pick replaces the previous list rather than adding to it. The
            // data is cast to a FriendInfo list without a check, so data of another type throws
            // ClassCastException.
            userIds.clear();
            for (FriendInfo friend : (List<FriendInfo>) eventData.getData()) {
                userIds.add(friend.getFriendId());
            }
        } else if (eventData.getEventId() == 3) {
            // toString requires non-null data. The text sent by
            // EventDescriptionActivity.saveAndClose arrives here.
            description = eventData.getData().toString();
        } else if (eventData.getEventId() == 4) {
            // The data is turned into a path string, and Glide loads that file into coverImage
            // asynchronously, with the request tied to this activity.
            File file = new File(String.valueOf(eventData.getData()));
            Glide.with(this)
                    .load(file.getAbsolutePath())
                    .into(binding.coverImage);
        }
    }

    /**
     * Redraws the date and count from calendar and reminderCount. The increase button uses #7E96E9
     * below 24 and #040D37 at 24 or more. The decrease button uses #7E96E9 unless the count is
     * exactly 1. For example, a count of 1 gives #7E96E9 for increase and #040D37 for decrease,
     * and a count of 24 gives the reverse.
     */
    public final void refreshViews() {
        binding.dateText.setText(DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm"));
        binding.countText.setText(String.valueOf(reminderCount));
        binding.increaseButton.setColorFilter(reminderCount < 24 ? Color.parseColor("#7E96E9") : Color.parseColor("#040D37"));
        binding.decreaseButton.setColorFilter(reminderCount != 1 ? Color.parseColor("#7E96E9") : Color.parseColor("#040D37"));
    }

    @Override
    public final void onDestroy() {
        // Removing the activity from the bus afterwards keeps later events from reaching a
        // destroyed screen whose views onEvent would write to.
        super.onDestroy();
        // 注销 EventBus
        new EventBusHelper().removeListener(this);
    }

    /**
     * 设置内容容器的左边距，并缓存其 LayoutParams。
     */
    public static void applyLeftMargin(EventCreateActivity activity, int targetLeftMargin) {
        // The container's LayoutParams are read once and then reused by later calls, which change
        // the same object each time.
        if (activity.contentLayoutParams == null) {
            activity.contentLayoutParams = (RelativeLayout.LayoutParams) activity.binding.container.getLayoutParams();
        }
        // Only the left margin is chosen; top, right and bottom are forced to 0.
        activity.contentLayoutParams.setMargins(targetLeftMargin, 0, 0, 0);
        activity.binding.container.setLayoutParams(activity.contentLayoutParams);
        // Corners are square only at a left margin of 0. For example, 0 passes true and 24 passes
        // false.
        activity.binding.container.setSquareCorners(targetLeftMargin == 0);
    }
}
