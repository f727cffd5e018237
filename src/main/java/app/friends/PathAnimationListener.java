/*
 * Once the avatar view has been laid out, fills the given Path with a spiral around the screen
 * centre. It then moves the avatar along that spiral for 2100 ms while shrinking its width to
 * zero, and hides it at the end. The avatar view and activity are reached through
 * holder.parent.owner.
 */
package app.friends;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 布局完成后让头像沿螺旋线移向屏幕中心，同时横向缩小，结束后隐藏
 */
public final class PathAnimationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FriendLocationHolder holder;
    public final Path path;

    public PathAnimationListener(FriendLocationHolder holder, Path path) {
        this.holder = holder;
        this.path = path;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so that later layout passes do not append another spiral to the same path
        // and start a second animation.
        holder.parent.owner.binding.avatarView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Point point = new Point();
        holder.parent.owner.getActivity().getWindowManager().getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        float imageWidth = holder.parent.owner.binding.avatarView.getWidth();
        float imageHeight = holder.parent.owner.binding.avatarView.getHeight();
        // This is the top-left offset that centres the view: a 1080 px wide screen and a 200 px
        // avatar give 440, matching setX, which places the left edge.
        float centerX = (screenWidth - imageWidth) / 2; // 屏幕中心X
        float centerY = (screenHeight - imageHeight) / 2; // 屏幕中心Y
        // Starts at 5π (about 15.71) and steps down by 0.1, so about 158 points are added, with
        // the radius angle × 8 shrinking from about 126 px to near 0.
        float angle = (float) (Math.PI * 5);
        while (angle > 0) {
            float spread = 8;
            float x = (float) (angle * Math.cos(angle) * spread) + centerX;
            float y = (float) (angle * Math.sin(angle) * spread) + centerY;
            // The comparison holds only on the first pass, before any subtraction, so that point
            // starts the contour and the rest extend it.
            if (angle == (float) (Math.PI * 5)) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            angle -= 0.1;
        }

        // 初始化路径测量器
        PathMeasure measure = new PathMeasure(path, false);
        // The animated value is a distance along the path, from 0 to its full length, and
        // getPosTan turns it back into a point.
        ValueAnimator positionAnimator = ValueAnimator.ofFloat(0, measure.getLength());
        // The same duration as scaleX below, so the movement and the shrink end together.
        positionAnimator.setDuration(2100);
        positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // 获取当前路径点坐标
                float currValue = (float) animation.getAnimatedValue();
                float[] pos = new float[2];
                measure.getPosTan(currValue, pos, null);
                holder.parent.owner.binding.avatarView.setX(pos[0]);
                holder.parent.owner.binding.avatarView.setY(pos[1]);
            }
        });
        positionAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // 无需实现开始逻辑
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                holder.parent.owner.binding.avatarView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // 无需实现取消逻辑
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // 无需实现重复逻辑
            }
        });
        positionAnimator.start();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(holder.parent.owner.binding.avatarView,
                "scaleX", 1, 0);
        scaleX.setDuration(2100);
        scaleX.start();
    }
}
