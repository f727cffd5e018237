/*
 * Fills a RecyclerView grid with media items, using a video cell for any item with a positive
 * duration and an image cell otherwise. Each bound cell loads its picture through the
 * ImagePickerSession image loader. It shows a check box reflecting SelectionManager unless the
 * selection mode is 0, marks .gif files, and labels videos with their length. Taps are routed,
 * only while a listener is set, to ImageItemClickListener for the cell and ImageCheckListener for
 * the check box; both cast that listener to ImagePickerActivity.
 */
package app.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltarel.remind.R;
import com.xzh.imagepicker.view.SquareImageView;
import com.xzh.imagepicker.view.SquareRelativeLayout;

import media.MediaItem;
import session.ImagePickerSession;
import session.SelectionManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class ImageAdapter extends RecyclerView.Adapter {
    public OnImageItemListener listener;
    /**
     * Copied from ImagePickerSession when the adapter is built. A value of 0 hides the check box;
     * any other value shows it with the item's selection state.
     */
    public int selectMode;

    public List<MediaItem> images;
    public Context context;

    @Override
    public final int getItemCount() {
        if (images == null) {
            return 0;
        }
        return images.size();
    }

    /**
     * Type 3 marks a video (duration above 0) and type 2 any other item; onCreateViewHolder maps
     * them to VideoViewHolder and GifViewHolder.
     */
    @Override
    public final int getItemViewType(int position) {
        if (images.get(position).duration > 0) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder created by this adapter extends CameraViewHolder, so this cast holds for
        // both view types.
        final CameraViewHolder viewHolder = (CameraViewHolder) holder;
        int type = getItemViewType(position);
        MediaItem image = images.get(position);
        if (type == 2 || type == 3) {
            ImageViewHolder ivh = (ImageViewHolder) viewHolder;
            ImageViewHolder imageViewHolder = ivh;
            String imgPath = image.path;
            if (this.selectMode == 0) {
                imageViewHolder.checkBox.setVisibility(View.GONE);
            } else {
                // Selected items get a dark colour filter and the checked drawable. Unselected
                // ones clear the filter, so a recycled cell drops the previous item's overlay.
                if (SelectionManager.getInstance().isSelected(image)) {
                    imageViewHolder.image.setColorFilter(Color.parseColor("#77000000"));
                    imageViewHolder.checkBox.setImageDrawable(context.getResources().getDrawable(2131624222));
                } else {
                    imageViewHolder.image.setColorFilter(null);
                    imageViewHolder.checkBox.setImageDrawable(context.getResources().getDrawable(2131624270));
                }
            }
            // A loader exception is printed, and binding carries on with the GIF mark and the
            // duration.
            try {
                ImagePickerSession.getInstance().getImageLoader().loadImage(imageViewHolder.image, imgPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (imageViewHolder instanceof GifViewHolder) {
                // The extension is everything after the last dot, compared after upper-casing:
                // "a/b.Gif" gives "Gif", which becomes "GIF", so the mark shows. A path with no
                // dot yields the whole path.
                String begin = imgPath.substring(imgPath.lastIndexOf(".") + 1);
                if (begin.toUpperCase().equals("GIF")) {
                    ((GifViewHolder) imageViewHolder).gifMark.setVisibility(View.VISIBLE);
                } else {
                    ((GifViewHolder) imageViewHolder).gifMark.setVisibility(View.GONE);
                }
            }
            // Only type-3 cells are VideoViewHolder, so the duration here is positive.
            if (imageViewHolder instanceof VideoViewHolder) {
                long duration = image.duration;
                final String mss;
                if (duration < 1000) {// 不足一秒按 00:01 显示
                    mss = "00:01";
                } else {
                    // Formatting the duration as a UTC date shows milliseconds as minutes and
                    // seconds: 75000 ms shows 01:15. From an hour on, whole hours are put in
                    // front, so 3,661,000 ms shows 1:01:01.
                    Date date = new Date(duration);
                    SimpleDateFormat format = new SimpleDateFormat("mm:ss");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    mss = (duration >= 3600000 ? (duration / 3600000) + ":" : "") + format.format(date);
                }
                ((VideoViewHolder) imageViewHolder).durationView.setText(mss);
            }
        }
        // Handlers are attached only while a listener is set. A tap on the cell either toggles the
        // item or opens the preview, depending on the activity's select mode; a tap on the check
        // box toggles selection.
        if (listener != null) {
            viewHolder.cameraView.setOnClickListener(new ImageItemClickListener(this, position));
            if (viewHolder instanceof ImageViewHolder) {
                ((ImageViewHolder) viewHolder).checkBox.setOnClickListener(new ImageCheckListener(this, position));
            }
        }
    }

    /**
     * Type 2 inflates the still-image layout into a GifViewHolder and type 3 the video layout into
     * a VideoViewHolder; both are inflated with no parent view.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageViewHolder viewHolder=null;
        View view;
        if (viewType == 2) {
            view = LayoutInflater.from(this.context).inflate(R.layout.xzh_adapter_image_list_item, null);
            viewHolder = new GifViewHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(this.context).inflate(R.layout.xzh_adapter_image_list_item_video, null);
            viewHolder = new VideoViewHolder(view);
        }

        return  viewHolder;
    }

    public ImageAdapter(Context context, List<MediaItem> images) {
        this.context = context;
        this.images = images;
        this.selectMode = ImagePickerSession.getInstance().selectMode;
    }

    /**
     * Marker type only; the click listeners cast it to ImagePickerActivity.
     */
    public interface OnImageItemListener {
    }

    /**
     * Used for every non-video item; the GIF mark is shown or hidden per path at bind time.
     */
    public final class GifViewHolder extends ImageViewHolder {
        public ImageView gifMark;

        public GifViewHolder(View itemView) {
            super(itemView);
            gifMark = itemView.findViewById(R.id.gifMark);
        }
    }

    public final class VideoViewHolder extends ImageViewHolder {
        public TextView durationView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.durationView = itemView.findViewById(R.id.duration);
        }
    }

    public class ImageViewHolder extends CameraViewHolder {
        public ImageView checkBox;
        public SquareImageView image;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image);
            this.checkBox = itemView.findViewById(R.id.check);
        }
    }

    /**
     * Base holder whose camera view receives the item click handler.
     */
    public class CameraViewHolder extends RecyclerView.ViewHolder {
        public SquareRelativeLayout cameraView;

        public CameraViewHolder(View itemView) {
            super(itemView);
            this.cameraView = itemView.findViewById(R.id.camera);
        }
    }
}
