// Stand-in for ShadowLayout (com.lihang; the library is not served by any registry).
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that draws a plain rounded card under its children, with a soft edge for the shadow
 * (left or right edge hidden on request); the card is darker while selected or pressed.
 */
public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final int shadow;
    private boolean shadowHiddenLeft;
    private boolean shadowHiddenRight;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 8 * density;
        shadow = (int) (3 * density);
        shadowPaint.setColor(0x22000000);
        setWillNotDraw(false);
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            setPadding(shadow, shadow, shadow, shadow);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius + shadow, radius + shadow, shadowPaint);
        rect.set(shadowHiddenLeft ? 0 : shadow, shadow, getWidth() - (shadowHiddenRight ? 0 : shadow), getHeight() - shadow);
        cardPaint.setColor(isSelected() || isPressed() ? Color.rgb(0xE0, 0xE4, 0xF5) : Color.WHITE);
        canvas.drawRoundRect(rect, radius, radius, cardPaint);
        super.onDraw(canvas);
    }

    public void setShadowHiddenLeft(boolean hidden) {
        shadowHiddenLeft = hidden;
        invalidate();
    }

    public void setShadowHiddenRight(boolean hidden) {
        shadowHiddenRight = hidden;
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }
}
