/*
 * Base class for drawables that paint with one shared Paint. The constructor sets up an
 * anti-aliased grey fill, and the colour, alpha and colour-filter setters all write to that Paint,
 * which subclasses use in draw(). Opacity is always reported as translucent.
 */
package app.spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class PaintDrawable extends Drawable {
    public Paint paint = new Paint();

    public PaintDrawable() {
        paint.setStyle(Paint.Style.FILL);//填充样式为FILL
        paint.setAntiAlias(true);//抗锯齿
        paint.setColor(0xffaaaaaa);
    }

    public final void setPaintColor(int color) {
        paint.setColor(color);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
