/*
 * Lets the user edit a reminder's remark text and attach pictures. Each picked image is compressed
 * into the cache directory and uploaded, and only shown after its upload event arrives.
 * onActivityResult compresses each image and hands it to uploadPicture. uploadPicture sends the
 * request at once, or parks it in pendingRequests until event 26 flushes them. Event 27 carries an
 * uploaded path and adds its thumbnail on the UI thread. pendingUploads counts requests still in
 * flight, so temp files are deleted only once it drops to zero. pictures keeps the paths in the
 * same order as their thumbnails.
 */
package com.caltarel.remind.activity.remind;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.http.OSSWrapper;
import com.caltarel.remind.popup.EditAvatarPopupView;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;

import app.remind.listener2.BaseActivity;
import app.remind.listener2.DispatchingClickListener;
import app.friend2.RemoveViewClickListener;
import app.common.AppContext;
import app.ui.binding.ProfileBinding;
import databinding.RemindRemarkBinding;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import imageutil.ImageCompressor;
import media.MediaItem;
import remark.AddPictureClickListener;
import remark.PreviewClickListener;
import remark.RemarkTextWatcher;
import remark.RemovePictureClickListener;
import remark.ToggleClickListener;
import app.statusbar.StatusBarUtils;
import app.view.finder.ViewFinder;

import java.io.File;
import java.util.ArrayList;

public class RemindRemarkActivity extends BaseActivity implements EventSubscriber {
    public static final int DEFAULT_INDEX = 0;
    public RemindRemarkBinding binding;
    public EditAvatarPopupView avatarPopup;
    public PutObjectRequest uploadRequest;
    public ArrayList<String> pictures = new ArrayList<>();
    /**
     * Raw list that only ever receives File objects: compressed copies and the popup's file,
     * deleted together when uploads drain.
     */
    public ArrayList tempFiles = new ArrayList();
    /**
     * Requests made while getOssClient() returned null, waiting for event 26.
     */
    private final ArrayList<PutObjectRequest> pendingRequests = new ArrayList<>();
    /**
     * Incremented per upload started and decremented per event 27, never below zero.
     */
    private int pendingUploads;
    /**
     * Starts true and is cleared in onCreate, switching both header texts.
     */
    public boolean isAttachment = true;

    @Override
    public final void onEvent(EventData eventData) {
        if (eventData.getEventId() == 26) {
            // Event 26 sends the requests stored while no client was available. Nothing happens if
            // none is waiting.
            for (PutObjectRequest request : pendingRequests) {
                OSSWrapper.getInstance().loadFile(request);
            }
            // Cleared after sending, so a later event 26 does not send the same requests twice.
            pendingRequests.clear();
        } else if (eventData.getEventId() == 27) {
            final String path = (String) eventData.getData();
            // Posted to the UI thread because it inflates views and changes the layout.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                    // Once no upload is pending, every temp file collected so far is deleted, not
                    // just the one for this picture.
                    if (pendingUploads > 0) {
                        // The guard keeps the counter at zero if an event 27 arrives with no
                        // matching upload.
                        pendingUploads--;
                    }
                    if (pendingUploads == 0 && tempFiles != null) {
                        for (Object f : tempFiles) {
                            ((File) f).delete();
                        }
                        tempFiles.clear();
                    }

                    View view = LayoutInflater.from(RemindRemarkActivity.this).inflate(R.layout.item_remark_pictures, null);
                    ImageView delete = view.findViewById(R.id.delete);
                    // Uploaded pictures are removed by path, unlike those loaded in onCreate,
                    // which are removed by index.
                    delete.setOnClickListener(new RemoveViewClickListener(RemindRemarkActivity.this, path, view, 1));
                    ImageView picture = view.findViewById(R.id.thumb);
                    Glide.with(RemindRemarkActivity.this).load(path).into(picture);
                    picture.setOnClickListener(new PreviewClickListener(path));
                    // The count is taken before the new view is added, so the add button hides
                    // when this picture becomes the fifth child.
                    if (binding.picturesLayout.getChildCount() == 4) {
                        binding.addButton.setVisibility(View.GONE);
                    }

                    // Both branches give pictures.size(); with two pictures the view goes to index
                    // 2, right after the existing thumbnails.
                    int index = pictures.size() == 0 ? DEFAULT_INDEX : pictures.size();
                    binding.picturesLayout.addView(view, index);
                    pictures.add(path);
                }
            });
        }
    }

    public final void uploadPicture(String path) {
        showLoading("");
        // The object key is the file name after the last slash, e.g. ".../pic_tmp_5.jpg" gives
        // "image/feedback/pic_tmp_5.jpg"; a path without a slash is used whole.
        uploadRequest = new PutObjectRequest("noteheadpic", "image/feedback/" + path.substring(path.lastIndexOf('/') + 1), path);
        // Counted before dispatch so the counter already includes this request when its event 27
        // arrives.
        pendingUploads++;
        if (getOssClient() != null) {
            OSSWrapper.getInstance().loadFile(uploadRequest);
        } else {
            pendingRequests.add(uploadRequest);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored.
        if (requestCode == 116) {
            if (data != null) {
                ArrayList<MediaItem> selectItems = (ArrayList<MediaItem>) data.getSerializableExtra("selectItems");
                if (selectItems.size() > 0) {
                    for (MediaItem item : selectItems) {
                        String path = item.path;
                        // The temp name is built from the current time in milliseconds.
                        String temp = getCacheDir() + "/pic_tmp_" + System.currentTimeMillis() + ".jpg";
                        String compress = ImageCompressor.compress(path, temp);
                        // If the compressor returns the input path, the image is neither tracked
                        // nor uploaded.
                        if (!compress.equals(path)) {
                            tempFiles.add(new File(compress));
                            uploadPicture(compress);
                        }
                    }
                }
            }
        } else if (requestCode == 117) {
            if (avatarPopup != null && avatarPopup.getFile() != null && avatarPopup.getFile().exists()) {
                String path = avatarPopup.getFile().getPath();
                String temp = getCacheDir() + "/pic_tmp_" + System.currentTimeMillis() + ".jpg";
                String compress = ImageCompressor.compress(path, temp);
                // The popup's file is queued for deletion even when nothing gets uploaded.
                tempFiles.add(avatarPopup.getFile());
                if (!compress.equals(path)) {
                    tempFiles.add(new File(compress));
                    uploadPicture(compress);
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_remind_remark, null, false);
        // Holds the ID looked up last, so the exception after the block names the view that was
        // missing.
        int id;
        EditText remarkInput;
        RoundLinearLayout addButton;
        LinearLayout picturesLayout;
        View profile;
        TextView timeText;
        TextView titleText;
        // Leaving this block early means a required view is missing
        findViews:
        {
            id = R.id.back;
            ImageView back = (ImageView) ViewFinder.findChildViewById(view, id);
            if (back == null) {
                break findViews;
            }

            id = R.id.remarkInput;
            remarkInput = (EditText) ViewFinder.findChildViewById(view, id);
            if (remarkInput == null) {
                break findViews;
            }

            id = R.id.addButton;
            addButton = (RoundLinearLayout) ViewFinder.findChildViewById(view, id);
            if (addButton == null) {
                break findViews;
            }

            id = R.id.notesLayout;
            RoundLayout notesLayout = (RoundLayout) ViewFinder.findChildViewById(view, id);
            if (notesLayout == null) {
                break findViews;
            }

            id = R.id.picturesLayout;
            picturesLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (picturesLayout == null) {
                break findViews;
            }

            id = R.id.profile;
            profile = ViewFinder.findChildViewById(view, id);
            if (profile == null) {
                break findViews;
            }
            ProfileBinding profileBinding = ProfileBinding.bind(profile);

            id = R.id.timeText;
            timeText = (TextView) ViewFinder.findChildViewById(view, id);
            if (timeText == null) {
                break findViews;
            }

            id = R.id.titleText;
            titleText = (TextView) ViewFinder.findChildViewById(view, id);
            if (titleText == null) {
                break findViews;
            }

            binding = new RemindRemarkBinding((LinearLayout) view, remarkInput, addButton, picturesLayout, profileBinding, timeText, titleText);
            setContentView(view);
            //判断附件还是备注界面
            if (AppContext.getCurrentActivity() instanceof FriendDetailActivity) {
                isAttachment = false;
            }

            StatusBarUtils.setTransparent(this);
            StatusBarUtils.setLightStatusBar(getWindow(), true);
            // Paired with removeListener in onDestroy.
            new EventBusHelper().addListener(this);

            //头部信息
            binding.profile.labelText.setText(isAttachment ? "附件" : "备注信息");
            binding.profile.infoLayout.setOnClickListener(new DispatchingClickListener(this, 13));
            binding.profile.shadowLayout.setVisibility(View.VISIBLE);
            binding.profile.shadowLayout.setSelected(true);
            binding.profile.shadowLayout.setOnClickListener(new ToggleClickListener(this));

            binding.addButton.setOnClickListener(new AddPictureClickListener(this));
            //初始化其他
            binding.titleText.setText(isAttachment ? "提醒备注" : "描述");
            binding.remarkInput.setLineSpacing(dpToPx(6), 1.0f);
            binding.remarkInput.addTextChangedListener(new RemarkTextWatcher(this));
            //备注的内容
            String remark = getIntent().getStringExtra("remark");
            if (remark != null) {
                binding.remarkInput.setText(remark);
            }

            // Replaces the field's initial list; a missing extra leaves an empty list.
            pictures = getIntent().getStringArrayListExtra("pics");
            if (pictures == null) {
                pictures = new ArrayList<>();
            }

            if (pictures.size() > 0) {
                // The add button hides only when exactly four pictures are passed in.
                if (pictures.size() == 4) {
                    binding.addButton.setVisibility(View.GONE);
                }

                for (int i = DEFAULT_INDEX; i < pictures.size(); i++) {
                    View layout = LayoutInflater.from(this).inflate(R.layout.item_remark_pictures, null);
                    ImageView delete = layout.findViewById(R.id.delete);
                    // Each delete button captures its position i at creation time.
                    delete.setOnClickListener(new RemovePictureClickListener(this, layout, i));
                    ImageView thumb = layout.findViewById(R.id.thumb);
                    Glide.with(this).load(pictures.get(i)).into(thumb);
                    binding.picturesLayout.addView(layout, i);
                }
            }
            return;
        }
        // Reached only through a break out of findViews.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        new EventBusHelper().removeListener(this);
    }
}
