/*
 * Builds the picker grid from a list of media items. getItemViewType asks the shared
 * SelectionManager whether each item is selected, and onCreateViewHolder makes a square,
 * centre-cropped image and wraps it in the holder class for that type. onBindViewHolder then loads
 * the picture through the session's image loader and attaches the click listener that matches the
 * holder.
 */
package app.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.xzh.imagepicker.view.SquareImageView;

import media.MediaItem;
import session.ImagePickerSession;
import session.SelectionManager;

import java.util.List;

/**
 * Grid of picked-list images. Selected items use SelectItemHolder rows, drawn dimmed; the others
 * use ItemHolder rows. A tap on either passes the item to the listener, which must also be a
 * PickListener.
 */
public final class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public OnItemClickListener listener;
    public final Context context;
    public final List<MediaItem> items;

    public interface OnItemClickListener {
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final SquareImageView image;

        public ItemHolder(SquareImageView image) {
            super(image);
            this.image = image;
        }
    }

    public static final class SelectItemHolder extends ItemHolder {
        public SelectItemHolder(SquareImageView image) {
            super(image);
        }
    }

    public ImageListAdapter(Context context, List<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // A null list shows an empty grid; the other methods index items directly, and
        // RecyclerView only asks them for positions below this count.
        return items == null ? 0 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 marks a selected item and type 0 any other; the type is read afresh for each
        // position, so a changed selection shows once the item is rebound.
        return SelectionManager.getInstance().isSelected(items.get(position)) ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquareImageView image = new SquareImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return viewType == 1 ? new SelectItemHolder(image) : new ItemHolder(image);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaItem item = items.get(position);
        // SelectItemHolder extends ItemHolder, so this cast holds for both view types.
        ItemHolder itemHolder = (ItemHolder) holder;
        ImagePickerSession.getInstance().getImageLoader().loadImage(itemHolder.image, item.path);
        if (holder instanceof SelectItemHolder) {
            // Holders are recycled, so both branches set the filter and the listener anew; without
            // the null filter, a reused holder would keep the dim overlay.
            itemHolder.image.setColorFilter(Color.parseColor("#77000000"));
            itemHolder.image.setOnClickListener(new ListItemSelectListener(this, (SelectItemHolder) holder, item));
        } else {
            itemHolder.image.setColorFilter(null);
            itemHolder.image.setOnClickListener(new ListItemClickListener(this, itemHolder, item));
        }
    }
}
