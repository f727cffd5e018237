/*
 * Paints one day cell of a calendar page onto a Canvas. drawDay layers a background tinted by
 * reminder data, an optional selection border, the day number, a lunar or holiday caption, a
 * weekend or holiday side label, a marker drawable, priority dots and an optional description.
 * Each layer reads its sizes, offsets and toggles from the CalendarAttrs taken from the config.
 * Per-day data comes from this renderer's day collections or from the shared RemindUtils.instance
 * maps keyed by the day's string. The text layers all reuse one textPaint, so each sets color,
 * alpha, size and bold before drawing, and the solar-term lists in SolarTerms are a static cache
 * shared by every renderer.
 */
package app.calendar.draw;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;

import app.cell.BoundsUtils;
import app.common.RemindUtils;
import app.util.DateUtils;

import androidx.core.content.ContextCompat;

import com.caltarel.remind.bean.HolidayInfo;
import com.caltarel.remind.bean.RemindDrawDot;

import calendar.CalendarConfig;
import lunar.LunarDate;
import almanac.LunarCalendar;
import app.enums.CalendarMode;
import calendardata.CalendarAttrs;
import calendardata.CalendarStrings;
import calendardata.SolarTerms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import date.CalendarDay;

public final class CalendarDayRenderer implements DayRenderer
{
    /**
     * Per-day text color overrides: drawLunarText looks the day up here and uses the stored
     * Integer instead of the passed color when one is present, so keys must equal the drawn
     * CalendarDay.
     */
    public HashMap dayColors;
    /**
     * Per-day description strings read by drawDescription; a missing or empty entry draws nothing.
     */
    public HashMap dayTexts;
    /**
     * Display mode read in this class only by drawIcon, where a mode whose value is 6 places the
     * icon lower; a null mode takes the same path as any other value.
     */
    public CalendarMode mode;
    public CalendarAttrs attrs;
    public Context context;
    public Paint textPaint;
    public Paint strokePaint;
    public Drawable leftIcon;
    public Drawable rightIcon;
    public Drawable topIcon;
    public Drawable bottomIcon;
    public Drawable dotIcon;
    public Drawable selectedBackground;
    /**
     * Days that get the weekend side label, parsed in the constructor from
     * CalendarStrings.weekendNames; membership is tested with contains, so it depends on
     * CalendarDay equality.
     */
    public ArrayList weekendDays;
    /**
     * Days that get the holiday side label, built the same way from CalendarStrings.holidayNames;
     * a day in both lists gets the weekend label because that list is checked first.
     */
    public ArrayList holidayDays;
    /**
     * Days that show the marker drawable in drawMarker; it starts empty and nothing in this class
     * adds to it.
     */
    public ArrayList markedDays;
    /**
     * Background fill for days without a RemindDrawDot entry, set at the end of the constructor.
     */
    public int defaultColor;

    /**
     * Loads the drawables once from the resource ids in the config's attrs and parses the weekend
     * and holiday day lists; getAttrs() must return non-null because its fields are read right
     * away.
     */
    public CalendarDayRenderer(Context context, CalendarConfig config)
    {
        this.attrs = config.getAttrs();
        this.context = context;
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        // Centre alignment makes the x given to drawText the middle of the text, so callers pass a
        // cell's centre or a side position directly.
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setTextAlign(Paint.Align.CENTER);
        // STROKE style makes drawBorder outline the rectangle instead of filling it.
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.markedDays = new ArrayList();
        this.weekendDays = new ArrayList();
        this.holidayDays = new ArrayList();
        new HashMap();
        this.dayColors = new HashMap();
        this.dayTexts = new HashMap();

        int selectedRes = this.attrs.selectedRes;
        Drawable selected = ContextCompat.getDrawable(context, selectedRes);
        this.selectedBackground = selected;
        ContextCompat.getDrawable(context, this.attrs.backgroundRes);
        this.leftIcon = ContextCompat.getDrawable(context, this.attrs.leftIconRes);
        this.rightIcon = ContextCompat.getDrawable(context, this.attrs.rightIconRes);
        this.topIcon = ContextCompat.getDrawable(context, this.attrs.topIconRes);
        this.bottomIcon = ContextCompat.getDrawable(context, this.attrs.bottomIconRes);
        this.dotIcon = ContextCompat.getDrawable(context, this.attrs.dotIconRes);
        List weekendNames = CalendarStrings.weekendNames;
        int holidayIndex = 0;

        for(int weekendIndex = 0; weekendIndex < weekendNames.size(); ++weekendIndex)
        {
            // Each name goes through CalendarDay's String constructor, so the names must be in a
            // format that constructor accepts.
            this.weekendDays.add(new CalendarDay((String)weekendNames.get(weekendIndex)));
        }

        List holidayNames = CalendarStrings.holidayNames;

        for(; holidayIndex < holidayNames.size(); ++holidayIndex)
        {
            this.holidayDays.add(new CalendarDay((String)holidayNames.get(holidayIndex)));
        }

        // An 8-digit #AARRGGBB value whose alpha byte 0x1f (31 of 255) makes the default fill
        // faint.
        int defaultColor = Color.parseColor("#1f979797");
        this.defaultColor = defaultColor;
    }

    /**
     * Layers are drawn in a fixed order, each over the ones before it: background, border, day
     * number, lunar caption, side label, marker, dots, description. The background, border and
     * dots take no alpha argument, so they look the same for days in and out of the month.
     */
    @Override
    public final void drawDay(Canvas canvas, RectF bounds, CalendarDay day, boolean inMonth, boolean selected)
    {
        // Days outside the page's month are drawn faded, and the selected day gets the border.
        int alpha = inMonth ? 255 : 90;
        this.drawBackground(canvas, bounds, day);
        if(selected)
        {
            this.drawBorder(canvas, bounds);
        }
        this.drawDayText(canvas, bounds, day, Color.parseColor("#333333"), alpha);
        this.drawLunarText(canvas, bounds, day, Color.parseColor("#979797"), alpha);
        // Passing null drawables forces the text form of the side label, in #7E96E9 for weekends
        // and #F17A73 for holidays.
        this.drawSideText(canvas, bounds, day, null, null, Color.parseColor("#7E96E9"), Color.parseColor("#F17A73"), alpha);
        this.drawMarker(canvas, bounds, day, this.dotIcon, alpha);
        this.drawDots(canvas, bounds, day);
        this.drawDescription(canvas, bounds, alpha, day);
    }

    /**
     * Centres the drawable horizontally on the cell and places it through BoundsUtils.getBounds at
     * a point 3dp below the vertical centre, or 10dp below when the mode value is 6.
     */
    public final void drawIcon(Canvas canvas, Drawable drawable, RectF bounds, int alpha)
    {
        int x = (int)bounds.centerX();
        int y = this.mode != null && this.mode.value == 6 ? (int)bounds.centerY() + this.dpToPx(10) : (int)bounds.centerY() + this.dpToPx(3);
        Rect rect = BoundsUtils.getBounds(x, y, drawable);
        drawable.setBounds(rect);
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }

    /**
     * Draws up to three dots of 2dp radius on a row 54dp below the cell top, one for each reminder
     * level present in the day's RemindDrawDot: low #7E96E9, medium #EEB64D, high #F17A73. Nothing
     * is drawn when remindsByDate has no list, or an empty one, for the day's string.
     */
    public final void drawDots(Canvas canvas, RectF bounds, CalendarDay day)
    {
        //日历是否展示点位
        int count = RemindUtils.instance.remindsByDate.get(day.toString()) == null ? 0 : RemindUtils.instance.remindsByDate.get(day.toString()).size();
        // Precondition: when a day has reminders, remindDrawDots must hold an entry under the same
        // key, because dot is used without a null check.
        if(count != 0)
        {
            RemindDrawDot dot = RemindUtils.instance.remindDrawDots.get(day.toString());
            int low = dot.getLow();
            int medium = dot.getMedium();
            int high = dot.getHigh();
            // Branch order matters: the all-three case comes first, then the pairs, then the
            // singles. For example, low=2, medium=0, high=1 fails the first three tests and draws
            // the low/high pair at ±4dp.
            if(low > 0 && medium > 0 && high > 0)
            {
                this.textPaint.setColor(Color.parseColor("#7E96E9"));
                // The three dots sit at centre −7dp, at the centre and at centre +7dp; setColor
                // also resets the paint's alpha to the colour's own, so these 6-digit colours make
                // every dot opaque.
                canvas.drawCircle(bounds.centerX() - this.dpToPx(7), bounds.top + this.dpToPx(54), this.dpToPx(2), this.textPaint);
                this.textPaint.setColor(Color.parseColor("#EEB64D"));
                canvas.drawCircle(bounds.centerX(), bounds.top + this.dpToPx(54), this.dpToPx(2), this.textPaint);
                this.textPaint.setColor(Color.parseColor("#F17A73"));
                canvas.drawCircle(bounds.centerX() + this.dpToPx(7), bounds.top + this.dpToPx(54), this.dpToPx(2), this.textPaint);
            }
            else if(medium > 0 && high > 0)
            {
                // Two-dot layouts use ±4dp so the pair stays centred on the cell.
                this.textPaint.setColor(Color.parseColor("#EEB64D"));
                canvas.drawCircle(bounds.centerX() - this.dpToPx(4), bounds.top + this.dpToPx(54), this.dpToPx(2), this.textPaint);
                this.textPaint.setColor(Color.parseColor("#F17A73"));
                canvas.drawCircle(bounds.centerX() + this.dpToPx(4), bounds.top + this.dpToPx(54), this.dpToPx(2), this.textPaint);
            }
            else if(low > 0 && medium > 0)
            {
                this.textPaint.setColor(Color.parseColor("#7E96E9"));
                canvas.drawCircle(bounds.centerX() - this.dpToPx(4), bounds.top + this.dpToPx(54), this.dpToPx(2), this.textPaint);
                this.textPaint.setColor(Color.parseColor("#EEB64D"));
                canvas.drawCircle(bounds.centerX() + this.dpToPx(4), bounds.top + this.dpToPx(54), this.dpToPx(2), this.textPaint);
            }
            else if(low > 0 && high > 0)
            {
                this.textPaint.setColor(Color.parseColor("#7E96E9"));
                canvas.drawCircle(bounds.centerX() - this.dpToPx(4), bounds.top + this.dpToPx(54), this.dpToPx(2), this.textPaint);
                this.textPaint.setColor(Color.parseColor("#F17A73"));
                canvas.drawCircle(bounds.centerX() + this.dpToPx(4), bounds.top + this.dpToPx(54), this.dpToPx(2), this.textPaint);
            }
            else if(low > 0)
            {
                // A single level draws one dot at the horizontal centre.
                this.textPaint.setColor(Color.parseColor("#7E96E9"));
                canvas.drawCircle(bounds.centerX(), bounds.top + this.dpToPx(54), this.dpToPx(2), this.textPaint);
            }
            else if(medium > 0)
            {
                this.textPaint.setColor(Color.parseColor("#EEB64D"));
                canvas.drawCircle(bounds.centerX(), bounds.top + this.dpToPx(54), this.dpToPx(2), this.textPaint);
            }
            else if(high > 0)
            {
                this.textPaint.setColor(Color.parseColor("#F17A73"));
                canvas.drawCircle(bounds.centerX(), bounds.top + this.dpToPx(54), this.dpToPx(2), this.textPaint);
            }

        }
    }

    /**
     * When attrs.sideTextEnabled is set, draws a weekend or holiday label beside the day: the
     * supplied drawable if there is one, otherwise text. The anchor is the cell centre moved by
     * sideOffset horizontally and by half of sideOffset vertically.
     */
    public final void drawSideText(Canvas canvas, RectF bounds, CalendarDay day, Drawable weekendDrawable, Drawable holidayDrawable, int weekendColor, int holidayColor, int alpha)
    {
        if(this.attrs.sideTextEnabled)
        {
            float centerX = bounds.centerX();
            float centerY = bounds.centerY();
            int[] position = new int[2];
            switch(this.attrs.sidePosition)
            {
                // 401 moves the anchor left and up; for example, centre (100,100) with offset 20
                // gives (80,90).
                case 401:
                {
                    float offset = this.attrs.sideOffset;
                    position[0] = (int)(centerX - offset);
                    position[1] = (int)(centerY - offset / 2.0F);
                    break;
                }
                // 402 moves right and down, giving (120,110) in the same example.
                case 402:
                {
                    float offset = this.attrs.sideOffset;
                    position[0] = (int)(centerX + offset);
                    position[1] = (int)(offset / 2.0F + centerY);
                    break;
                }
                // 403 moves left and down, giving (80,110).
                case 403:
                {
                    float offset = this.attrs.sideOffset;
                    position[0] = (int)(centerX - offset);
                    position[1] = (int)(offset / 2.0F + centerY);
                    break;
                }
                // Any other value moves right and up, giving (120,90).
                default:
                {
                    float offset = this.attrs.sideOffset;
                    position[0] = (int)(centerX + offset);
                    position[1] = (int)(centerY - offset / 2.0F);
                    break;
                }
            }

            if(this.weekendDays.contains(day))
            {
                // For text the anchor is treated as the vertical centre and turned into a baseline
                // by getTextBaseline once the size is set; for a drawable it is the point passed
                // to BoundsUtils.getBounds.
                if(weekendDrawable == null)
                {
                    this.textPaint.setTextSize(this.attrs.sideTextSize);
                    this.textPaint.setColor(weekendColor);
                    this.textPaint.setAlpha(alpha);
                    this.textPaint.setFakeBoldText(this.attrs.sideTextBold);
                    // A null or empty attrs.weekendText falls back to a string resource loaded
                    // from the context.
                    canvas.drawText(TextUtils.isEmpty(this.attrs.weekendText) ? this.context.getString(2131820559) : this.attrs.weekendText, position[0], this.getTextBaseline(position[1]), this.textPaint);
                }
                else
                {
                    Rect rect = BoundsUtils.getBounds(position[0], position[1], weekendDrawable);
                    weekendDrawable.setBounds(rect);
                    weekendDrawable.setAlpha(alpha);
                    weekendDrawable.draw(canvas);
                }
            }
            else if(this.holidayDays.contains(day))
            {
                if(holidayDrawable == null)
                {
                    this.textPaint.setTextSize(this.attrs.sideTextSize);
                    this.textPaint.setColor(holidayColor);
                    this.textPaint.setAlpha(alpha);
                    Paint paint = this.textPaint;
                    boolean bold = this.attrs.sideTextBold;
                    paint.setFakeBoldText(bold);
                    // Holidays use the same fallback, with attrs.holidayText and their own string
                    // resource.
                    String text = TextUtils.isEmpty(this.attrs.holidayText) ? this.context.getString(2131820566) : this.attrs.holidayText;
                    float x = position[0];
                    float y = this.getTextBaseline(position[1]);
                    canvas.drawText(text, x, y, this.textPaint);
                }
                else
                {
                    Rect rect = BoundsUtils.getBounds(position[0], position[1], holidayDrawable);
                    holidayDrawable.setBounds(rect);
                    holidayDrawable.setAlpha(alpha);
                    holidayDrawable.draw(canvas);
                }
            }

        }
    }

    /**
     * When attrs.lunarEnabled is set, writes a caption on a baseline 45dp below the cell top. The
     * caption is the holiday name from RemindUtils.instance.extraData under the day's yyyy-MM-dd
     * key if one exists, otherwise the festival field of the day's LunarDate. Along the way it
     * refreshes the static solar-term cache for the day's year.
     */
    public final void drawLunarText(Canvas canvas, RectF bounds, CalendarDay day, int textColor, int alpha)
    {
        if(this.attrs.lunarEnabled)
        {
            int year = day.getYear();
            int month = day.getMonth();
            int dayOfMonth = day.getDay();
            LunarDate lunarDate = LunarCalendar.getLunarDate(year, month, dayOfMonth);
            CalendarDay nextDay = day.plusDays(1);
            LunarCalendar.getLunarDate(nextDay.getYear(), nextDay.getMonth(), nextDay.getDay());
            // The key is the month padded to two digits followed by the unpadded day, so 3 March
            // gives "033" and 21 December gives "1221"; termDates is searched with this key.
            String dateKey = "";
            if(month < 10)
            {
                dateKey = dateKey + '0' + month;
            }
            else
            {
                dateKey = dateKey + month;
            }

            dateKey = dateKey + dayOfMonth;
            // 按年份缓存节气日期与名称
            if(year != SolarTerms.cachedYear)
            {
                SolarTerms.cachedYear = year;
                ArrayList termDates = SolarTerms.termDates;
                // Existing lists are cleared in place and null ones are created, so both can be
                // filled for the new year.
                if(termDates != null)
                {
                    termDates.clear();
                }
                else
                {
                    SolarTerms.termDates = new ArrayList<>();
                }

                ArrayList termNames = SolarTerms.termNames;
                if(termNames != null)
                {
                    termNames.clear();
                }
                else
                {
                    SolarTerms.termNames = new ArrayList<>();
                }

                // Each name is added just before its addTermDate call, which gets the year, the
                // term key and a StringBuilder holding the two-digit month, from February through
                // to January. Name and date indexes line up only while each call appends exactly
                // one date.
                SolarTerms.termNames.add("立春");
                SolarTermDays.addTermDate(year, "LICHUN", new StringBuilder().append("02"), SolarTerms.termDates);
                SolarTerms.termNames.add("雨水");
                SolarTermDays.addTermDate(year, "YUSHUI", new StringBuilder().append("02"), SolarTerms.termDates);
                SolarTerms.termNames.add("惊蛰");
                SolarTermDays.addTermDate(year, "JINGZHE", new StringBuilder().append("03"), SolarTerms.termDates);
                SolarTerms.termNames.add("春分");
                SolarTermDays.addTermDate(year, "CHUNFEN", new StringBuilder().append("03"), SolarTerms.termDates);
                SolarTerms.termNames.add("清明");
                SolarTermDays.addTermDate(year, "QINGMING", new StringBuilder().append("04"), SolarTerms.termDates);
                SolarTerms.termNames.add("谷雨");
                SolarTermDays.addTermDate(year, "GUYU", new StringBuilder().append("04"), SolarTerms.termDates);
                SolarTerms.termNames.add("立夏");
                SolarTermDays.addTermDate(year, "LIXIA", new StringBuilder().append("05"), SolarTerms.termDates);
                SolarTerms.termNames.add("小满");
                SolarTermDays.addTermDate(year, "XIAOMAN", new StringBuilder().append("05"), SolarTerms.termDates);
                SolarTerms.termNames.add("芒种");
                SolarTermDays.addTermDate(year, "MANGZHONG", new StringBuilder().append("06"), SolarTerms.termDates);
                SolarTerms.termNames.add("夏至");
                SolarTermDays.addTermDate(year, "XIAZHI", new StringBuilder().append("06"), SolarTerms.termDates);
                SolarTerms.termNames.add("小暑");
                SolarTermDays.addTermDate(year, "XIAOSHU", new StringBuilder().append("07"), SolarTerms.termDates);
                SolarTerms.termNames.add("大暑");
                SolarTermDays.addTermDate(year, "DASHU", new StringBuilder().append("07"), SolarTerms.termDates);
                SolarTerms.termNames.add("立秋");
                SolarTermDays.addTermDate(year, "LIQIU", new StringBuilder().append("08"), SolarTerms.termDates);
                SolarTerms.termNames.add("处暑");
                SolarTermDays.addTermDate(year, "CHUSHU", new StringBuilder().append("08"), SolarTerms.termDates);
                SolarTerms.termNames.add("白露");
                SolarTermDays.addTermDate(year, "BAILU", new StringBuilder().append("09"), SolarTerms.termDates);
                SolarTerms.termNames.add("秋分");
                SolarTermDays.addTermDate(year, "QIUFEN", new StringBuilder().append("09"), SolarTerms.termDates);
                SolarTerms.termNames.add("寒露");
                SolarTermDays.addTermDate(year, "HANLU", new StringBuilder().append("10"), SolarTerms.termDates);
                SolarTerms.termNames.add("霜降");
                SolarTermDays.addTermDate(year, "SHUANGJIANG", new StringBuilder().append("10"), SolarTerms.termDates);
                SolarTerms.termNames.add("立冬");
                SolarTermDays.addTermDate(year, "LIDONG", new StringBuilder().append("11"), SolarTerms.termDates);
                SolarTerms.termNames.add("小雪");
                SolarTermDays.addTermDate(year, "XIAOXUE", new StringBuilder().append("11"), SolarTerms.termDates);
                SolarTerms.termNames.add("大雪");
                SolarTermDays.addTermDate(year, "DAXUE", new StringBuilder().append("12"), SolarTerms.termDates);
                SolarTerms.termNames.add("冬至");
                SolarTermDays.addTermDate(year, "DONGZHI", new StringBuilder().append("12"), SolarTerms.termDates);
                SolarTerms.termNames.add("小寒");
                SolarTermDays.addTermDate(year, "XIAOHAN", new StringBuilder().append("01"), SolarTerms.termDates);
                SolarTerms.termNames.add("大寒");
                SolarTermDays.addTermDate(year, "DAHAN", new StringBuilder().append("01"), SolarTerms.termDates);
            }

            if(SolarTerms.termDates.contains(dateKey))
            {
                String termName = (String)SolarTerms.termNames.get(SolarTerms.termDates.indexOf(dateKey));
            }

            List weekendNames = CalendarStrings.weekendNames;
            if((month != 1 || dayOfMonth != 1) && (month != 2 || dayOfMonth != 14) && (month != 3 || dayOfMonth != 8) && (month != 3 || dayOfMonth != 12)
                    && (month != 3 || dayOfMonth != 15) && month == 4 && dayOfMonth != 1 && dayOfMonth >= 4 && dayOfMonth <= 6)
            {
                if(year <= 1999)
                {
                    year -= 1900;
                    int leapCount = year / 4;
                }
                else
                {
                    year -= 2000;
                    int leapCount = year / 4;
                }
            }

            String festival = lunarDate.festival;
            HolidayInfo holidayInfo = (HolidayInfo)RemindUtils.instance.extraData.get(DateUtils.formatDate(day.getDate(), "yyyy-MM-dd"));
            String text = holidayInfo != null ? holidayInfo.getHolidayName() : festival;
            // A colour stored in dayColors for the day replaces textColor; the alpha is set after
            // it because setColor would overwrite the alpha.
            Integer dayColor = (Integer)this.dayColors.get(day);
            this.textPaint.setColor(dayColor != null ? dayColor.intValue() : textColor);
            this.textPaint.setTextSize(this.attrs.lunarTextSize);
            this.textPaint.setAlpha(alpha);
            Paint paint = this.textPaint;
            boolean bold = this.attrs.lunarTextBold;
            paint.setFakeBoldText(bold);
            // The baseline is fixed at 45dp rather than centred, which pairs it with the 30dp
            // number baseline used when the lunar caption is on.
            canvas.drawText(text, bounds.centerX(), bounds.top + this.dpToPx(45), this.textPaint);
        }
    }

    /**
     * Draws the drawable for days in markedDays, centred horizontally and moved by
     * attrs.markerOffset: below the centre when markerMode is 201, above it otherwise.
     */
    public final void drawMarker(Canvas canvas, RectF bounds, CalendarDay day, Drawable drawable, int alpha)
    {
        if(this.markedDays.contains(day))
        {
            float y = this.attrs.markerMode == 201 ? bounds.centerY() + this.attrs.markerOffset : bounds.centerY() - this.attrs.markerOffset;
            Rect rect = BoundsUtils.getBounds((int)bounds.centerX(), (int)y, drawable);
            drawable.setBounds(rect);
            drawable.setAlpha(alpha);
            drawable.draw(canvas);
        }

    }

    /**
     * Draws the day of the month, or "今" when the day's string equals today's date formatted as
     * yyyy-MM-dd, so CalendarDay.toString must produce that format for the match to happen.
     */
    public final void drawDayText(Canvas canvas, RectF bounds, CalendarDay day, int color, int alpha)
    {
        this.textPaint.setColor(color);
        this.textPaint.setAlpha(alpha);
        this.textPaint.setTextSize(this.attrs.dayTextSize);
        Paint paint = this.textPaint;
        boolean bold = this.attrs.dayTextBold;
        paint.setFakeBoldText(bold);
        String text = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd").equals(day.toString()) ? "今" : "" + day.getDay();
        float x = bounds.centerX();
        // With the lunar caption on, the number sits on a fixed baseline 30dp below the top to
        // leave room for the caption; otherwise it is centred through getTextBaseline, which
        // relies on the text size set above.
        float y = this.attrs.lunarEnabled ? bounds.top + this.dpToPx(30) : this.getTextBaseline(bounds.centerY());
        canvas.drawText(text, x, y, this.textPaint);
    }

    /**
     * Fills the cell inset by 1dp on every side, using the day's RemindDrawDot background colour
     * when an entry exists and defaultColor otherwise.
     */
    public final void drawBackground(Canvas canvas, RectF bounds, CalendarDay day)
    {
        int color = this.defaultColor;
        RemindDrawDot dot = RemindUtils.instance.remindDrawDots.get(day.toString());
        if(dot != null)
        {
            color = dot.getBackgroundColor();
        }

        this.textPaint.setColor(color);
        float left = bounds.left + this.dpToPx(1);
        float top = bounds.top + this.dpToPx(1);
        float right = bounds.right - this.dpToPx(1);
        float bottom = bounds.bottom - this.dpToPx(1);
        RectF rect = new RectF(left, top, right, bottom);
        // Corner radii of 0 make this a plain rectangle.
        canvas.drawRoundRect(rect, 0.0F, 0.0F, this.textPaint);
    }

    /**
     * Outlines the selected cell with a 2dp stroke in #d97E96E9 (alpha 0xd9). The path is inset
     * 2dp and the stroke straddles it, so the line covers 1dp to 3dp inside the bounds and its
     * outer edge meets the background's 1dp inset.
     */
    public final void drawBorder(Canvas canvas, RectF bounds)
    {
        int color = Color.parseColor("#d97E96E9");
        this.strokePaint.setColor(color);
        this.strokePaint.setStrokeWidth(this.dpToPx(2));
        float left = bounds.left + this.dpToPx(2);
        float top = bounds.top + this.dpToPx(2);
        float right = bounds.right - this.dpToPx(2);
        float bottom = bounds.bottom - this.dpToPx(2);
        RectF rect = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rect, 0.0F, 0.0F, this.strokePaint);
    }

    public final void drawDescription(Canvas canvas, RectF bounds, int alpha, CalendarDay day)
    {
        // Text is drawn only when its baseline, the centre plus descriptionOffset, stays inside
        // the cell; a cell from 0 to 100 with offset 60 gives 110 and is skipped.
        if(bounds.centerY() + this.attrs.descriptionOffset <= bounds.bottom)
        {
            String text = (String)this.dayTexts.get(day);
            if(!TextUtils.isEmpty(text))
            {
                this.textPaint.setTextSize(this.attrs.descriptionTextSize);
                this.textPaint.setColor(this.attrs.descriptionColor);
                this.textPaint.setAlpha(alpha);
                Paint paint = this.textPaint;
                boolean bold = this.attrs.descriptionBold;
                paint.setFakeBoldText(bold);
                float x = bounds.centerX();
                float y = bounds.centerY() + this.attrs.descriptionOffset;
                canvas.drawText(text, x, y, this.textPaint);
            }
        }

    }

    /**
     * Turns a desired vertical centre into a baseline for the paint's current font metrics. With
     * top −30 and bottom 10, half is 20 and the baseline is centerY + 10, so the glyph box spans
     * centerY ± 20; the text size must be set before calling.
     */
    public final float getTextBaseline(float centerY)
    {
        Paint.FontMetrics metrics = this.textPaint.getFontMetrics();
        float half = (metrics.bottom - metrics.top) / 2.0F;
        return centerY - half - metrics.top;
    }

    /**
     * Converts dp to pixels with the system display metrics (unit 1 is COMPLEX_UNIT_DIP) and
     * truncates the result; 7dp at density 2.75 gives 19.25, returned as 19.
     */
    public final int dpToPx(int dp)
    {
        return (int) TypedValue.applyDimension(1, dp, Resources.getSystem().getDisplayMetrics());
    }
}
