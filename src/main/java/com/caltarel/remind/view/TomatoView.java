/*
 * Draws a tomato outline filled with a translucent back color and, clipped to it, a front-colored
 * wave whose height follows setCenterY. Each frame is built in a fresh offscreen bitmap, then
 * drawn onto the view's canvas. The animator repeatedly counts from 0 to waveWidth over 3 s at a
 * linear pace and passes updates to a listener given this view, and onDraw reads waveOffset as the
 * wave's horizontal shift. The animator is built but not started here.
 */
package com.caltarel.remind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.view.helper.TomatoAnimatorListener;

public class TomatoView extends View {
    public float viewWidth;
    public float viewHeight;

    public Paint backWavePaint = new Paint();
    public Paint frontWavePaint = new Paint();
    public Paint clearPaint = new Paint();
    public PaintFlagsDrawFilter drawFilter;

    public Path tomatoPath = new Path();
    public Path wavePath = new Path();

    public Bitmap buffer;
    public Canvas bufferCanvas;

    /**
     * This is one full wavelength in px, and the animator counts over the same range.
     */
    public int waveWidth = 1000;//波长
    public int waveCount;//波的数量
    /**
     * This is the y of the wave's midline in px, measured down from the top.
     */
    public int waterLevel;//水位
    /**
     * This is the last fraction given to setCenterY, kept so onLayout can reapply it to a new
     * height.
     */
    private float level;
    public int waveOffset;//波移动的距离

    public ValueAnimator animator;

    public TomatoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //前波填充颜色
        frontWavePaint.setColor(Color.parseColor("#E36A48"));
        frontWavePaint.setStyle(Paint.Style.FILL);

        //后波填充颜色
        backWavePaint.setColor(Color.parseColor("#33ADCA46"));
        backWavePaint.setStyle(Paint.Style.FILL);

        //抗锯齿
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        animator = ValueAnimator.ofInt(0, waveWidth);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new TomatoAnimatorListener(this));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int s = waveOffset;
        // Bitmap.createBitmap needs both sizes to be positive, so drawing relies on onLayout
        // having set a nonzero size.
        buffer = Bitmap.createBitmap((int) viewWidth, (int) viewHeight, Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(buffer);

        //缓冲画布背景色
        bufferCanvas.drawColor(Color.TRANSPARENT);

        //清除画布
        bufferCanvas.drawPaint(clearPaint);

        //绘制番茄Path
        tomatoPath.reset();
        // Four cubic curves run from the right middle round the bottom to the left middle, then
        // over the top; control points at −0.055 h above the top edge bulge two upper lobes around
        // a dip at 0.12 h.
        tomatoPath.moveTo(viewWidth, viewHeight / 2);
        tomatoPath.cubicTo(viewWidth, viewHeight * 0.8f, viewWidth * 0.78f, viewHeight, viewWidth / 2, viewHeight);
        tomatoPath.cubicTo(viewWidth * 0.22f, viewHeight, 0, viewHeight * 0.78f, 0, viewHeight / 2);
        tomatoPath.cubicTo(0, viewHeight * 0.13f, viewWidth * 0.22f, viewHeight * (-0.055f), viewWidth / 2, viewHeight * 0.12f);
        tomatoPath.cubicTo(viewWidth * 0.78f, viewHeight * (-0.055f), viewWidth, viewHeight * 0.116f, viewWidth, viewHeight / 2);
        tomatoPath.close();
        bufferCanvas.drawPath(tomatoPath, backWavePaint);

        //绘制波浪
        wavePath.reset();
        // Each loop adds one wavelength from −waveWidth + s: a dip 60 px below the level, then a
        // crest 60 px above. With waveWidth 1000 and s 0, the first pass uses control (−750, L+60)
        // to reach (−500, L), then control (−250, L−60) to reach (0, L).
        wavePath.moveTo(-waveWidth + s, waterLevel);
        for (int i = 0; i < waveCount; i++) {
            wavePath.quadTo(-waveWidth * 3 / 4 + i * waveWidth + s, waterLevel + 60, -waveWidth / 2 + i * waveWidth + s, waterLevel);
            wavePath.quadTo(-waveWidth / 4 + i * waveWidth + s, waterLevel - 60, i * waveWidth + s, waterLevel);
        }
        // Closing along the bottom edge turns the wave line into a filled body of water.
        wavePath.lineTo(viewWidth, viewHeight);
        wavePath.lineTo(0, viewHeight);
        wavePath.close();
        // Clipping to the tomato before drawing the wave keeps the water inside the outline.
        bufferCanvas.clipPath(tomatoPath, Region.Op.INTERSECT);
        bufferCanvas.drawPath(wavePath, frontWavePaint);

        canvas.setDrawFilter(drawFilter);
        //将缓冲画布绘制到主画布上
        canvas.drawBitmap(buffer, 0, 0, null);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Example: width 600 gives round(0.6 + 1.5) = 2 waves, covering -1000 + offset to 1000 +
        // offset. Every layout recomputes the water from the last level set.
        waveCount = (int) Math.round(viewWidth / waveWidth + 1.5);
        setCenterY(level);
    }

    /**
     * 设置水面高度
     * @param centerY 水面高度比例，1为满，0为空
     */
    public void setCenterY(float centerY) {
        level = centerY;
        //水位到顶
        if (centerY == 1) {
            waterLevel = 0;
        } else if (centerY == 0) {//水位到底
            waterLevel = (int) viewHeight;
        } else {
            //减去波峰高度60
            waterLevel = (int) ((1 - centerY) * viewHeight - 60);
        }
        //重绘画面
        postInvalidate();
    }

}
