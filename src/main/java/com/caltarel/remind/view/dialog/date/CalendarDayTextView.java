/*
 * A text view for a calendar day cell that sets its text color to the primary color when the cell
 * is today and to a grey color otherwise, reading both colors through the context it keeps from
 * construction.
 */
package com.caltarel.remind.view.dialog.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.caltarel.remind.R;

public class CalendarDayTextView extends AppCompatTextView {

    /**
     * Set once in the constructor and used by every color setter below to look up resources.
     */
    public Context context;

    public CalendarDayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // parsed, results unused
        Color.parseColor("#00ff00");
        Color.parseColor("#00ff00");
        this.context = context;
    }

    /**
     * Passing false gives the same grey that applyDefaultTextColor sets, so either call resets a
     * cell that was marked as today.
     */
    public void setToday(boolean today) {
        setTextColor(context.getResources().getColor(today ? R.color.colorPrimary : R.color.c_666666));
    }

    public void setFillColor(@ColorInt int fillColor) {
    }

    public void setEmptyColor(@ColorInt int emptyColor) {
    }

    public final void applyDefaultTextColor() {
        setTextColor(context.getResources().getColor(R.color.c_666666));
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }
}
