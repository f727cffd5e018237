package app.picker;

import android.content.Intent;
import android.view.View;

import com.xzh.imagepicker.activity.ImagePickerActivity;
import com.xzh.imagepicker.activity.ImagePreActivity;

import data.SelectedImageHolder;

/**
 * Handles a click on one image cell, passing the position captured at bind time.
 */
public final class ImageItemClickListener implements View.OnClickListener {
    public final ImageAdapter owner;
    public final int position;

    @Override
    public final void onClick(View v) {
        ImageAdapter.OnImageItemListener listener = owner.listener;
        int i = this.position;
        ImagePickerActivity act = (ImagePickerActivity) listener;
        // Nothing happens while act.images is null.
        if (act.images != null) {
            // SelectedImageHolder receives the same list reference as act.images.
            SelectedImageHolder.getInstance().images = act.images;
            // When act.selectMode is 1, toggleSelected(i) is called; otherwise ImagePreActivity
            // opens with imagePosition and request code 1.
            if (act.selectMode == 1) {
                act.toggleSelected(i);
            } else {
                Intent intent = new Intent(act, ImagePreActivity.class);
                intent.putExtra("imagePosition", i);
                act.startActivityForResult(intent, 1);
            }
        }
    }

    public ImageItemClickListener(ImageAdapter adapter, int p) {
        owner = adapter;
        position = p;
    }
}
