/*
 * Builds the three wheels in code and registers itself as each wheel's pick listener, so it can
 * forward every pick to one outside listener. The day wheel's labels are generated from firstDay.
 * getTime reverses that: it adds the day wheel's index to firstDay, then sets the hour and minute
 * from the other two wheels' indices. setDate therefore rebuilds firstDay and the labels together;
 * if one changes without the other, indices and dates fall out of step.
 */
package app.wheel;

import android.content.Context;
import android.widget.LinearLayout;

import com.caltarel.remind.view.dialog.com.wheelpicker.widget.TextWheelPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import wheel.WheelAdapter;
import widget.scroll.ScrollCallback;
import widget.scroll.TimePicker;

/**
 * Three wheels side by side: the day (a year either side of the set date), the hour and the
 * minute. Every pick on any wheel is passed on to the listener.
 */
public class DateTimeWheelPicker extends LinearLayout implements ScrollCallback {
    public static final int DAYS_BEFORE = 365;
    /**
     * 731 entries: 365 days before the set date, the set date itself and 365 days after, so the
     * set date sits at index DAYS_BEFORE.
     */
    public static final int DAY_COUNT = 365 * 2 + 1;
    public final TextWheelPicker dayWheel;
    public final TextWheelPicker hourWheel;
    public final TextWheelPicker minuteWheel;
    /** Midnight of the first day on the day wheel. */
    public final Calendar firstDay = Calendar.getInstance();
    public ScrollCallback listener;

    public DateTimeWheelPicker(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // Width 0 with weights 2, 1 and 1 gives the day wheel half the row and the hour and minute
        // wheels a quarter each.
        dayWheel = addWheel(context, 2);
        hourWheel = addWheel(context, 1);
        minuteWheel = addWheel(context, 1);
        // Each label's index equals its value (index 7 shows "07"), so indices are used directly
        // as the hour and minute.
        hourWheel.setAdapter(numbers(24));
        minuteWheel.setAdapter(numbers(60));
        Calendar today = Calendar.getInstance();
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    private TextWheelPicker addWheel(Context context, int weight) {
        TextWheelPicker wheel = new TextWheelPicker(context);
        wheel.setOnWheelPickedListener(this);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return wheel;
    }

    private static WheelAdapter<String> numbers(int count) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(String.format(Locale.ROOT, "%02d", i));
        }
        WheelAdapter<String> adapter = new WheelAdapter<>();
        adapter.setData(items);
        return adapter;
    }

    public void setTextSize(float textSize) {
        dayWheel.setTextSize(textSize);
        hourWheel.setTextSize(textSize);
        minuteWheel.setTextSize(textSize);
    }

    /** Picks the day; month is 0-based as in Calendar. */
    public void setDate(int year, int month, int day) {
        // clear drops the time fields left by getInstance, so firstDay lands on midnight and
        // getTime returns whole minutes with zero seconds and milliseconds.
        firstDay.clear();
        firstDay.set(year, month, day);
        // Calendar rolls over month and year boundaries. For example, setting 2024-01-10 gives a
        // first day of 2023-01-10, because 2023 has 365 days.
        firstDay.add(Calendar.DAY_OF_MONTH, -DAYS_BEFORE);
        SimpleDateFormat format = new SimpleDateFormat("M月d日 EEE", Locale.CHINA);
        Calendar cursor = (Calendar) firstDay.clone();
        List<String> days = new ArrayList<>();
        for (int i = 0; i < DAY_COUNT; i++) {
            days.add(format.format(cursor.getTime()));
            cursor.add(Calendar.DAY_OF_MONTH, 1);
        }
        WheelAdapter<String> adapter = new WheelAdapter<>();
        adapter.setData(days);
        dayWheel.setAdapter(adapter);
        // Index 365 is the date just passed in, so the wheel opens on it.
        dayWheel.setCurrentItem(DAYS_BEFORE);
    }

    /** Picks the hour and minute; seconds are not shown and count as 0. */
    public void setTimeOfDay(int hour, int minute, int second) {
        hourWheel.setCurrentItem(hour);
        minuteWheel.setCurrentItem(minute);
    }

    /** The picked moment in epoch milliseconds. */
    public long getTime() {
        Calendar time = (Calendar) firstDay.clone();
        // With firstDay 2023-01-10, day index 365 adds the days back to 2024-01-10. Hour index 9
        // and minute index 30 then give 09:30 on that day.
        time.add(Calendar.DAY_OF_MONTH, dayWheel.getCurrentItem());
        time.set(Calendar.HOUR_OF_DAY, hourWheel.getCurrentItem());
        time.set(Calendar.MINUTE, minuteWheel.getCurrentItem());
        return time.getTimeInMillis();
    }

    public void refresh() {
        dayWheel.invalidate();
        hourWheel.invalidate();
        minuteWheel.invalidate();
    }

    public void setWheelPickedListener(ScrollCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onUpdate(TimePicker picker, int index, Object value, boolean fromUser) {
        // Null until setWheelPickedListener is called, so picks made before then are dropped.
        if (listener != null) {
            listener.onUpdate(picker, index, value, fromUser);
        }
    }
}
