/*
 * ViewPager whose touch paging can be switched off. With swipeEnabled false it neither intercepts
 * nor consumes touches, so children and parents receive them, while setCurrentItem still changes
 * pages.
 */
package com.caltarel.remind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {
    public boolean swipeEnabled = true;

    /**
     * 构造函数
     */
    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否能够滑动
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    /**
     * 拦截触摸事件
     */
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuiting means ViewPager's own drag tracking sees no events at all while paging
        // is disabled.
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    /**
     * 触摸事件
     */
    public final boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }


}
