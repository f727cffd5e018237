/*
 * Collects a report about the friend whose id arrives in the intent: a preset reason, free text
 * and attached pictures. onCreate binds the views, registers with the event bus and wires click
 * handlers. Picked images come back through onActivityResult, are compressed into the cache
 * directory and passed to uploadPicture, which either sends each PutObjectRequest through
 * OSSWrapper or queues it. Event 26 sends the queued requests. Event 27 carries a file name; it
 * counts one upload as finished, adds a thumbnail row for that name and records it in pictureUrls,
 * and once no uploads are left the temporary files are deleted.
 */
package com.caltarel.remind.activity.friend;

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
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.PopupItem;
import com.caltarel.remind.http.OSSWrapper;
import com.caltarel.remind.popup.CommonSelectPopup;
import com.caltarel.remind.popup.EditAvatarPopupView;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.R;

import java.io.File;
import java.util.ArrayList;

import app.ui.binding.ListRowBinding;
import app.ui.binding.ProfileBinding;

import app.remind.listener2.BaseActivity;
import app.remind.listener2.DispatchingClickListener;

import listener.ReportViewClickListener;
import app.friend2.AddFriendBackClickListener;
import app.friend2.CharCountWatcher;
import app.friend2.OpenAvatarEditListener;
import app.friend2.ReportSubmitClick;
import app.friend2.RemoveViewClickListener;
import app.friend2.SeePhotoClick;

import imageutil.ImageCompressor;

import media.MediaItem;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import app.view.finder.ViewFinder;
import app.statusbar.StatusBarUtils;

/**
 * Registered as an EventSubscriber from onCreate until onDestroy, so onEvent only sees events
 * while the screen exists.
 */
public class FriendReportActivity extends BaseActivity implements EventSubscriber {
    public ListRowBinding binding;
    /**
     * Filled once in onCreate with six reasons numbered 1 to 6; selectedItem starts as the first
     * of them.
     */
    public ArrayList<PopupItem> reasonItems = new ArrayList<>();
    public PopupItem selectedItem;
    public EditAvatarPopupView avatarPopup;
    /**
     * File names of pictures already shown, in display order; its size is also the insert position
     * for the next thumbnail and the trigger for hiding the picker at four.
     */
    public ArrayList<String> pictureUrls = new ArrayList<>();
    /**
     * Holds local files made for uploads. All of them are deleted and the list emptied once
     * event 27 has arrived for every upload started.
     */
    public ArrayList<File> tempFiles = new ArrayList<>();
    /**
     * Number of uploads started by uploadPicture and not yet matched by an event 27; it is
     * decremented but never below zero, and the temp files are only deleted when it reaches zero.
     */
    private int pendingUploads;
    public String friendId;
    /**
     * Holds the last prepared upload.
     */
    public PutObjectRequest uploadRequest;
    /**
     * Requests prepared while getOssClient() returned null; event 26 sends them in insertion order
     * and then empties the list.
     */
    private ArrayList<PutObjectRequest> pendingRequests = new ArrayList<>();
    public CommonSelectPopup selectPopup;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated without a parent so the binding below can take its root as the
        // content view.
        View view = getLayoutInflater().inflate(2131492945, null, false);
        // each required child is looked up in turn; missingId names the first one not found
        int missingId = 2131296423;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, 2131296423);
        if (imageView != null) {
            missingId = 2131296484;
            TextView textView = (TextView) ViewFinder.findChildViewById(view, 2131296484);
            if (textView != null) {
                missingId = 2131296500;
                RoundLinearLayout roundLinearLayout = (RoundLinearLayout) ViewFinder.findChildViewById(view, 2131296500);
                if (roundLinearLayout != null) {
                    missingId = 2131296512;
                    RoundLayout roundLayout = (RoundLayout) ViewFinder.findChildViewById(view, 2131296512);
                    if (roundLayout != null) {
                        missingId = 2131296666;
                        EditText editText = (EditText) ViewFinder.findChildViewById(view, 2131296666);
                        if (editText != null) {
                            missingId = 2131296854;
                            RoundLinearLayout otherRoundLinearLayout = (RoundLinearLayout) ViewFinder.findChildViewById(view, 2131296854);
                            if (otherRoundLinearLayout != null) {
                                missingId = 2131296995;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296995);
                                if (linearLayout != null) {
                                    missingId = 2131297489;
                                    View titleBar = ViewFinder.findChildViewById(view, 2131297489);
                                    if (titleBar != null) {
                                        ProfileBinding titleBinding = ProfileBinding.bind(titleBar);
                                        missingId = 2131297573;
                                        TextView secondTextView = (TextView) ViewFinder.findChildViewById(view, 2131297573);
                                        if (secondTextView != null) {
                                            missingId = 2131297699;
                                            TextView thirdTextView = (TextView) ViewFinder.findChildViewById(view, 2131297699);
                                            if (thirdTextView != null) {
                                                // Reached only when every lookup above found its
                                                // view; the binding keeps all of them, and its root
                                                // becomes the content view.
                                                setContentView((binding = new ListRowBinding((LinearLayout) view, imageView,
                                                        textView, roundLinearLayout, roundLayout, editText,
                                                        otherRoundLinearLayout, linearLayout, titleBinding,
                                                        secondTextView, thirdTextView)).getRoot());

                                                StatusBarUtils.setTransparent(this);
                                                StatusBarUtils.setLightStatusBar(getWindow(), true);

                                                // Paired with removeListener in onDestroy; without
                                                // it no upload events would reach onEvent.
                                                new EventBusHelper().addListener(this);

                                                ((ProfileBinding) binding.footer).labelText.setText("投诉");
                                                ((ProfileBinding) binding.footer).infoLayout.setOnClickListener(new DispatchingClickListener(this, 2));
                                                ((RoundLinearLayout) binding.centerLayout).setOnClickListener(new OpenAvatarEditListener(this));
                                                ((EditText) binding.actionView).setLineSpacing(dpToPx(6), 1.0f);
                                                ((EditText) binding.actionView).addTextChangedListener(new CharCountWatcher(this));
                                                binding.cardLayout.setOnClickListener(new AddFriendBackClickListener(this, 2));
                                                binding.titleText.setOnClickListener(new ReportViewClickListener());
                                                ((RoundLinearLayout) binding.swipeLayout).setOnClickListener(new ReportSubmitClick(this));

                                                // Null when the starting intent has no "FriendID"
                                                // extra.
                                                friendId = getIntent().getStringExtra("FriendID");

                                                // Only this first reason passes true as a third
                                                // argument.
                                                reasonItems.add(new PopupItem("发布不适当内容对我造成骚扰", 1, true));
                                                reasonItems.add(new PopupItem("存在欺诈骗钱行为", 2));
                                                reasonItems.add(new PopupItem("此账号可能被盗用了", 3));
                                                reasonItems.add(new PopupItem("存在侵权行为", 4));
                                                reasonItems.add(new PopupItem("冒充他人", 5));
                                                reasonItems.add(new PopupItem("侵犯未成年人权益", 6));
                                                // The first reason is preselected and its title
                                                // shown, so the screen never starts without a
                                                // reason.
                                                selectedItem = reasonItems.get(0);
                                                binding.subtitleText.setText(selectedItem.getTitle());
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
        // Reached only when a lookup returned null; missingId then holds the id of that view,
        // which is turned into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        new EventBusHelper().removeListener(this);
    }

    @Override
    public final void onEvent(EventData event) {
        // Event 26 sends every request queued while no client existed; clearing afterwards keeps a
        // later event 26 from sending them again.
        if (event.getEventId() == 26) {
            // An empty queue means nothing is waiting to be sent.
            for (PutObjectRequest request : pendingRequests) {
                OSSWrapper.getInstance().loadFile(request);
            }
            pendingRequests.clear();
        } else if (event.getEventId() == 27) {
            // The event data is the uploaded file name; it is used as the image source for Glide,
            // the preview target and the entry stored in pictureUrls.
            String fileName = (String) event.getData();
            // The rest updates views, so it is posted to the UI thread.
            runOnUiThread(() -> {
                hideLoading();
                // The guard keeps the counter at zero if more events 27 arrive than uploads were
                // started.
                if (pendingUploads > 0) {
                    pendingUploads--;
                }
                // Temp files are deleted only after the last outstanding upload is confirmed; with
                // two uploads running, the first event 27 leaves them in place and the second
                // deletes them.
                if (tempFiles != null && pendingUploads == 0) {
                    for (File temp:tempFiles) {
                        temp.delete();
                    }
                    tempFiles.clear();
                }
                // 显示图片
                View itemView = LayoutInflater.from(this).inflate(R.layout.item_report_apply, null);
                ImageView deleteView = itemView.findViewById(R.id.iv_delete);
                ImageView picImage = itemView.findViewById(R.id.iv_report_img);
                // The row's delete button gets the file name and the row view, so that picture can
                // be taken off again.
                deleteView.setOnClickListener(new RemoveViewClickListener(this, fileName, itemView, 0));
                Glide.with(this).load(fileName).into(picImage);
                picImage.setOnClickListener(new SeePhotoClick(fileName));
                // The conditional yields pictureUrls.size() in both cases, so with two pictures
                // shown the new row goes in at index 2, after the earlier pictures and before any
                // other children that follow them.
                binding.detailLayout.addView(itemView, pictureUrls.size() != 0 ? pictureUrls.size() : 0);
                pictureUrls.add(fileName);
                // When the fourth picture is added, the view that opens the picture popup is
                // hidden, so no more can be picked from it.
                if (pictureUrls.size() == 4) {
                    ((RoundLinearLayout) binding.centerLayout).setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * The loading indicator shown here is hidden by the matching event 27.
     */
    public final void uploadPicture(String fileUrl) {
        showLoading("");
        // The object name is the text after the last '/', for example "/cache/pic_tmp_5.jpg" gives
        // key "image/feedback/pic_tmp_5.jpg"; a path without '/' is used whole.
        String fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
        uploadRequest = new PutObjectRequest("noteheadpic", "image/feedback/" + fileName, fileUrl);
        // Counted before sending, so an event 27 that arrives quickly still finds the upload
        // counted.
        pendingUploads++;
        // Without a client the request is queued and sent when event 26 arrives.
        // The loading indicator stays up meanwhile.
        if (getOssClient() != null) {
            OSSWrapper.getInstance().loadFile(uploadRequest);
        } else {
            pendingRequests.add(uploadRequest);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 116) {
            if (data != null) {
                ArrayList<MediaItem> selectItems = (ArrayList<MediaItem>) data.getSerializableExtra("selectItems");
                if (selectItems.size() > 0) {
                    for (MediaItem selectItem : selectItems) {
                        String mUrl = selectItem.path;
                        // Each item is compressed to a new cache file named after the current time
                        // in milliseconds.
                        String newUrl = ImageCompressor.compress(mUrl, getCacheDir() + "/pic_tmp_" + System.currentTimeMillis() + ".jpg");
                        // Only when the returned path differs from the source is the result kept
                        // as a temp file and uploaded; an item for which the input path comes back
                        // is skipped.
                        if (!newUrl.equals(mUrl)) {
                            tempFiles.add(new File(newUrl));
                            uploadPicture(newUrl);
                        }
                    }
                }
            }
        } else if (requestCode == 117) {
            // The popup and its file must both exist.
            if (avatarPopup != null && avatarPopup.getFile() != null && avatarPopup.getFile().exists()) {
                String dest = avatarPopup.getFile().getPath();
                String newUrl = ImageCompressor.compress(dest, getCacheDir() + "/pic_tmp_" + System.currentTimeMillis() + ".jpg");
                // The popup's own file is always listed for deletion, even when nothing is
                // uploaded from it.
                tempFiles.add(avatarPopup.getFile());
                if (!newUrl.equals(dest)) {
                    tempFiles.add(new File(newUrl));
                    uploadPicture(newUrl);
                }
            }
        }
    }

}
