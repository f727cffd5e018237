/*
 * Builds the screen for creating a family account, with an avatar that can be picked, cropped and
 * uploaded. onCreate looks up every required view, fails fast if one is missing, then wires the
 * listeners and the agreement link. Picking an avatar leads through onActivityResult: a picked or
 * captured image goes to cropImage, and the crop result becomes an OSS PutObjectRequest held in
 * uploadRequest. onEvent finishes the flow: event 26 starts the stored request, and event 27 takes
 * the uploaded URL and shows it with Glide. The event listener is added in onCreate and removed in
 * onDestroy.
 */
package com.caltarel.remind.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.lihang.ShadowLayout;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.http.OSSWrapper;
import com.caltarel.remind.popup.EditAvatarPopupView;
import com.xzh.imagepicker.manager.ImagePickerProvider;
import com.yalantis.ucrop.UCrop;

import app.friend2.AddFriendBackClickListener;
import app.remind.listener2.BaseActivity;
import app.settings.CreateFamilyBackClick;
import app.settings.CreateFamilyClearClick;
import app.settings.CreateFamilyPickClick;
import app.settings.CreateFamilySubmitClick;
import app.settings.CreateFamilyTextWatcher;
import app.ui.binding.CreateFamilyAccountBinding;
import app.ui.binding.ProfileBinding;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import media.MediaItem;
import remind.ui.AgreementLinkSpan;
import app.statusbar.StatusBarUtils;
import storage.FileUtils;
import app.view.finder.ViewFinder;

import java.io.File;
import java.util.ArrayList;

/**
 * Receives bus events through EventSubscriber, so onEvent can run when an upload-related event
 * arrives.
 */
public class CreateFamilyAccountActivity extends BaseActivity implements EventSubscriber {
    public static boolean isActive;
    public CreateFamilyAccountBinding binding;
    public boolean isUploading = false;
    /**
     * URL delivered as the data of event 27 and loaded into the avatar view.
     */
    public String avatarUrl;
    /**
     * The upload still in progress: it is set when a crop result arrives and cleared on event 27,
     * and both event branches do nothing while it is null.
     */
    public PutObjectRequest uploadRequest;
    /**
     * Supplies the file used by request code 117 and the file deleted after an upload; each use
     * checks it and its file for null first.
     */
    public EditAvatarPopupView avatarPopup;

    @Override
    public final void onEvent(EventData event) {
        // Event 26 starts the stored request, which covers the case where onActivityResult built
        // it but had no OSS client to send it with.
        if (event.getEventId() == 26) {
            if (uploadRequest != null) {
                OSSWrapper.getInstance().loadFile(uploadRequest);
            }
        } else if (event.getEventId() == 27) {
            // Event 27 with no pending request is ignored, so it neither hides the loading state
            // nor replaces avatarUrl.
            if(uploadRequest != null){
                hideLoading();
                // The event data must be a String, or this cast throws ClassCastException.
                avatarUrl = (String) event.getData();

                // The local crop file is deleted when the popup still holds an existing file; the
                // request is cleared either way, so a later event 27 is not handled again.
                if (avatarPopup != null && avatarPopup.getFile() != null
                        && avatarPopup.getFile().exists()) {
                    FileUtils.deleteFile(avatarPopup.getFile());
                }
                uploadRequest = null;

                // Glide is posted through runOnUiThread so the load into the view happens on the
                // main thread, whatever thread delivered the event.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(CreateFamilyAccountActivity.this).load(avatarUrl)
                                .into(binding.avatarView);
                    }
                });
            }
        }
    }

    // 裁剪图片
    public final void cropImage(String filePath) {
        // The millisecond timestamp gives each crop its own output file in the cache directory, so
        // a new crop does not collide with an earlier one.
        File outputFile = new File(getCacheDir(), "pic_crop_" + System.currentTimeMillis() + ".png");

        // The source is passed as a content Uri from the image picker's FileProvider, not as a
        // file Uri; the file must lie under a path that provider shares.
        Uri sourceUri = FileProvider.getUriForFile(
                this,
                ImagePickerProvider.getFileProviderName(this),
                new File(filePath)
        );

        // Crops to a square (1:1) and starts UCrop for a result, which comes back to
        // onActivityResult with UCrop.REQUEST_CROP.
        UCrop.of(sourceUri, Uri.fromFile(outputFile))
                .withAspectRatio(1, 1)
                .start(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 116 returns the picked media as the serializable "selectItems" list, and only
        // the first item is cropped.
        if (requestCode == 116) {  // 单选图片
            if (data != null) {
                // If data is present but has no "selectItems" extra, the list is null and size()
                // throws, so the picker must always send it.
                ArrayList<MediaItem> allMedias = (ArrayList<MediaItem>) data
                        .getSerializableExtra("selectItems");
                if (allMedias.size() > 0) {
                    MediaItem mediaItem = allMedias.get(0);
                    cropImage(mediaItem.path);
                }
            }
        } else if(requestCode == 117){
            // Request 117 crops the popup's own file, but only when the result is RESULT_OK and
            // that file exists as an object.
            if(resultCode == Activity.RESULT_OK && avatarPopup != null && avatarPopup.getFile() != null){
                cropImage(avatarPopup.getFile().getPath());
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);

            // Loading stays on screen until event 27 hides it. The object key is "image/avatar/"
            // plus the path after the last '/', so a crop at ".../cache/pic_crop_123.png" becomes
            // "image/avatar/pic_crop_123.png".
            showLoading("");

            // 获取文件名
            String fileName = resultUri.getPath().substring(resultUri.getPath().lastIndexOf('/') + 1);
            // 创建OSS上传请求
            uploadRequest
                    = new PutObjectRequest("noteheadpic", "image/avatar/" + fileName, resultUri.getPath());

            // With no OSS client the request is only stored here, and the upload waits for event
            // 26.
            if (getOssClient() != null) {
                OSSWrapper.getInstance().loadFile(uploadRequest);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Inflated without a parent; the root is attached later by setContentView.
        View view = getLayoutInflater().inflate(2131492920, null, false);
        // missingId is set to each ID just before that view is looked up. The first lookup that
        // returns null leaves its ID here for the exception message: a null back layout leaves
        // 2131296500.
        int missingId = 2131296435;
        ShadowLayout submitLayout = (ShadowLayout) ViewFinder.findChildViewById(view, 2131296435);
        if (submitLayout != null) {
            missingId = 2131296500;
            ShadowLayout backLayout = (ShadowLayout) ViewFinder.findChildViewById(view, 2131296500);
            if (backLayout != null) {
                missingId = 2131296633;
                EditText editFirst = (EditText) ViewFinder.findChildViewById(view, 2131296633);
                if (editFirst != null) {
                    missingId = 2131296635;
                    EditText editSecond = (EditText) ViewFinder.findChildViewById(view, 2131296635);
                    if (editSecond != null) {
                        missingId = 2131296637;
                        EditText editThird = (EditText) ViewFinder.findChildViewById(view, 2131296637);
                        if (editThird != null) {
                            missingId = 2131296643;
                            EditText editFourth = (EditText) ViewFinder.findChildViewById(view, 2131296643);
                            if (editFourth != null) {
                                missingId = 2131296756;
                                ImageView clearButton = (ImageView) ViewFinder.findChildViewById(view, 2131296756);
                                if (clearButton != null) {
                                    missingId = 2131296760;
                                    ImageView avatarView = (ImageView) ViewFinder.findChildViewById(view, 2131296760);
                                    if (avatarView != null) {
                                        missingId = 2131296857;
                                        // This view is only checked for presence and is not passed
                                        // to the binding.
                                        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296857) != null) {
                                            missingId = 2131297489;
                                            View profileView = ViewFinder.findChildViewById(view, 2131297489);
                                            if (profileView != null) {
                                                ProfileBinding profile = ProfileBinding.bind(profileView);
                                                missingId = 2131297505;
                                                View statusBarView = ViewFinder.findChildViewById(view, 2131297505);
                                                if (statusBarView != null) {
                                                    missingId = 2131297527;
                                                    TextView agreementText = (TextView) ViewFinder.findChildViewById(view, 2131297527);
                                                    if (agreementText != null) {
                                                        missingId = 2131297546;
                                                        TextView tipText = (TextView) ViewFinder.findChildViewById(view, 2131297546);
                                                        if (tipText != null) {
                                                            missingId = 2131297675;
                                                            // Checked for presence only, like the LinearLayout
                                                            // above; the binding does not receive it.
                                                            if ((TextView) ViewFinder.findChildViewById(view, 2131297675) != null) {
                                                                // The inflated root must be a RelativeLayout, or
                                                                // this cast fails.
                                                                RelativeLayout root = (RelativeLayout) view;
                                                                binding = new CreateFamilyAccountBinding(root, submitLayout,
                                                                        backLayout, editFirst, editSecond, editThird,
                                                                        editFourth, clearButton, avatarView, profile,
                                                                        statusBarView, agreementText, tipText);
                                                                // The binding is created before setContentView,
                                                                // because everything after this line reads views
                                                                // through binding.
                                                                setContentView(root);

                                                                StatusBarUtils.setTransparent(this);
                                                                StatusBarUtils.setLightStatusBar(getWindow(), true);
                                                                // Pads statusBarView to the status bar height, since
                                                                // the transparent status bar lets content draw
                                                                // beneath it.
                                                                StatusBarUtils.setStatusBarPadding(this, binding.statusBarView);

                                                                // Registers for onEvent. It must be matched
                                                                // by the unregister in onDestroy.
                                                                new EventBusHelper().addListener(this);

                                                                // The title bar row goes back through
                                                                // AddFriendBackClickListener with code 7.
                                                                binding.profile.infoLayout.setOnClickListener(new AddFriendBackClickListener(this, 7));
                                                                binding.profile.labelText.setText("创建亲情账户");
                                                                binding.profile.arrowImage.setColorFilter(Color.BLACK);

                                                                binding.backLayout.setOnClickListener(new CreateFamilyBackClick(this));

                                                                // One watcher instance is shared by all four fields,
                                                                // so a change in any of them calls the same handler.
                                                                CreateFamilyTextWatcher watcher = new CreateFamilyTextWatcher(this);
                                                                binding.editThird.addTextChangedListener(watcher);
                                                                binding.editSecond.addTextChangedListener(watcher);
                                                                binding.editFourth.addTextChangedListener(watcher);
                                                                binding.editFirst.addTextChangedListener(watcher);

                                                                binding.submitLayout.setOnClickListener(new CreateFamilySubmitClick(this));
                                                                binding.clearButton.setOnClickListener(new CreateFamilyClearClick(this));

                                                                // Tapping the avatar starts the pick flow that ends
                                                                // in onActivityResult.
                                                                binding.avatarView.setOnClickListener(new CreateFamilyPickClick(this));

                                                                SpannableStringBuilder styledText = new SpannableStringBuilder();
                                                                styledText.append("阅读并同意《提醒宝亲情账户协议》");
                                                                // 设置链接和点击事件
                                                                AgreementLinkSpan clickableSpan1 = new AgreementLinkSpan(this, "https://agreements.example/teenAgreement.html");
                                                                // The span runs from 5 to 16 and covers the full
                                                                // bracketed title: "阅读并同意" takes characters 0–4, and
                                                                // the title including 《 and 》 takes 5–15 of the 16
                                                                // characters. Any change to the text needs these
                                                                // offsets updated.
                                                                styledText.setSpan(clickableSpan1, 5, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                binding.agreementText.setText(styledText);
                                                                // LinkMovementMethod is what lets the clickable span
                                                                // receive taps.
                                                                binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
                                                                binding.agreementText.setText(styledText);
                                                                // Returns after setup so the missing-view exception
                                                                // below is reached only when a lookup failed.
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource of the first view not found, taken from missingId.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate, so onEvent is not called for this instance after
        // it is destroyed.
        new EventBusHelper().removeListener(this);
    }
}
