/*
 * Adds item offsets only for RecyclerViews laid out by a GridLayoutManager; other layout managers
 * get none.
 */
package app.view.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.view.finder.ViewFinder;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * The constructor overwrites these initial values with 20 dp edge, 6 dp inner and 20 dp row
     * spacing.
     */
    public int innerSpacing = 0, edgeSpacing = 0, rowSpacing = ViewFinder.dpToPx(10);

    public GridSpacingDecoration() {
        edgeSpacing = ViewFinder.dpToPx(20);
        innerSpacing = ViewFinder.dpToPx(6);
        rowSpacing = ViewFinder.dpToPx(20);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // For example, layout position 5 with 2 spans is column 1.
            int column = parent.getChildLayoutPosition(view) % spanCount;
            // With two spans, the first column gets the edge spacing on its left, the second
            // column the inner spacing, and every item gets row spacing below. Other span counts
            // get only the edge spacing on the left.
            if (spanCount == 2) {
                outRect.bottom = rowSpacing;
                outRect.left = edgeSpacing;
                if (column != 0) {
                    outRect.left = innerSpacing;
                }
            } else {
                outRect.left = edgeSpacing;
                if (column == spanCount - 1) outRect.right = 0;
            }
        }
    }
}
