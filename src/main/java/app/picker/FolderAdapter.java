/*
 * Shows a list of image folders in a RecyclerView, each row with the folder's name, image count,
 * cover picture and a check indicator on the one selected row. The adapter keeps the list it is
 * given and the index of the selected row, which starts at 0. Covers are drawn by the image loader
 * held in the ImagePickerSession singleton. A row tap goes to a FolderSelectListener, which moves
 * the selection and, by casting this adapter's listener to ImagePickerActivity, swaps the
 * activity's image list for the chosen folder's images.
 */
package app.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltarel.remind.R;

import media.ImageFolder;
import session.ImagePickerSession;

import java.util.List;

public final class FolderAdapter extends RecyclerView.Adapter {
    /**
     * Attached as a click handler only when non-null at bind time; FolderSelectListener casts it
     * to ImagePickerActivity, so it must be that activity.
     */
    public OnFolderSelectedListener listener;
    /**
     * Position of the row that shows the check indicator; FolderSelectListener writes it on each
     * tap.
     */
    public int selectedIndex;
    public Context context;
    public List<ImageFolder> folders;

    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView nameView;
        public TextView countView;
        public ImageView checkView;

        public FolderViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            nameView = itemView.findViewById(R.id.name);
            countView = itemView.findViewById(R.id.size);
            checkView = itemView.findViewById(R.id.indicator);
        }
    }

    public FolderAdapter(Context context, List folders) {
        this.context = context;
        this.folders = folders;
        this.selectedIndex = 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent view, so the inflater attaches no parent layout
        // params to it.
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.xzh_adapter_folder_item, null));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder viewHolder = (FolderViewHolder) holder;
        ImageFolder folder = folders.get(position);
        String cover;
        cover = folder.cover;
        String folderName = folder.name;
        int imageSize = folder.images.size();
        // An empty name clears whatever text the recycled holder last had.
        if (!TextUtils.isEmpty(folderName)) {
            viewHolder.nameView.setText(folderName);
        } else {
            viewHolder.nameView.setText("");
        }
        // The image_size string resource is used as a format pattern and filled with the folder's
        // image count, so an empty folder shows a count of 0.
        viewHolder.countView.setText(String.format(context.getString(R.string.image_size), imageSize));

        // Both branches set the visibility, so a recycled row never keeps the indicator of the row
        // it showed before.
        if (this.selectedIndex == position) {
            viewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkView.setVisibility(View.GONE);
        }
        // A loader failure is printed and the row keeps the name, count and indicator that were
        // already set above.
        try {
            ImagePickerSession.getInstance().getImageLoader().loadImage(viewHolder.cover, cover);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is checked at bind time, so rows bound before it is set get no click
        // handler until they are bound again.
        if (listener != null) {
            viewHolder.itemView.setOnClickListener(new FolderSelectListener(this, position));
        }
    }

    /**
     * A null folder list counts as empty.
     */
    @Override
    public final int getItemCount() {
        return (folders == null ? 0 : folders.size());
    }

    public interface OnFolderSelectedListener {
    }
}
