/*
 * Grid layout manager whose vertical scrolling can be switched off with scrollEnabled. The
 * context-only constructor builds a two-column grid with scrolling disabled, while the attribute
 * constructor leaves it enabled.
 */
package com.caltarel.remind.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomGridLayoutManager extends GridLayoutManager {
    public boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context) {
        super(context, 2);
        scrollEnabled = false;
    }

    public CustomGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
