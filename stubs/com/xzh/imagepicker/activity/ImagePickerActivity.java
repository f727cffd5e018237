// Stand-in for the xzh image picker's com.xzh.imagepicker.activity.ImagePickerActivity (no registry
// serves the library; its adapters sit in the app as app.picker).
package com.xzh.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.picker.FolderAdapter;
import app.picker.ImageAdapter;
import media.ImageFolder;
import media.MediaItem;
import session.ImagePickerSession;
import session.SelectionManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The picker screen: the device's images (from MediaStore) in a grid, with the folder name on top
 * (a tap lists the folders) and a done button. In select mode 1 a tap toggles an image; in the
 * other modes it opens the preview, whose confirm ends the pick. The result carries the selected
 * items under "selectItems".
 */
public class ImagePickerActivity extends Activity
        implements ImageAdapter.OnImageItemListener, FolderAdapter.OnFolderSelectedListener {
    public int selectMode;
    public List<MediaItem> images = new ArrayList<>();
    public List<ImageFolder> folders = new ArrayList<>();
    public TextView folderName;
    public ImageAdapter imageAdapter;
    public PopupWindow folderPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectMode = ImagePickerSession.getInstance().selectMode;
        loadFolders();
        if (!folders.isEmpty()) images.addAll(folders.get(0).images);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        folderName = new TextView(this);
        folderName.setText(folders.isEmpty() ? "" : folders.get(0).name);
        folderName.setTextColor(Color.BLACK);
        folderName.setOnClickListener(v -> folderPopup.showAsDropDown(bar));
        bar.addView(folderName, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishWithSelection());
        bar.addView(done);
        root.addView(bar);

        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ImageAdapter(this, images);
        imageAdapter.listener = this;
        grid.setAdapter(imageAdapter);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        RecyclerView folderList = new RecyclerView(this);
        folderList.setLayoutManager(new LinearLayoutManager(this));
        folderList.setBackgroundColor(Color.WHITE);
        FolderAdapter folderAdapter = new FolderAdapter(this, folders);
        folderAdapter.listener = this;
        folderList.setAdapter(folderAdapter);
        folderPopup = new PopupWindow(folderList, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
    }

    /** A folder of all images, then one per MediaStore bucket, newest first. */
    private void loadFolders() {
        ImageFolder all = new ImageFolder();
        all.name = "全部图片";
        Map<String, ImageFolder> buckets = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                MediaItem item = new MediaItem();
                item.path = cursor.getString(0);
                String bucket = cursor.getString(1);
                all.images.add(item);
                ImageFolder folder = buckets.get(bucket);
                if (folder == null) {
                    folder = new ImageFolder();
                    folder.name = bucket;
                    buckets.put(bucket, folder);
                }
                folder.images.add(item);
            }
        }
        folders.add(all);
        folders.addAll(buckets.values());
    }

    /** Selects the image at position, or unselects it if it was selected; the grid is redrawn. */
    public void toggleSelected(int position) {
        MediaItem item = images.get(position);
        SelectionManager selection = SelectionManager.getInstance();
        if (selection.isSelected(item)) selection.remove(item);
        else selection.add(item);
        imageAdapter.notifyDataSetChanged();
    }

    private void finishWithSelection() {
        setResult(RESULT_OK, new Intent().putExtra("selectItems", new ArrayList<>(SelectionManager.getInstance().getSelected())));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) finishWithSelection();
        else imageAdapter.notifyDataSetChanged();
    }
}
