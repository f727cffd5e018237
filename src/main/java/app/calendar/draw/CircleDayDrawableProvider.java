/*
 * Hands out one shared CircleDrawable, tinted once through an SRC_IN colour filter; each call
 * fades its alpha by a position ratio, sets its text to the day's month number and returns the
 * same instance.
 */
package app.calendar.draw;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import shape.CircleDrawable;

import date.CalendarDay;

public final class CircleDayDrawableProvider implements DrawableProvider
{
    public CircleDrawable drawable;
    public int alpha;

    public CircleDayDrawableProvider(float radius, int color, int alpha)
    {
        this.alpha = alpha;
        this.drawable = new CircleDrawable(radius);
        this.drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public final Drawable getDrawable(CalendarDay day, int left, int pageWidth)
    {
        // Integer arithmetic: alpha 255, left 540 and pageWidth 1080 give 127, while a pageWidth
        // of 0 throws ArithmeticException.
        int alpha = this.alpha * left / pageWidth;
        this.drawable.setAlpha(alpha);
        this.drawable.text = String.valueOf(day.getMonth());
        return this.drawable;
    }
}
