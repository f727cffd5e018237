/*
 * Clips a LinearLayout and its children to a rounded rectangle with per-corner radii from layout
 * attributes, with an optional border drawn just inside the edge. onSizeChanged stores the size in
 * bounds, and updateClipPath turns that size, the padding and cornerRadii into clipPath. draw
 * clips the whole view to the path when clipEnabled, while dispatchDraw masks the children and
 * paints the border in an offscreen layer. With a behavior attached, touches also toggle its
 * nested-scroll flag.
 */
package com.caltarel.remind.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.caltarel.remind.R;

/**
 * 自定义的圆角LinearLayout
 */
public class RoundLinearLayout extends LinearLayout {

    /**
     * 背景显示的范围
     */
    public RectF bounds;

    /**
     * 裁剪区域的路径
     */
    public Path clipPath;

    /**
     * 裁剪用的区域
     */
    public Region clipRegion;

    /**
     * 画笔
     */
    public Paint paint;

    /**
     * 默认的圆角，单位px
     */
    public int defaultRadius;

    /**
     * 左上角的圆角，单位px
     */
    public int topLeftRadius;

    /**
     * 右上角的圆角，单位px
     */
    public int topRightRadius;

    /**
     * 左下角的圆角，单位px
     */
    public int bottomLeftRadius;

    /**
     * 右下角的圆角，单位px
     */
    public int bottomRightRadius;

    /**
     * 是否裁剪，默认开启
     */
    public boolean clipEnabled;

    /**
     * 边框颜色
     */
    public int strokeColor;

    /**
     * 边框宽度
     */
    public int strokeWidth;

    /**
     * 圆角半径
     */
    public float[] cornerRadii = new float[8];

    /**
     * 底部弹框
     */
    public ViewBottomSheetBehavior bottomSheetBehavior;

    /**
     * 构造函数
     *
     * @param context context
     * @param attrs   attrs
     */
    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Attributes are read by position in the styleable array: 0 clip flag, 1 default radius, 2
        // to 5 the corners, and 6 and 7 the border color and width.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.roundLinearLayoutAttrIds);
        strokeColor = typedArray.getColor(6, Color.WHITE);
        strokeWidth = typedArray.getDimensionPixelSize(7, 0);
        clipEnabled = typedArray.getBoolean(0, true);
        // defaultRadius is still zero here, so this reads index 1 with a 4 px fallback, and any
        // corner left unset then uses that value.
        if (defaultRadius == 0) {
            defaultRadius = typedArray.getDimensionPixelSize(1, 4);
        }
        topLeftRadius = typedArray.getDimensionPixelSize(4, defaultRadius);
        topRightRadius = typedArray.getDimensionPixelSize(5, defaultRadius);
        bottomLeftRadius = typedArray.getDimensionPixelSize(2, defaultRadius);
        bottomRightRadius = typedArray.getDimensionPixelSize(3, defaultRadius);
        typedArray.recycle();

        // 获取圆角矩形
        cornerRadii[0] = cornerRadii[1] = topLeftRadius;
        // Path.addRoundRect reads these as x/y pairs clockwise from top-left, so slots 4–5 take
        // bottom-right and 6–7 take bottom-left, not the attribute order.
        cornerRadii[2] = cornerRadii[3] = topRightRadius;
        cornerRadii[4] = cornerRadii[5] = bottomRightRadius;
        cornerRadii[6] = cornerRadii[7] = bottomLeftRadius;

        bounds = new RectF();

        clipPath = new Path();
        clipRegion = new Region();

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        // 开启新的图层
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * 更新裁剪的路径
     */
    public final void updateClipPath(View view) {

        // The path is inset by the given view's padding: bounds of 200×100 with 10 px padding on
        // every side give a rounded rect from (10,10) to (190,90).
        int w = (int) bounds.width();
        int h = (int) bounds.height();

        RectF rectF = new RectF();
        rectF.left = view.getPaddingLeft();
        rectF.top = view.getPaddingTop();
        rectF.right = w - view.getPaddingRight();
        rectF.bottom = h - view.getPaddingBottom();

        clipPath.reset();
        clipPath.addRoundRect(rectF, cornerRadii, Path.Direction.CW);

        // clipRegion becomes the area of clipPath limited to the padded rectangle.
        Region region = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        clipRegion.setPath(clipPath, region);
    }

    /**
     * 把四个角设置为直角
     *
     * @param isSquare 是否变成直角
     */
    public final void setSquareCorners(boolean isSquare) {

        // Only cornerRadii changes and the four stored radius fields are kept, so passing false
        // restores the attribute radii.
        if (isSquare) {
            cornerRadii[0] = 0;
            cornerRadii[1] = 0;
            cornerRadii[2] = 0;
            cornerRadii[3] = 0;
            cornerRadii[4] = 0;
            cornerRadii[5] = 0;
            cornerRadii[6] = 0;
            cornerRadii[7] = 0;
        } else {
            // 获取圆角矩形
            cornerRadii[0] = cornerRadii[1] = topLeftRadius;
            cornerRadii[2] = cornerRadii[3] = topRightRadius;
            cornerRadii[4] = cornerRadii[5] = bottomRightRadius;
            cornerRadii[6] = cornerRadii[7] = bottomLeftRadius;
        }
        updateClipPath(this);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {

        // 开启新的图层
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        // Children are drawn into the layer opened above, so the PorterDuff steps below act on
        // these pixels against a transparent layer.
        super.dispatchDraw(canvas);

        if (strokeWidth > 0) {
            // 清除之前绘制的内容
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            // The stroke is centred on the path, so a width of 2 × strokeWidth reaches strokeWidth
            // on each side; DST_OUT first erases that band, then SRC_OVER paints it in
            // strokeColor. Example: strokeWidth 3 paints a 6 px band, and the DST_IN mask below
            // cuts away the outer 3 px, leaving a 3 px border.
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);

            // 绘制边框
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);
        }

        // 设置Xfermode，绘制重叠部分，获取可见区域,相当于是蒙版
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        // DST_IN with a filled path keeps layer pixels only inside clipPath; this runs whatever
        // clipEnabled is, so children are always masked.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(clipPath, paint);

        // 合并图层
        canvas.restore();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // A DOWN more than 100 px below the view's top clears preventNestedScrolling and returns
        // true before super, so children never get that DOWN; an UP sets the flag again.
        if (bottomSheetBehavior != null) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                int y = (int) ev.getY();
                if (100 < y) {
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.preventNestedScrolling = false;
                    }
                    return true;
                }
            } else if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.preventNestedScrolling = true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void draw(Canvas canvas) {

        // The path is rebuilt on every draw, so padding changes are picked up; clipEnabled governs
        // only this outer clip, which also covers the background.
        updateClipPath(this);
        if (clipEnabled) {
            canvas.save();
            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // bounds must be set before updateClipPath, which reads its size.
        bounds.set(0, 0, w, h);
        updateClipPath(this);
    }

    /**
     * dp转px
     */
    public final int dpToPx(Context context, float dpValue) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds a positive result to nearest: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * displayMetrics.density + 0.5f);
    }

    /**
     * 设置底部弹框
     */
    public void setBehavior(ViewBottomSheetBehavior behavior) {
        // A non-null behavior turns on the touch handling in dispatchTouchEvent, and null turns it
        // off.
        this.bottomSheetBehavior = behavior;
    }

}
