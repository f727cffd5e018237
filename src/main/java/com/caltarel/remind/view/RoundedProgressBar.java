/*
 * Draws a horizontal pill-shaped bar split at progress / maxProgress: the part left of the split
 * uses trackPaint, and the rest uses the white progressPaint. setProgress redraws at once, while
 * setMaxProgress takes effect at the next draw.
 */
package com.caltarel.remind.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundedProgressBar extends View {

    public Paint progressPaint;
    public Paint trackPaint;
    public float progress = 0;
    public float maxProgress = 100; // 默认最大进度为100
    public RectF rect;

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        progressPaint = new Paint();
        progressPaint.setColor(Color.WHITE);
        progressPaint.setAntiAlias(true);

        trackPaint = new Paint();
        trackPaint.setColor(getResources().getColor(2131034771));
        trackPaint.setAntiAlias(true);

        rect = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A corner radius of half the padded height gives round ends. Example: width 200 with
        // progress 25 of 100 puts the split 50 px after the left padding; the fraction is not
        // clamped, so values outside 0..maxProgress move the split past the ends.
        int radius = height / 2;

        rect.set(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + (progress / maxProgress) * width, getPaddingTop() + height);

        canvas.drawRoundRect(rect, radius, radius, trackPaint);

        rect.set(getPaddingLeft() + (progress / maxProgress) * width, getPaddingTop(),
                getPaddingLeft() + width, getPaddingTop() + height);

        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate(); // 更新画面
    }

    public void setMaxProgress(float maxProgress) {
        // There is no invalidate here, so the bar keeps its old split until something else
        // triggers a redraw.
        this.maxProgress = maxProgress;
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public ObjectAnimator animator;
    public OnAnimationEndListener animationEndListener;

    public void setOnAnimationEndListener(OnAnimationEndListener listener) {
        animationEndListener = listener;
    }

}
