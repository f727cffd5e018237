/*
 * Supplies the Drawable to show for a day, given two position integers.
 */
package app.calendar.draw;

import android.graphics.drawable.Drawable;

import date.CalendarDay;

public interface DrawableProvider
{
    Drawable getDrawable(CalendarDay day, int current, int total);
}
