/*
 * Drawable that paints a circle with paint at the centre of its bounds and, when text is set,
 * white text centred over it at a size equal to the radius. Its intrinsic size is the diameter;
 * alpha goes to both paints and the colour filter only to the circle's paint, each followed by a
 * redraw request.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A filled circle of the given radius with text in its middle.
 */
public final class CircleDrawable extends Drawable {
    public final float radius;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String text;

    public CircleDrawable(float radius) {
        this.radius = radius;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(radius);
    }

    @Override
    public void draw(Canvas canvas) {
        float cx = getBounds().exactCenterX();
        float cy = getBounds().exactCenterY();
        canvas.drawCircle(cx, cy, radius, paint);
        if (text != null) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically: with ascent
            // -20 and descent 5 the baseline sits at cy + 7.5.
            canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // The diameter is truncated to int, so a radius of 10.6 gives 21.
        return (int) (radius * 2);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (radius * 2);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
