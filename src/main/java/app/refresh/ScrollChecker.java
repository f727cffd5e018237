/*
 * Answers whether a content view can still scroll, asking SmartUtil with this checker's touch
 * start point and strictness unless a parent checker is set.
 */
package app.refresh;

import android.graphics.PointF;
import android.view.View;

import com.scwang.smart.refresh.layout.util.SmartUtil;

public final class ScrollChecker {
    public boolean strict = true;
    public PointF startPoint;
    /**
     * When set, the whole question goes to the parent, so the parent's startPoint and strict
     * decide, not this checker's.
     */
    public ScrollChecker parent;


    public final boolean canScrollUp(View contentView) {
        if (parent != null) {
            return parent.canScrollUp(contentView);
        }
        return SmartUtil.canLoadMore(contentView, startPoint, strict);
    }

    public final boolean canScrollDown(View contentView) {
        if (parent != null) {
            return parent.canScrollDown(contentView);
        }
        return SmartUtil.canRefresh(contentView, startPoint);
    }

}
