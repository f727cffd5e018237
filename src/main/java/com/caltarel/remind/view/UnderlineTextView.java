/*
 * Underlines each laid-out line of text from that line's left edge to its right edge, using a
 * LineBackgroundSpan over the whole text. The constructor wraps the text from attributes, and
 * setUnderLineText replaces it.
 */
package com.caltarel.remind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.LineBackgroundSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UnderlineTextView extends AppCompatTextView {

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SpannableString content = new SpannableString(getText());
        content.setSpan(new UnderlineSpan(), 0, getText().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setText(content);
    }

    public final class UnderlineSpan implements LineBackgroundSpan {

        public Paint linePaint;

        public UnderlineSpan() {
            linePaint = new Paint();
            linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            // Thickness and color are taken from the view when the span is built, so they do not
            // follow later changes until new text creates a new span.
            linePaint.setStrokeWidth(getTextSize() / 16);
            linePaint.setColor(getCurrentTextColor());
        }

        @Override
        public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                                   CharSequence text, int start, int end, int lineNum) {
            final Layout layout = UnderlineTextView.this.getLayout();
            if (layout != null) {
                final float left_x = layout.getLineLeft(lineNum);
                final float right_x = layout.getLineRight(lineNum);
                // Without a layout nothing is drawn; otherwise the line sits above the line's
                // bottom by linePaint's descent, rounded up.
                final float startY = (float) (bottom - Math.ceil(linePaint.getFontMetrics().descent));
                canvas.drawLine(left_x, startY, right_x, startY, linePaint);
            }
        }
    }

    public void setUnderLineText(String userName) {
        SpannableString content = new SpannableString(userName);
        content.setSpan(new UnderlineSpan(), 0, userName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        setText(content);
    }

}
