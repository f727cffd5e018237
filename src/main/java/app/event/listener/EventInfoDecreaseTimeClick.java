/*
 * Click handler that lowers the activity's hour count by one and moves its calendar back one hour
 * with it, then refreshes the display.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventInfoActivity;

import java.util.Calendar;

/**
 * 活动详情时间减少按钮点击监听
 */
public final class EventInfoDecreaseTimeClick implements View.OnClickListener {

    public final EventInfoActivity activity;

    public EventInfoDecreaseTimeClick(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // At a count of 1 the step is skipped, so 2 goes to 1 and further taps only refresh the
        // display.
        if (activity.count != 1) {
            // 左右按键增加减小小时数量
            activity.count--;
            activity.calendar.add(Calendar.HOUR, -1);
        }
        activity.updateTimeAndCount();
    }
}
