/*
 * Keeps an EditText underneath to hold up to CODE_LENGTH digits, but hides its text, cursor and
 * background, and draws its own boxes and digits in onDraw. onMeasure asks for 48 dp per box. A
 * text watcher calls the listener with the whole code each time the length reaches CODE_LENGTH.
 * clearCode empties the text, and the boxes are drawn empty again on the next draw.
 */
package com.caltarel.remind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * SMS code input: one box per digit, the typed digits drawn in them. The listener hears the code
 * once every box is filled. compactMode draws smaller gaps between the boxes.
 */
public class VerCodeInputView extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;
    public boolean compactMode;
    public VerCodeListener listener;
    public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opens the number keyboard.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Typed or pasted text is cut to 6 characters, so the length can reach CODE_LENGTH but
        // never go past it.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        // The real text is transparent, which leaves only the digits drawn in onDraw visible.
        setTextColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        boxPaint.setColor(Color.parseColor("#7E96E9"));
        digitPaint.setTextAlign(Paint.Align.CENTER);
        digitPaint.setColor(Color.parseColor("#333333"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the length becomes 6. Deleting a digit and typing it again fires
                // once more. With no listener set, the full code is simply ignored.
                if (s.length() == CODE_LENGTH && listener != null) {
                    listener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnCompleteListener(VerCodeListener listener) {
        this.listener = listener;
    }

    public void clearCode() {
        // Length 0 never reaches the callback's condition, so clearing does not notify the
        // listener.
        setText("");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float density = getResources().getDisplayMetrics().density;
        // Asks for 6 × 48 dp = 288 dp wide and 48 dp tall. resolveSize shrinks this if the
        // parent's measure spec is smaller.
        int width = resolveSize((int) (CODE_LENGTH * 48 * density), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) (48 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example at density 2, width 600, height 100: normal gap 24 gives (600 − 120) / 6 = 80
        // per box. Compact gap 8 gives (600 − 40) / 6 ≈ 93.3 per box.
        float gap = (compactMode ? 4 : 12) * getResources().getDisplayMetrics().density;
        // Taking the smaller of the two keeps each box square and inside the view's height.
        float size = Math.min(getHeight(), (getWidth() - gap * (CODE_LENGTH - 1)) / CODE_LENGTH);
        digitPaint.setTextSize(size / 2);
        CharSequence code = getText() == null ? "" : getText();
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = i * (size + gap);
            RectF box = new RectF(left, 0, left + size, size);
            canvas.drawRoundRect(box, size / 8, size / 8, boxPaint);
            if (i < code.length()) {
                // The drawText y is the text baseline, so moving it down by size/6 puts the digit
                // close to the box's centre.
                canvas.drawText(String.valueOf(code.charAt(i)), box.centerX(), box.centerY() + size / 6, digitPaint);
            }
        }
    }

    /**
     * The only method has an empty default body, so an implementer overrides just what it needs.
     */
    public interface VerCodeListener {
        /** Told the whole code once the last digit is typed. */
        default void onComplete(String code) {
        }
    }
}
