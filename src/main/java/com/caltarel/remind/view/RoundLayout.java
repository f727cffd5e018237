/*
 * Relative layout that draws its content inside a rounded rectangle with per-corner radii and an
 * optional border. The constructor reads the radii, stroke colour and width, and a clip switch
 * from styled attributes. onSizeChanged stores the size in bounds, and updateClipPath turns bounds
 * minus padding into clipPath and clipRegion. draw clips the whole view to that path when
 * clipEnabled is set. dispatchDraw renders the children into a saved layer, optionally draws a
 * border along the path, then keeps only the pixels inside it.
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
import android.view.View;
import android.widget.RelativeLayout;

import com.caltarel.remind.R;

public class RoundLayout extends RelativeLayout {
    // 默认圆角半径（像素）
    public  int defaultRadius;
    // 四个角的圆角半径数组
    // 数组格式：[topLeft_x, topLeft_y, topRight_x, topRight_y,
    //            bottomRight_x, bottomRight_y, bottomLeft_x, bottomLeft_y]
    public float[] cornerRadii = new float[8];

    public int strokeColor;
    public int strokeWidth;
    public RectF bounds;

    public Path clipPath;

    public Paint paint;
    public Region clipRegion;

    public boolean clipEnabled;
    public RoundLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.roundLayoutAttrIds);

        int topLeftRadius;
        int topRightRadius;
        int bottomRightRadius;
        int bottomLeftRadius;

        // A colour default of -1 is opaque white in ARGB. A stroke width of 0 skips the border
        // branch in dispatchDraw.
        strokeColor = attributes.getColor(6, -1);
        strokeWidth = attributes.getDimensionPixelSize(7, 0);
        clipEnabled = attributes.getBoolean(0, true);

        // Fallback for every corner not set on its own. The 4 is a raw pixel value, because
        // getDimensionPixelSize returns its default unconverted.
        defaultRadius = (int) attributes.getDimensionPixelSize(1, 4);

        topLeftRadius = attributes.getDimensionPixelSize(4, defaultRadius);
        topRightRadius = attributes.getDimensionPixelSize(5, defaultRadius);
        bottomLeftRadius = attributes.getDimensionPixelSize(2, defaultRadius);
        bottomRightRadius = attributes.getDimensionPixelSize(3, defaultRadius);

        attributes.recycle();

        // Equal x and y radii give circular, not elliptical, corners.
        cornerRadii[0] = cornerRadii[1] = topLeftRadius;
        cornerRadii[2] = cornerRadii[3] = topRightRadius;
        cornerRadii[4] = cornerRadii[5] = bottomRightRadius;
        cornerRadii[6] = cornerRadii[7] = bottomLeftRadius;

        bounds = new RectF();
        clipPath = new Path();
        clipRegion = new Region();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);

        // Render into a hardware layer
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Only the colour has a setter; the width stays as read from the attributes.
     */
    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    /**
     * bounds is empty until onSizeChanged runs. For a 200x100 view with padding 10 on every side,
     * the path is the rounded rectangle (10,10)-(190,90). clipRegion is limited to that same
     * rectangle.
     */
    public final void updateClipPath(View view) {
        int width = (int) bounds.width();
        int height = (int) bounds.height();
        RectF rect = new RectF();
        rect.left = view.getPaddingLeft();
        rect.top = view.getPaddingTop();
        rect.right = width - view.getPaddingRight();
        rect.bottom = height - view.getPaddingBottom();
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        Region clipRegion = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        this.clipRegion.setPath(clipPath, clipRegion);
    }
    /**
     * Top corners are fixed at 20dp and the arguments are also treated as dp. At density 3,
     * bottomLeftRadius 10 becomes 30px.
     */
    public final void updateCornerRadii(int bottomLeftRadius, int bottomRightRadius) {
        // 根据参数设置具体的圆角半径
        cornerRadii[0] = dpToPx(getContext(), 20);
        cornerRadii[1] = dpToPx(getContext(), 20);
        cornerRadii[2] = dpToPx(getContext(), 20);
        cornerRadii[3] = dpToPx(getContext(), 20);
        cornerRadii[4] = dpToPx(getContext(), bottomRightRadius);
        cornerRadii[5] = dpToPx(getContext(), bottomRightRadius);
        cornerRadii[6] = dpToPx(getContext(), bottomLeftRadius);
        cornerRadii[7] = dpToPx(getContext(), bottomLeftRadius);

        // 重新计算裁剪路径并刷新视图
        updateClipPath(this);
        requestLayout();
    }

    public final int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Everything drawn until restore goes into an offscreen layer, which is composited only
        // once masking is done.
        canvas.saveLayer(bounds, null, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);

        if (strokeWidth > 0) {
            // The stroke is centred on the path, so its width is doubled. DST_OUT first erases the
            // child pixels under that band so the border does not blend with content.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);

            // Redraws the same band in strokeColor; the outer half is removed by the DST_IN step
            // below, leaving strokeWidth pixels inside the edge (2 becomes a 4px stroke with 2px
            // visible).
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(clipPath, paint);
        }

        // DST_IN with a filled path keeps only layer pixels inside the rounded rectangle, cutting
        // away the corners and the outer half of the border.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawPath(clipPath, paint);
        canvas.restore();
    }

    @Override
    public final void draw(Canvas canvas) {
        // The path is rebuilt on every draw, so padding changes take effect without a size change.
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
        // bounds must be updated before the path is rebuilt, because updateClipPath reads its size
        // from bounds.
        bounds.set(0, 0, w, h);
        updateClipPath(this);
    }
}
