/*
 * A wheel of text rows that scrolls through FlingScrollHelper's offsetY. Row i sits on the view's
 * middle when offsetY = -i × itemHeight. setAdapter sets the scroll bounds and clamps the current
 * row into range. updatePosition turns a scroll position into the nearest row, can snap the offset
 * onto it, and notifies the listener. onDraw paints two separator lines around the middle row,
 * then each nearby row, fading the rows as they move away from the middle.
 */
package com.caltarel.remind.view.dialog.com.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import widget.scroll.FlingScrollHelper;
import widget.scroll.PickerItem;
import wheel.WheelAdapter;

/**
 * A wheel of text rows: five rows show, the middle one is picked. Scrolling ends on a whole row,
 * and the listener is told the picked row.
 */
public class TextWheelPicker extends FlingScrollHelper<PickerItem> {
    public static final int VISIBLE_ROWS = 5;
    public WheelAdapter<?> adapter;
    public int currentItem;
    public int lineColor = Color.parseColor("#E0E0E0");
    public int textColor = Color.parseColor("#333333");
    public int itemHeight;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint();

    public TextWheelPicker(Context context) {
        super(context);
        init();
    }

    public TextWheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Row height is 40 dp in pixels. The scroll bounds, every row offset and the measured
        // height are all multiples of it.
        itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        maxPos = 0;
        // The scroll range runs from 0 (first row centred) down to -(count - 1) × itemHeight (last
        // row centred). An empty adapter gives a range of zero.
        minPos = -Math.max(0, adapter.getCount() - 1) * itemHeight;
        // Keeps the current row if it still exists, otherwise moves to the last row. With an empty
        // adapter it moves to row 0.
        setCurrentItem(Math.min(currentItem, Math.max(0, adapter.getCount() - 1)));
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        // Jumps straight to the row without animation. The index is not range-checked here.
        offsetY = -item * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public String getPickedData() {
        // Returns null when there is no adapter or it has no items.
        return adapter == null || adapter.getCount() == 0 ? null : String.valueOf(adapter.getItem(currentItem));
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        invalidate();
    }

    @Override
    public void updatePosition(float position, boolean immediate) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        // Picks the nearest row and clamps it to the list. With itemHeight 100, position -260
        // gives round(2.6) = row 3. A position beyond either end is held at the first or last row.
        int item = Math.max(0, Math.min(count - 1, Math.round(-position / itemHeight)));
        if (immediate) {
            // An immediate update also moves the offset exactly onto the row, so the wheel comes
            // to rest on a whole row.
            offsetY = -item * itemHeight;
        }
        boolean changed = item != currentItem;
        currentItem = item;
        invalidate();
        // The listener hears of every change of row, and of every immediate update even when the
        // row is unchanged.
        if ((changed || immediate) && listener != null) {
            listener.onUpdate(this, item, new PickerItem(String.valueOf(adapter.getItem(item))), true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 80 dp of width and five rows of height, each resolved against the parent's
        // constraints.
        int width = resolveSize((int) (80 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        linePaint.setColor(lineColor);
        canvas.drawLine(0, middle - itemHeight / 2f, getWidth(), middle - itemHeight / 2f, linePaint);
        canvas.drawLine(0, middle + itemHeight / 2f, getWidth(), middle + itemHeight / 2f, linePaint);
        if (adapter == null) {
            return;
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Vertical shift from a row's centre to the text baseline that centres the glyphs on that
        // row.
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Centre of row i. With offsetY = -2 × itemHeight, row 2 lands on the middle and row 0
            // sits two rows above it.
            float y = middle + i * itemHeight + offsetY;
            // Skips rows lying more than one row height outside the view.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // Distance from the middle as a fraction of 2.5 rows, capped at 1. Alpha falls from
            // 255 at the middle to (int) 76.5 = 76 at 2.5 rows or more.
            float distance = Math.min(1f, Math.abs(y - middle) / (itemHeight * (VISIBLE_ROWS / 2f)));
            textPaint.setColor(textColor);
            textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(String.valueOf(adapter.getItem(i)), getWidth() / 2f, y + baseline, textPaint);
        }
    }
}
