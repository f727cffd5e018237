/*
 * Lets the user pick one image, crop it, preview it and publish its path to the rest of the app.
 * pickCover opens the picker only when both storage permissions are held, and
 * onRequestPermissionsResult calls it again after the prompt for permissionRequestCode.
 * onActivityResult works in two stages. First, the picker result starts a UCrop session that
 * writes a timestamped PNG into the cache directory. Then the crop result loads that file into the
 * preview and dispatches event id 4 with its path. onCreate builds the binding and wires the
 * header and the image tap.
 */
package com.caltarel.remind.activity.event;

import com.bumptech.glide.Glide;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.remind.adapter.VoteOptionAdapter;
import app.remind.listener2.BaseActivity;

import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.http.GlideLoader;
import com.xzh.imagepicker.manager.ImagePickerProvider;
import com.yalantis.ucrop.UCrop;

import app.ui.binding.ProfileBinding;
import app.ui.binding.ProgressFormBinding;
import app.view.helper.SpacingDecoration;
import app.event.EventBusHelper;
import app.event.listener.CoverCloseListener;
import app.event.listener.CoverStoragePermissionListener;
import app.event.listener.EventCoverFinishClick;
import media.MediaItem;
import app.permission.PermissionChecker;
import picker.ImagePickerBuilder;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

import java.io.File;
import java.util.ArrayList;

/**
 * 事件封面修改页面
 */
public class EventCoverActivity extends BaseActivity {

    /**
     * The pick branch in onActivityResult checks only this code and ignores the result code, so it
     * has to differ from UCrop.REQUEST_CROP.
     */
    public int pickImageRequestCode = 1111;
    public int permissionRequestCode = 2222;

    public ProgressFormBinding binding;

    public VoteOptionAdapter coverAdapter;

    public void pickCover() {
        // When either permission is missing, this method does nothing, and the picker opens only
        // on a later call.
        if (PermissionChecker.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 启动相册选择器
            ImagePickerBuilder.getInstance()
                    .setTitle("封面添加")
                    .showCamera()
                    .showImage()
                    .setMaxCount(1)
                    .setImageLoader(new GlideLoader())
                    .start(EventCoverActivity.this, pickImageRequestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before resultCode. A cancelled pick that returns no data therefore falls through
        // without doing anything.
        if (requestCode == pickImageRequestCode) {
            if (data != null) {
                // 获取选择的图片
                ArrayList<MediaItem> mediaList = (ArrayList<MediaItem>) data.getSerializableExtra("selectItems");
                // Only the first item is used, and the picker was limited to a single image.
                if (mediaList.size() > 0) {
                    // 裁剪图片
                    String pathUri = mediaList.get(0).path;
                    File file = new File(pathUri);
                    // The source is handed to UCrop as a FileProvider content URI. The destination
                    // uses a millisecond timestamp, such as event_crop_<millis>.png, so each crop
                    // writes a new file.
                    Uri fileUri = FileProvider.getUriForFile(EventCoverActivity.this,
                            ImagePickerProvider.getFileProviderName(this), file);
                    // 构造出裁剪后的图片
                    Uri desFile = Uri.fromFile(new File(getCacheDir(),
                            new StringBuilder().append("event_crop_").append(System.currentTimeMillis())
                                    .append(".png").toString()));
                    // 开始裁剪图片
                    UCrop.of(fileUri, desFile).start(this);
                }
            }
        } else if (resultCode == RESULT_OK) {
            // The crop result is handled only on RESULT_OK, so a cancelled crop leaves both the
            // preview and the event untouched.
            if (requestCode == UCrop.REQUEST_CROP) {
                Uri resultUri = UCrop.getOutput(data);
                File srcImgFile = new File(resultUri.getPath());
                Glide.with(this)
                        .load(srcImgFile.getAbsolutePath())
                        .into((ImageView) binding.shadowLayout);
                // Event id 4 carries the cropped file's path as a String for listeners elsewhere.
                EventData eventData = new EventData(4, resultUri.getPath());
                new EventBusHelper().dispatch(eventData);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492929, null, false);
        // 逐个查找布局中的控件，缺少任何一个都会抛出异常
        int missingId = 2131296440;
        ImageView firstImage = (ImageView) ViewFinder.findChildViewById(view, 2131296440);
        if (firstImage != null) {
            missingId = 2131296772;
            ImageView secondImage = (ImageView) ViewFinder.findChildViewById(view, 2131296772);
            if (secondImage != null) {
                missingId = 2131296930;
                RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(view, 2131296930);
                if (contentLayout != null) {
                    missingId = 2131297074;
                    View spacerView = ViewFinder.findChildViewById(view, 2131297074);
                    if (spacerView != null) {
                        missingId = 2131297337;
                        RecyclerView optionList = (RecyclerView) ViewFinder.findChildViewById(view, 2131297337);
                        if (optionList != null) {
                            missingId = 2131297489;
                            View titleView = ViewFinder.findChildViewById(view, 2131297489);
                            if (titleView != null) {
                                ProfileBinding header = ProfileBinding.bind(titleView);
                                setContentView((binding = new ProgressFormBinding((RelativeLayout) view, firstImage,
                                        secondImage, contentLayout, spacerView, optionList, header)).getRoot());
                                StatusBarUtils.setTransparent(this);
                                StatusBarUtils.setLightStatusBar(getWindow(), true);
                                // The status bar is made transparent just above, so this padding
                                // keeps that view clear of it.
                                StatusBarUtils.setStatusBarPadding(this, binding.editB);
                                ((ProfileBinding) binding.adapter).labelText.setText("编辑封面");
                                ((ProfileBinding) binding.adapter).valueText.setText("完成");
                                ((ProfileBinding) binding.adapter).titleRelative.setVisibility(View.VISIBLE);
                                ((ProfileBinding) binding.adapter).titleRelative.setOnClickListener(new EventCoverFinishClick(this));
                                ((ProfileBinding) binding.adapter).infoLayout.setOnClickListener(new CoverCloseListener(this));
                                ((ImageView) binding.imageView).setOnClickListener(new CoverStoragePermissionListener(this));
                                // The adapter is attached to labelView, and no items are given to
                                // it here.
                                coverAdapter = new VoteOptionAdapter(true);
                                ((RecyclerView) binding.labelView).setNestedScrollingEnabled(false);
                                ((RecyclerView) binding.labelView).setLayoutManager(new LinearLayoutManager(this));
                                ((RecyclerView) binding.labelView).addItemDecoration(new SpacingDecoration(20, true));
                                ((RecyclerView) binding.labelView).setAdapter(coverAdapter);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null, and missingId names the last
        // id that was tried.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 绑定Android6.0动态权限请求结果
        PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults, EventCoverActivity.this);
        // After any result for this code, pickCover checks the permissions again. A denial
        // therefore just returns without opening the picker.
        if (requestCode == permissionRequestCode) {
            pickCover();
        }
    }
}
