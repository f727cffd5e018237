package app.picker;

import android.view.View;

import com.xzh.imagepicker.activity.ImagePickerActivity;

/**
 * Forwards a check-box click for its position to ImagePickerActivity.toggleSelected; the
 * adapter's listener must be that activity.
 */
public final class ImageCheckListener implements View.OnClickListener {
    public final ImageAdapter owner;
    public final int position;

    @Override
    public final void onClick(View v) {
        ((ImagePickerActivity) owner.listener).toggleSelected(position);
    }

    public ImageCheckListener(ImageAdapter adapter, int p) {
        owner = adapter;
        position = p;
    }
}
