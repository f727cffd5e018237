/*
 * A ViewGroup that wraps its children into rows. onMeasure walks the visible children to find the
 * widest row and the total height. onLayout repeats the same walk to place each child, starting a
 * new row when the next child would pass the right edge. Items come from a FlowItemInfo adapter,
 * and each view is tagged with its position. Click handlers are attached only while a listener is
 * set, so setOnItemClickListener rebuilds the views from the current adapter.
 */
package com.caltarel.remind.view.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.widget.FlowItemInfo;

/**
 * Lays its items out left to right, starting a new row when the next item does not fit.
 */
public class FlowLayout extends ViewGroup {
    public FlowItemInfo adapter;
    public OnFlowItemClickListener listener;
    public int itemSpacing;
    public int lineSpacing;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both gaps default to 8 dp, converted to pixels.
        itemSpacing = lineSpacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /** Replaces the items with the adapter's views. */
    public void setAdapter(FlowItemInfo adapter) {
        this.adapter = adapter;
        // Drops the old views first so repeated calls never duplicate items.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View child = adapter.getView(getContext(), i);
            FlowTag tag = new FlowTag(i);
            child.setTag(tag);
            if (listener != null) {
                child.setOnClickListener(new FlowItemClickListener(tag, listener, this, adapter));
            }
            addView(child);
        }
    }

    public void setOnItemClickListener(OnFlowItemClickListener listener) {
        this.listener = listener;
        if (adapter != null) {
            // Rebuilds the views so they all carry the new listener.
            setAdapter(adapter);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so every child stays on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Wraps only when the row already holds an item. A child wider than the row still gets
            // a row of its own.
            if (bounded && x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + lineSpacing;
                rowHeight = 0;
            }
            x += w + itemSpacing;
            // Takes back the spacing added after the row's last item. For two 50 px items with 8
            // px spacing, x becomes 116 and widest becomes 108.
            widest = Math.max(widest, x - itemSpacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // Height is the rows above plus the last row's height. With no visible children it is just
        // the padding.
        int height = resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit in the view's own coordinates: its width minus the right padding.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            // Mirrors onMeasure's wrap test, with x shifted by the left padding. The rows
            // therefore match the measured height when the laid-out width equals the measured one.
            if (x > getPaddingLeft() && x + w > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + lineSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + itemSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    /** The position an item view stands for. */
    public static final class FlowTag {
        /**
         * The item's index in the adapter, stored as the child view's tag.
         */
        public final int position;

        public FlowTag(int position) {
            this.position = position;
        }
    }

    public interface OnFlowItemClickListener {
        void onItemClick();
    }
}
