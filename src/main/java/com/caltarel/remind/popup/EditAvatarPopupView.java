/*
 * Bottom sheet that lets the user set an avatar by picking from the gallery or by taking a photo
 * with the camera. onCreate() looks up three child views, throws a NullPointerException naming the
 * first missing one, and attaches one click handler to each. Both paths first check storage
 * permissions, and the photo path also checks the camera permission. When a permission is missing,
 * a tip dialog offers to request it instead of opening the picker or camera. Results go to the
 * host Activity under request codes 116 (gallery) and 117 (camera), and getFile() exposes the file
 * the camera was told to write.
 */
package com.caltarel.remind.popup;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.http.GlideLoader;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.caltarel.remind.R;

import java.io.File;

import app.common.AppContext;
import app.common.RemindUtils;
import app.compat.PermissionRequester;
import app.ui.binding.SimpleRowBinding;
import picker.ImagePickerBuilder;
import app.permission.PermissionChecker;
import app.view.finder.ViewFinder;

public class EditAvatarPopupView extends BottomPopupView {
    public SimpleRowBinding binding;

    /**
     * Set only when the camera path runs, so it stays null if the user only used the gallery or
     * picked nothing.
     */
    public File avatarFile;
    public Activity activity;

    /**
     * Passed unchanged to the image picker's setPickMode(); this class never reads or interprets
     * the value itself.
     */
    public int pickMode;

    public EditAvatarPopupView(Activity activity, int pickMode) {
        super(activity);
        this.activity = activity;
        this.pickMode = pickMode;
    }

    /**
     * Checks the two storage permissions again, so calling it without them does nothing at all.
     * With them it closes the popup first and then launches the picker, whose result reaches the
     * Activity's onActivityResult with request code 116.
     */
    public final void pickFromAlbum() {
        if (PermissionChecker.hasPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            dismiss();
            ImagePickerBuilder.getInstance()
                    .setTitle("全部图片")
                    .showCamera()
                    .showImage()
                    .setPickMode(pickMode)
                    .setImageLoader(new GlideLoader())
                    .start(activity, 116);
        }
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        // i tracks the ID being looked up, so the exception after the nested checks can name the
        // exact view that was missing.
        int i = 2131296885;
        TextView titleView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131296885);
        if (titleView != null) {
            i = 2131296886;
            RoundLayout roundLayout = (RoundLayout) ViewFinder.findChildViewById(popupImplView, 2131296886);
            if (roundLayout != null) {
                i = 2131296994;
                TextView albumView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131296994);
                if (albumView != null) {
                    // The binding is built only after all three lookups succeed, and the return
                    // below then skips the exception path.
                    binding = new SimpleRowBinding((LinearLayout) popupImplView, titleView, roundLayout, albumView);

                    // Gallery option: with storage access it defers to pickFromAlbum(); without
                    // it, it shows the explanatory dialog instead.
                    albumView.setOnClickListener((v) -> {
                        if (PermissionChecker.hasPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                            pickFromAlbum();
                        } else {
                            // The dialog attaches to whatever Activity AppContext reports as
                            // current, while the permission request below uses the activity field.
                            CommonTipDialog dialog = new CommonTipDialog(AppContext.getCurrentActivity());
                            dialog.title = "“" + AppContext.getCurrentActivity().getResources().getString(R.string.app_name) + "”想访问您的文件访问权限\n进行选择图片";
                            dialog.cancelText = "不允许";
                            dialog.confirmText = "去设置";
                            dialog.titleSize = 14;
                            dialog.listener = new CommonTipDialog.ActionListener() {
                                @Override
                                public void onConfirm() {
                                    // Only starts the system permission request with request code
                                    // 113; nothing in this listener opens the picker afterwards.
                                    PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 113);
                                }

                                @Override
                                public void onCancel() {

                                }
                            };
                            dialog.show();
                        }


                    });

                    binding.titleText.setOnClickListener((v) -> {

                        // Camera option: it needs the camera permission plus both storage
                        // permissions before anything is launched.
                        if (PermissionChecker.hasPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                            if (PermissionChecker.hasPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                                dismiss();

                                // The name embeds System.currentTimeMillis(), so each capture gets
                                // a new file in the image cache directory. Keeping it in
                                // avatarFile lets the caller read the photo once request 117
                                // returns.
                                avatarFile = new File(RemindUtils.imageCacheDir, "Photo" + System.currentTimeMillis() + ".jpg");
                                // The camera app is handed a content URI rather than a raw path.
                                // The authority string must match the FileProvider declared for
                                // the app, or getUriForFile throws.
                                Uri uri = FileProvider.getUriForFile(activity, "com.caltarel.remind.FileProvider", avatarFile);
                                Intent intent = new Intent();

                                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                // EXTRA_OUTPUT makes the camera write the full-size image to that
                                // URI instead of returning only a thumbnail in the result intent.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

                                // Started on the host Activity, so the result arrives in that
                                // Activity's onActivityResult with request code 117, not in this
                                // popup.
                                activity.startActivityForResult(intent, 117);
                            }
                        } else {
                            CommonTipDialog dialog = new CommonTipDialog(AppContext.getCurrentActivity());
                            dialog.title = "“" + AppContext.getCurrentActivity().getResources().getString(R.string.app_name) + "”想访问您的相机权限和\n文件访问权限进行拍照";
                            dialog.cancelText = "不允许";
                            dialog.confirmText = "去设置";
                            dialog.titleSize = 14;
                            dialog.listener = new CommonTipDialog.ActionListener() {
                                @Override
                                public void onConfirm() {
                                    // Requests all three permissions with request code 114; the
                                    // camera is not opened from this callback.
                                    PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 114);
                                }

                                @Override
                                public void onCancel() {

                                }
                            };
                            dialog.show();
                        }
                    });

                    // Tapping this view only closes the popup; no file or picker is involved.
                    binding.round.setOnClickListener((v) -> {
                        dismiss();
                    });
                    return;
                }
            }
        }
        // Reached only when a lookup returned null, with i holding that view's ID, so the message
        // carries the missing view's resource name.
        String resourceName = popupImplView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the file from the latest camera launch, or null if that path never ran. The file has
     * content only after the camera app has written to it.
     */
    public File getFile(){
        return avatarFile;
    }

    @Override
    public int getImplLayoutId() {
        return 2131493222;
    }
}
