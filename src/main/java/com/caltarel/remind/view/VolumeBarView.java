/*
 * Draws a meter of ten bars that get taller from left to right. setVolumeLevel clamps the level to
 * 0..1 and asks for a redraw. onDraw then paints the first round(level × 10) bars in the accent
 * colour and the rest in grey.
 */
package com.caltarel.remind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Volume bars: of its ten bars, as many are lit as the level (0 to 1) reaches.
 */
public class VolumeBarView extends View {
    public float volumeLevel;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VolumeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVolumeLevel(float volumeLevel) {
        this.volumeLevel = Math.max(0f, Math.min(1f, volumeLevel));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bars = 10;
        float step = getWidth() / (float) bars;
        // Rounds to the nearest bar. A level of 0.34 gives round(3.4) = 3 lit bars, and 0.36 gives
        // round(3.6) = 4.
        int lit = Math.round(volumeLevel * bars);
        for (int i = 0; i < bars; i++) {
            paint.setColor(i < lit ? Color.parseColor("#7E96E9") : Color.parseColor("#E0E0E0"));
            float height = getHeight() * (i + 1) / (float) bars;
            // Each bar fills the middle half of its slot, because a quarter of the step is trimmed
            // from each side. Bar i is (i + 1) / 10 of the view's height and stands on the bottom
            // edge. In a 100 px tall view, bar 0 is 10 px tall and bar 9 is 100 px.
            canvas.drawRect(i * step + step / 4, getHeight() - height, (i + 1) * step - step / 4, getHeight(), paint);
        }
    }
}
