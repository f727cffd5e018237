/*
 * Click handler for one item row of ImageListAdapter that hands the row's MediaItem to the
 * adapter's listener through PickListener.onPick.
 */
package app.picker;

import android.view.View;

import com.xzh.imagepicker.view.SquareImageView;

import media.MediaItem;
import pick.PickListener;

public final class ListItemClickListener implements View.OnClickListener {
    public final ImageListAdapter host;
    public final ImageListAdapter.ItemHolder holder;
    public final MediaItem item;

    @Override
    public final void onClick(View v) {
        ImageListAdapter.OnItemClickListener listener = this.host.listener;
        // Taps do nothing while the adapter has no listener. When one is set, it must implement
        // PickListener, or the cast fails.
        if (listener != null) {
            SquareImageView image = holder.image;
            ImageListAdapter.OnItemClickListener onItemClickListener;
            onItemClickListener = listener;
            ((PickListener) onItemClickListener).onPick(item);
        }
    }

    public ListItemClickListener(ImageListAdapter host, ImageListAdapter.ItemHolder holder, MediaItem item) {
        this.host = host;
        this.holder = holder;
        this.item = item;
    }
}
