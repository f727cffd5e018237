package remark;

import android.view.View;

import com.caltarel.remind.activity.remind.RemindRemarkActivity;

/**
 * Delete button of a picture the screen was opened with: removes its view and its path, and shows
 * the add button again below four pictures.
 */
public final class RemovePictureClickListener implements View.OnClickListener {
    public final RemindRemarkActivity activity;
    public final View item;
    public final int index;

    public RemovePictureClickListener(RemindRemarkActivity activity, View item, int index) {
        this.activity = activity;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // The index is the picture's position when the screen opened; the view tells where it is now.
        int position = activity.binding.picturesLayout.indexOfChild(item);
        if (position < 0 || position >= activity.pictures.size()) {
            return;
        }
        activity.binding.picturesLayout.removeView(item);
        activity.pictures.remove(position);
        activity.binding.addButton.setVisibility(activity.pictures.size() >= 4 ? View.GONE : View.VISIBLE);
    }
}
