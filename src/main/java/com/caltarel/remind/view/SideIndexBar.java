/*
 * Draws a vertical column of index letters and turns a touch's y position into a row index.
 * letters drives drawing and row height, while letterString drives touch mapping and the letter
 * handed to the listener, so the two must stay the same length. On a change of row it notifies the
 * listener, moves and fills the optional bubble (bubbleView and bubbleText are set from outside
 * and used together), and shows selectedBackground. Leaving the content area or lifting the finger
 * clears the selection.
 */
package com.caltarel.remind.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltarel.remind.R;

import app.view.finder.ViewFinder;

/**
 * 侧边字母索引栏
 */
public class SideIndexBar extends View {

    public OnLetterChangedListener letterChangedListener;
    /**
     * Each bar keeps its own letters. Keep their count equal to letterString's length, which the
     * touch code indexes.
     */
    public String[] letters = {"♡", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    public LinearLayout bubbleView;
    public TextView bubbleText;

    public int normalColor = 0xff666666;
    public int selectedColor = 0xff666666;
    public Paint textPaint;
    public Paint circlePaint;

    public float textSize = 10;
    public float letterHeight;

    /**
     * A negative value means not yet known: the first selection derives it from the parent's
     * height and caches it here.
     */
    public float bubbleOffset = -1;
    public int selectedIndex = -1;
    public int contentWidth;
    public int contentHeight;
    public Drawable defaultBackground;
    public Drawable selectedBackground;
    public String letterString = "♡ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    public boolean showBubble;
    public boolean boldText;

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read only when both arguments are present; otherwise the field defaults
        // above stay.
        if (context != null && attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.sideIndexBarAttrIds, 0, 0);
            bubbleOffset = typedArray.getDimension(4, bubbleOffset);
            textSize = typedArray.getDimension(3, textSize);
            normalColor = typedArray.getColor(2, normalColor);
            selectedColor = typedArray.getColor(6, selectedColor);
            selectedBackground = typedArray.getDrawable(5);
            boldText = typedArray.getBoolean(0, boldText);
            showBubble = typedArray.getBoolean(1, showBubble);
            typedArray.recycle();
        }

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTypeface(boldText ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        setClickable(true);
        // 背景色透明
        setBackgroundColor(Color.TRANSPARENT);
        // Captures the transparent background just set, which is restored whenever the selection
        // clears.
        defaultBackground = getBackground();

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {

        final float y = event.getY();
        int oldSelectedIndex = selectedIndex;
        if (y < getPaddingTop() || y > getPaddingTop() + contentHeight) {
            selectedIndex = -1;
            if (bubbleView != null) {
                bubbleView.setVisibility(View.INVISIBLE);
            }
            setBackground(defaultBackground);
        } else {
            // Example: contentHeight 560, top padding 0, 28 letters and y = 100 give 100 / 560 ×
            // 28 = 5, the sixth row.
            selectedIndex = (int) (((y - getPaddingTop()) / (contentHeight)) * letterString.length());
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            selectedIndex = -1;
            if (bubbleView != null) {
                bubbleView.setVisibility(View.INVISIBLE);
            }
            setBackground(defaultBackground);
        }

        // A touch exactly on the bottom edge maps to letterString.length(); with equal lengths,
        // one step back lands on the last row.
        if (selectedIndex + 1 > letters.length) selectedIndex -= 1;

        // Fires only when the row changes to a real one, so sliding within a row does not repeat
        // the callback, and because UP resets to -1 the next touch on the same row fires again.
        if (oldSelectedIndex != selectedIndex && selectedIndex != -1) {
            if (letterChangedListener != null) {
                letterChangedListener.onLetterChanged(letterString.substring(selectedIndex, selectedIndex + 1));
            }
            if (bubbleView != null) {
                if (bubbleOffset < 0) {
                    ViewGroup parent = (ViewGroup) bubbleView.getParent();
                    // Example: a 1000 px parent, a 600 px bar and dpToPx(30) of 90 give (1000 −
                    // 600 − 90) / 2 = 155, floored at 0.
                    int measuredHeight = (parent.getMeasuredHeight() - getMeasuredHeight() - ViewFinder.dpToPx(30)) / 2;
                    if (measuredHeight < 0) {
                        measuredHeight = 0;
                    }
                    bubbleOffset = measuredHeight;
                }
                float letterHeight = this.letterHeight * selectedIndex;
                // 计算气泡展示的点
                float offset = letterHeight - bubbleOffset / 3f;
                // The bubble follows the row top, raised by a third of the offset and lowered by a
                // fixed dpToPx(50); row height 20, row 5 and offset 155 give 100 − 51.7 before the
                // fixed part.
                bubbleView.setY(offset + ViewFinder.dpToPx(50));
                bubbleText.setText(letterString.substring(selectedIndex, selectedIndex + 1));
                bubbleView.setVisibility(View.VISIBLE);
            }
            setBackground(selectedBackground);
        }
        invalidate();
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < letters.length; i++) {

            String text = letters[i];
            // Centres each glyph in contentWidth and puts the baseline half a row plus half the
            // glyph height below the row top, so the glyph sits mid-row.
            int xPos = (int) (contentWidth / 2f - textPaint.measureText(text) / 2f);
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            int yPos = (int) (getPaddingTop() + i * letterHeight + (letterHeight / 2f + bounds.height() / 2f));
            textPaint.setColor(i == selectedIndex ? selectedColor : normalColor);
            // Every row draws a 20 px circle behind its glyph, filled only for the selected row
            // and transparent otherwise; it comes before the text so the glyph stays on top.
            circlePaint.setColor(i == selectedIndex ? Color.parseColor("#7E96E9") : Color.parseColor("#00000000"));
            int h = bounds.height();
            if (text.equals("♡")) {
                // 矫正爱心的中心
                canvas.drawCircle(xPos + bounds.width() / 2f, yPos - h / 3f, 20, circlePaint);
            } else {
                canvas.drawCircle(xPos + bounds.width() / 2f, yPos - h / 2f, 20, circlePaint);
            }
            canvas.drawText(text, xPos, yPos, textPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        contentHeight = h - getPaddingTop() - getPaddingBottom();
        // Width is the full measured width with no padding removed, unlike the height.
        contentWidth = getMeasuredWidth();
        // Row height divides the padded contentHeight, the same height that touch mapping uses.
        letterHeight = 1.0f * contentHeight / letters.length;
    }

    public void setLetters(String letters) {
        // Takes comma-separated items: "A,B,C" gives letters {A, B, C} and letterString "ABC", so
        // each item must be one character for the two lengths to match.
        this.letters = letters.split(",");
        this.letterString = letters.replace(",", "");
        invalidate();
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.letterChangedListener = listener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

}
