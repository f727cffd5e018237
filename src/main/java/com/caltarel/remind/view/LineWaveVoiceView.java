/*
 * Draws BAR_COUNT vertical bars, each as tall as its entry in levels, centred on the middle line.
 * startAnimation starts one worker thread that feeds levels. stopRecord clears the running flag,
 * refills every bar with baseLevel and redraws. The UI thread and the worker both touch levels, so
 * each use of it happens while holding the view's own lock.
 */
package com.caltarel.remind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

import app.view.helper.VoiceWaveRunnable;

/**
 * Recording waveform: a row of bars mirrored about the middle line, newest level first. While
 * running, a VoiceWaveRunnable feeds levels from the recorder.
 */
public class LineWaveVoiceView extends View {
    public static final int BAR_COUNT = 20;
    /**
     * volatile, so a change made on one thread is seen on the other without taking a lock.
     */
    public volatile boolean running;
    public int baseLevel = 2;
    public int maxLevel = 10;
    public LinkedList<Integer> levels = new LinkedList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#7E96E9"));
        paint.setStrokeCap(Paint.Cap.ROUND);
        resetLevels();
    }

    public void resetLevels() {
        // Same lock as onDraw, so a frame never sees the list half cleared.
        synchronized (this) {
            levels.clear();
            for (int i = 0; i < BAR_COUNT; i++) {
                levels.add(baseLevel);
            }
        }
    }

    public void startAnimation() {
        // Guards against a second feeding thread while one is running.
        if (running) {
            return;
        }
        running = true;
        new Thread(new VoiceWaveRunnable(this)).start();
    }

    public void stopRecord() {
        running = false;
        resetLevels();
        // postInvalidate, unlike invalidate, may be called from any thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 400 and height 100 give step 20 and unit 5. The first bar sits at x 10,
        // and level 2 spans y 40 to 60. The stroke is 10 wide.
        float step = getWidth() / (float) BAR_COUNT;
        float unit = getHeight() / 2f / maxLevel;
        float middle = getHeight() / 2f;
        paint.setStrokeWidth(step / 2);
        synchronized (this) {
            int i = 0;
            for (Integer level : levels) {
                float x = step * (i++ + 0.5f);
                canvas.drawLine(x, middle - level * unit, x, middle + level * unit, paint);
            }
        }
    }
}
