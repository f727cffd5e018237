/*
 * Click handler that raises the activity's hour count by one and moves its calendar forward one
 * hour with it, then refreshes the display.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventInfoActivity;

import java.util.Calendar;

/**
 * 活动详情增加时间按钮点击监听
 */
public final class EventInfoIncreaseTimeClick implements View.OnClickListener {

    public final EventInfoActivity activity;

    public EventInfoIncreaseTimeClick(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The count stops at 24, so 23 goes to 24 and further taps only refresh the display.
        if (activity.count < 24) {
            // 左右按键增加减小小时数量
            activity.count++;
            activity.calendar.add(Calendar.HOUR, 1);
        }
        activity.updateTimeAndCount();
    }
}
