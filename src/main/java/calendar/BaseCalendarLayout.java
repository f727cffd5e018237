/*
 * Stacks a month BaseCalendar, a week BaseCalendar on top of it, and a header view, which is the
 * first inflated child or a blank view. Both calendars share one CalendarAttrs and one row height,
 * so their page numbers and row positions line up. A selection in either calendar is copied into
 * the other, and the listener hears of it once. A vertical drag past the touch slop is
 * intercepted. Each move shifts the header and the month by amounts the subclass gives, and on
 * release setState snaps everything to WEEK or MONTH.
 */
package calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.enums.CalendarDisplay;
import app.enums.CalendarMode;
import calendardata.CalendarAttrs;
import date.CalendarDay;

/**
 * A month calendar, a week calendar over its top row, and a header view below them. Dragging the
 * header up folds the month into the week (WEEK), dragging it down opens it again (MONTH); the
 * subclass says how far each part moves for a drag.
 */
public abstract class BaseCalendarLayout extends FrameLayout {
    /**
     * Shared by both calendars, so pageOf in each works from the same start date and current
     * index.
     */
    public final CalendarAttrs attrs = new CalendarAttrs();
    public final BaseCalendar monthCalendar;
    public final BaseCalendar weekCalendar;
    public View headerView;
    /**
     * startY is the header's top in WEEK, one row down; targetY its top in MONTH, six rows down.
     */
    public float startY;
    public float targetY;
    public CalendarMode calendarState = CalendarMode.MONTH;
    public boolean stretchCalendarEnable;
    public CalendarListener calendarListener;
    public CalendarModeListener stateListener;
    public final int touchSlop;
    public float downX;
    public float downY;
    public float lastY;
    public boolean dragging;

    public BaseCalendarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // 60dp in pixels: at density 3 this is 180, giving startY 180 and targetY 1080.
        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        monthCalendar = new BaseCalendar(context, attrs, CalendarDisplay.MONTH);
        weekCalendar = new BaseCalendar(context, attrs, CalendarDisplay.WEEK);
        monthCalendar.rowHeight = weekCalendar.rowHeight = rowHeight;
        monthCalendar.layout = weekCalendar.layout = this;
        startY = rowHeight;
        targetY = rowHeight * 6;
        addView(monthCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added after the month calendar, so it draws above it; it stays hidden until setState
        // enters WEEK.
        weekCalendar.setVisibility(INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Index 0 and 1 are the two calendars the constructor added, so the first child from XML
        // sits at index 2. Without one, a blank View is created and added.
        headerView = getChildCount() > 2 ? getChildAt(2) : new View(getContext());
        if (headerView.getParent() == null) {
            addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skipped during a drag so that a relayout does not throw the header back to its resting
        // place mid-gesture.
        if (headerView != null && !dragging) {
            headerView.setY(calendarState == CalendarMode.WEEK ? startY : targetY);
        }
    }

    /**
     * Each offset method gets the finger's movement as a positive distance and returns how far
     * that part moves; onTouchEvent applies the sign.
     */
    public abstract float getChildDownOffset(float distance);

    public abstract float getChildUpOffset(float distance);

    public abstract float getMonthDownOffset(float distance);

    public abstract float getMonthUpOffset(float distance);

    public void setStretchCalendarEnable(boolean enable) {
        this.stretchCalendarEnable = enable;
    }

    public void setOnCalendarChangedListener(CalendarListener listener) {
        this.calendarListener = listener;
        // Calls the new listener straight away, so it must not be null. selectedDays holds one day
        // from the start, and selectDay replaces it, so get(0) has a value.
        listener.onCalendarChange(monthCalendar.selectedDays.get(0));
    }

    public void setOnCalendarStateChangedListener(CalendarModeListener listener) {
        this.stateListener = listener;
    }

    /** Keeps both calendars on the same selected day. */
    public void onDaySelected(BaseCalendar from, CalendarDay day) {
        BaseCalendar other = from == monthCalendar ? weekCalendar : monthCalendar;
        // Tapping the month calls this with from = month: the week lacks the day, so it turns to
        // its page and selects it. That selectDay calls back here with from = week, and since the
        // month already holds the day, the listener fires.
        if (!other.selectedDays.contains(day)) {
            other.setCurrentItem(other.pageOf(day), false);
            other.selectDay(day);
        } else if (calendarListener != null) {
            // Reached once a pick: from the calendar that both already agree with.
            calendarListener.onCalendarChange(day);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A down event is never intercepted, so taps still reach the calendars; it only records
        // where the gesture starts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = lastY = event.getY();
            dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && headerView != null
                && Math.abs(event.getY() - downY) > touchSlop && Math.abs(event.getY() - downY) > Math.abs(event.getX() - downX)) {
            // A vertical drag anywhere folds or opens the month; sideways drags turn pages.
            dragging = true;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (headerView == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                // A per-event delta from the last position, not from the down point; a negative
                // value means the finger moved up.
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // Hidden while dragging, so the moving month calendar is what shows.
                weekCalendar.setVisibility(INVISIBLE);
                if (dy < 0) {
                    headerView.setY(headerView.getY() - getChildUpOffset(-dy));
                    monthCalendar.setY(monthCalendar.getY() - getMonthUpOffset(-dy));
                } else {
                    headerView.setY(headerView.getY() + getChildDownOffset(dy));
                    monthCalendar.setY(monthCalendar.getY() + getMonthDownOffset(dy));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Snaps at the midpoint between the two rest positions: with startY 180 and
                // targetY 1080, a header released at 500 is below 630 and goes to WEEK.
                setState(headerView.getY() < (startY + targetY) / 2 ? CalendarMode.WEEK : CalendarMode.MONTH);
                return true;
            default:
                return true;
        }
    }

    /** Puts the parts where the state has them and tells the listener. */
    public void setState(CalendarMode state) {
        // Needs headerView, which onFinishInflate sets.
        calendarState = state;
        headerView.setY(state == CalendarMode.WEEK ? startY : targetY);
        // In WEEK the month slides up until the selected day's row is at the top, under the week
        // calendar. A day at index 15 of the page is in row 2, so the month moves to -2 ×
        // rowHeight.
        monthCalendar.setY(state == CalendarMode.WEEK ? -monthCalendar.getPivotDistanceFromTop() : 0);
        weekCalendar.setVisibility(state == CalendarMode.WEEK ? VISIBLE : INVISIBLE);
        if (stateListener != null) {
            // Unlike the calendar listener, this one is optional and is not called when it is set.
            stateListener.updateStatus(state);
        }
    }
}
