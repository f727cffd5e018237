/*
 * Sets the fill view's width to ratio times the track's current width, reaching both views through
 * the ids in the adapter's binding. It is posted to the track view, so the width is read on a
 * later turn of the UI message queue, once the track has normally been laid out. Example: a 300 px
 * track and a ratio of 0.333 give 99 px, because the cast truncates.
 */
package app.remind.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Sizes the filled part of a vote bar to the given share of the track's width.
 */
public final class ProgressWidthRunnable implements Runnable {
    public final VoteOptionAdapter adapter;
    public final BaseViewHolder holder;
    public final double ratio;

    @Override
    public final void run() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(adapter.binding.progressFill.getId()).getLayoutParams();
        layoutParams.width = (int) (holder.getView(adapter.binding.progressTrack.getId()).getWidth() * ratio);
        holder.getView(adapter.binding.progressFill.getId()).setLayoutParams(layoutParams);
    }

    public ProgressWidthRunnable(VoteOptionAdapter adapter, BaseViewHolder holder, double ratio) {
        this.adapter = adapter;
        this.holder = holder;
        this.ratio = ratio;
    }
}
