/*
 * Draws seven weekday labels, each centred in an equal-width column inside the padding. A styled
 * start-mode attribute can rotate the labels by one day.
 */
package com.caltarel.remind.view.com.necer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.caltarel.remind.R;

public class WeekBar extends AppCompatTextView {

    /**
     * Seven entries, one for each column. The column width and the wrap-around in onDraw both
     * depend on this length.
     */
    public String[] weekNames = {"日", "一", "二", "三", "四", "五", "六"};
    public int startMode;
    public TextPaint textPaint;

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.nCalendarAttrIds);
        // Reads the attribute at index 23 of the nCalendarAttrIds styleable and defaults to 300
        // when it is unset.
        startMode = typedArray.getInt(23, 300);
        typedArray.recycle();
        textPaint = getPaint();
        // With centre alignment, the x passed to drawText is the middle of the text, so the
        // column's centerX positions each label.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int width = getMeasuredWidth() - paddingRight - paddingLeft;
        int height = getMeasuredHeight() - paddingTop - paddingBottom;

        for (int i = 0; i < weekNames.length; i++) {
            // Integer division spreads leftover pixels across the columns. For a width of 700,
            // column 2 spans 200 to 300 plus paddingLeft.
            Rect rect = new Rect(i * width / weekNames.length + paddingLeft, paddingTop, (i + 1) * width / weekNames.length + paddingLeft, paddingTop + height);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // The font top is negative, so the baseline sits below the rect's centre. With a top
            // of -30 and a bottom of 8, it is centerY + 15 - 4 = centerY + 11, cut to an int.
            float baseline = (int) (rect.centerY() - fontMetrics.top / 2 - fontMetrics.bottom / 2);
            
            String weekText;
            // start mode 301 shifts the labels by one day, wrapping back to the first name
            if (this.startMode == 301) {
                // Example: at i = 6, i + 1 is 7, which is past the last index 6, so the label
                // wraps to index 0.
                weekText = weekNames[i + 1 > weekNames.length - 1 ? 0 : i + 1];
            } else {
                weekText = weekNames[i];
            }
            
            canvas.drawText(weekText, rect.centerX(), baseline, textPaint);
        }
    }
}
