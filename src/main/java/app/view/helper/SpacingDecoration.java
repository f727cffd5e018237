/*
 * Puts a fixed gap between consecutive RecyclerView items, above each item in vertical mode or to
 * its left in horizontal mode.
 */
package app.view.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.view.finder.ViewFinder;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public boolean vertical = true;

    public SpacingDecoration(int spacing, boolean vertical) {
        // The spacing is given in dp and stored in pixels.
        this.spacing = ViewFinder.dpToPx(spacing);
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemHolder = parent.getChildAdapterPosition(view);
        // Adapter position 0 gets no gap, so gaps appear only between items and never before the
        // first one.
        if (itemHolder != 0) {
            if (vertical) {
                outRect.top = spacing;
            } else {
                outRect.left = spacing;
            }
        }
    }
}
