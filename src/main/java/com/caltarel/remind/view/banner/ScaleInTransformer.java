package com.caltarel.remind.view.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows the current page at full size and shrinks its neighbours towards MIN_SCALE as they move
 * away from the centre, so the pages on either side peek in smaller.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - distance * (1f - MIN_SCALE);
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
