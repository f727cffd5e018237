/*
 * Click handler for a selected-item row of ImageListAdapter that passes that row's MediaItem to
 * the adapter's listener through PickListener.onPick.
 */
package app.picker;

import android.view.View;

import com.xzh.imagepicker.view.SquareImageView;

import media.MediaItem;
import pick.PickListener;

public final class ListItemSelectListener implements View.OnClickListener {
    public final ImageListAdapter host;
    public final ImageListAdapter.SelectItemHolder holder;
    public final MediaItem item;

    @Override
    public final void onClick(View v) {
        ImageListAdapter.OnItemClickListener listener = this.host.listener;
        // With no listener nothing happens, and a listener that does not implement PickListener
        // fails the cast.
        if (listener != null) {
            SquareImageView image = holder.image;
            ((PickListener) listener).onPick(item);
        }
    }

    public ListItemSelectListener(ImageListAdapter host, ImageListAdapter.SelectItemHolder holder, MediaItem item) {
        this.host = host;
        this.holder = holder;
        this.item = item;
    }
}
