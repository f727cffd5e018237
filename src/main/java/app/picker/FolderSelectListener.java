/*
 * Handles a tap on a folder row. It marks that row selected in the adapter and redraws the list.
 * It then loads the chosen folder's images into ImagePickerActivity by editing the activity's
 * fields directly, and closes the folder popup.
 */
package app.picker;

import android.text.TextUtils;
import android.view.View;

import com.xzh.imagepicker.activity.ImagePickerActivity;

import media.ImageFolder;

public final class FolderSelectListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        FolderAdapter adapter = this.adapter;
        adapter.selectedIndex = this.position;
        // Rebinding every row moves the check indicator from the old selection to the new one.
        adapter.notifyDataSetChanged();
        FolderAdapter.OnFolderSelectedListener listener = adapter.listener;
        int i = this.position;
        // The adapter's listener must be the ImagePickerActivity, or this cast fails. The folder
        // is read from act.folders at the same position, so that list must be in the adapter's
        // order.
        ImagePickerActivity act = (ImagePickerActivity) listener;
        ImageFolder folder = act.folders.get(i);
        String folderName = folder.name;
        // An empty folder name leaves folderName's existing text.
        if (!TextUtils.isEmpty(folderName)) {
            act.folderName.setText(folderName);
        }
        // Clearing and refilling keeps the same act.images instance, so any holder of that
        // reference, such as SelectedImageHolder after an item click, sees the new folder's
        // images.
        act.images.clear();
        act.images.addAll(folder.images);
        act.imageAdapter.notifyDataSetChanged();
        act.folderPopup.dismiss();
    }

    public FolderSelectListener(FolderAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }
}
