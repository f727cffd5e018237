/*
 * Lets the user write feedback, choose a category and attach up to four images. onCreate checks
 * and binds the form views, registers the activity on the event bus and fills the category list
 * with five items, the first one selected. Picked or captured images arrive in onActivityResult,
 * are compressed into the cache directory and passed to uploadImage. uploadImage either sends the
 * request at once or keeps it in pendingRequests until event 26 arrives. Event 27 carries an image
 * String, which is loaded as a removable thumbnail and stored in imagePaths; temporary files are
 * deleted once pendingUploads reaches zero.
 */
package com.caltarel.remind.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.remind.listener2.BaseActivity;
import app.ui.binding.FormBinding;
import app.ui.binding.ProfileBinding;
import app.friend2.AddFriendBackClickListener;
import app.friend2.MultiActionClickListener;
import app.settings.AddImageClickListener;
import app.settings.FeedbackTextWatcher;
import app.settings.FeedbackSubmitClickListener;
import app.friend2.SeePhotoClick;
import app.settings.RemoveImageClickListener;
import settings.SelectPopupClickListener;
import app.statusbar.StatusBarUtils;
import imageutil.ImageCompressor;
import app.view.finder.ViewFinder;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.PopupItem;
import com.caltarel.remind.http.OSSWrapper;
import com.caltarel.remind.popup.CommonSelectPopup;
import com.caltarel.remind.popup.EditAvatarPopupView;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.RoundLinearLayout;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import media.MediaItem;

import java.io.File;
import java.util.ArrayList;

public class FeedBackActivity extends BaseActivity implements EventSubscriber {
    public static final int DEFAULT_VALUE = 0x0;
    /**
     * Category choices for the select popup, filled in onCreate in a fixed order, so index 0 is
     * the default.
     */
    public ArrayList<PopupItem> popupItems = new ArrayList<>();
    /**
     * The chosen category; onCreate sets it to the first item and shows its title in titleText.
     */
    public PopupItem selectedItem;
    public CommonSelectPopup selectPopup;

    @Override
    public final void onEvent(EventData messageEvent) {
        // Event 26 sends the stored upload requests. A request built while getUserInfo() was null
        // is only ever sent from here.
        if (messageEvent.getEventId() == 26) {
            // Each stored request goes to the shared OSS wrapper. The list is then cleared, so a
            // second event 26 does not send the same requests again.
            for (PutObjectRequest request : pendingRequests) {
                OSSWrapper.getInstance().loadFile(request);
            }
            pendingRequests.clear();
        } else if (messageEvent.getEventId() == 27) {
            // The data is read before switching threads because everything below touches views,
            // which must happen on the UI thread.
            String obj = (String) messageEvent.getData();
            this.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    FeedBackActivity.this.hideLoading();
                    // Once no upload is pending, every temporary file collected so far is deleted
                    // and the list emptied.
                    if (FeedBackActivity.this.pendingUploads > 0) {
                        // The guard keeps the counter from going below zero when more events 27
                        // arrive than uploads were started.
                        FeedBackActivity.this.pendingUploads--;
                    }
                    if (FeedBackActivity.this.tempFiles != null && FeedBackActivity.this.pendingUploads == 0) {
                        for (File file : FeedBackActivity.this.tempFiles) {
                            file.delete();
                        }
                        FeedBackActivity.this.tempFiles.clear();
                    }
                    View.OnClickListener removeImageListener;
                    View.OnClickListener checkImageListener;
                    // Each image gets its own inflated row with a remove button and a thumbnail.
                    // The remove listener receives the image String and the row so it can take
                    // both out again, and tapping the thumbnail opens it through SeePhotoClick.
                    View inflate = LayoutInflater.from(FeedBackActivity.this).inflate(2131493043, null);
                    removeImageListener = new RemoveImageClickListener(FeedBackActivity.this, obj, inflate);
                    inflate.findViewById(2131296775).setOnClickListener(removeImageListener);
                    ImageView imageView = inflate.findViewById(2131297244);
                    Glide.with(FeedBackActivity.this).load(obj).into(imageView);
                    checkImageListener = new SeePhotoClick(obj);
                    imageView.setOnClickListener(checkImageListener);
                    // Both branches of the ternary give the current image count (0 when empty).
                    // The new row therefore lands right after the earlier thumbnails, and any
                    // later children of leftLayout shift one place.
                    FeedBackActivity.this.binding.leftLayout.addView(inflate, FeedBackActivity.this.imagePaths.size() == 0 ? 0 : FeedBackActivity.this.imagePaths.size());
                    FeedBackActivity.this.imagePaths.add(obj);
                    // At four images the add button, rightLayout with its AddImageClickListener,
                    // is set to 8 (View.GONE).
                    if (FeedBackActivity.this.imagePaths.size() == 4) {
                        ((RoundLinearLayout) FeedBackActivity.this.binding.rightLayout).setVisibility(8);
                    }
                }
            });
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the registration made in onCreate, so the bus stops delivering events to a
        // finished activity.
        new EventBusHelper().removeListener(this);
    }

    /**
     * Holds the file read in onActivityResult for request code 117.
     */
    public EditAvatarPopupView avatarPopup;
    /**
     * Image Strings added by event 27, in display order; reaching four hides the add button.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Compressed copies, plus for request 117 the captured original; the event 27 handler deletes
     * them all once pendingUploads is zero.
     */
    public ArrayList<File> tempFiles = new ArrayList<>();
    /**
     * The most recent request built by uploadImage; each call overwrites it.
     */
    public PutObjectRequest uploadRequest;
    /**
     * Requests built while getOssClient() returned null, waiting for event 26.
     */
    private final ArrayList<PutObjectRequest> pendingRequests = new ArrayList<>();
    /**
     * Number of uploads started whose event 27 has not yet been handled.
     */
    private int pendingUploads;

    public final void uploadImage(String str) {
        showLoading("");
        // The object key ends with the file name after the last '/'. For example,
        // ".../cache/pic_tmp_123.jpg" gives "pic_tmp_123.jpg".
        this.uploadRequest = new PutObjectRequest("noteheadpic", "image/feedback/" + str.substring(str.lastIndexOf('/') + 1), str);
        // The counter goes up whether the request is sent now or queued, so temporary files are
        // kept until every started upload has reported back.
        this.pendingUploads++;
        if (getOssClient() != null) {
            OSSWrapper.getInstance().loadFile(this.uploadRequest);
        } else {
            this.pendingRequests.add(this.uploadRequest);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 116 returns a serializable list of selected media items under
        // "selectItems"; code 117 uses the file held by avatarPopup.
        if (i == 116) {
            if (intent != null) {
                ArrayList<MediaItem> selectItems = (ArrayList<MediaItem>) intent.getSerializableExtra("selectItems");
                if (selectItems.size() > 0) {
                    for (MediaItem item : selectItems) {
                        String path = item.path;
                        // compress writes to a new cache file named after the current time in
                        // milliseconds. If it returns the input path unchanged, the item is
                        // neither uploaded nor added to tempFiles.
                        String newPath = ImageCompressor.compress(path, getCacheDir() + "/pic_tmp_" + System.currentTimeMillis() + ".jpg");
                        if (!newPath.equals(path)) {
                            tempFiles.add(new File(newPath));
                            uploadImage(newPath);
                        }
                    }
                }
            }
        } else if (i == 117 && avatarPopup != null && avatarPopup.getFile() != null && avatarPopup.getFile().exists()) {
            String path = avatarPopup.getFile().getPath();
            String newPath = ImageCompressor.compress(path, getCacheDir() + "/pic_tmp_" + System.currentTimeMillis() + ".jpg");
            // The captured source file is queued for deletion even when compression returns the
            // same path, whereas the 116 branch never adds the picked originals.
            tempFiles.add(avatarPopup.getFile());
            if (!newPath.equals(path)) {
                tempFiles.add(new File(newPath));
                uploadImage(newPath);
            }
        }
    }

    public FormBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(2131492937, null, false);
        // id of the view that was looked up last; reported if it is missing
        int missingId = 2131296423;
        // Twelve lookups follow in a fixed order. missingId is updated before each one, so the
        // exception names the first absent view.
        ImageView iconView = (ImageView) ViewFinder.findChildViewById(rootView, 2131296423);
        if (iconView != null) {
            missingId = 2131296500;
            RoundLinearLayout firstRoundLayout = (RoundLinearLayout) ViewFinder.findChildViewById(rootView, 2131296500);
            if (firstRoundLayout != null) {
                missingId = 2131296512;
                RoundLayout roundLayout = (RoundLayout) ViewFinder.findChildViewById(rootView, 2131296512);
                if (roundLayout != null) {
                    missingId = 2131296666;
                    EditText firstEdit = (EditText) ViewFinder.findChildViewById(rootView, 2131296666);
                    if (firstEdit != null) {
                        missingId = 2131296671;
                        EditText secondEdit = (EditText) ViewFinder.findChildViewById(rootView, 2131296671);
                        if (secondEdit != null) {
                            missingId = 2131296854;
                            RoundLinearLayout secondRoundLayout = (RoundLinearLayout) ViewFinder.findChildViewById(rootView, 2131296854);
                            if (secondRoundLayout != null) {
                                missingId = 2131296995;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296995);
                                if (linearLayout != null) {
                                    missingId = 2131297081;
                                    RoundLinearLayout thirdRoundLayout = (RoundLinearLayout) ViewFinder.findChildViewById(rootView, 2131297081);
                                    if (thirdRoundLayout != null) {
                                        missingId = 2131297431;
                                        CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(rootView, 2131297431);
                                        if (checkBox != null) {
                                            missingId = 2131297489;
                                            View titleView = ViewFinder.findChildViewById(rootView, 2131297489);
                                            if (titleView != null) {
                                                ProfileBinding titleBar = ProfileBinding.bind(titleView);
                                                missingId = 2131297573;
                                                TextView firstText = (TextView) ViewFinder.findChildViewById(rootView, 2131297573);
                                                if (firstText != null) {
                                                    missingId = 2131297699;
                                                    TextView secondText = (TextView) ViewFinder.findChildViewById(rootView, 2131297699);
                                                    if (secondText != null) {
                                                        binding = new FormBinding((LinearLayout) rootView, iconView,
                                                                firstRoundLayout, roundLayout, firstEdit, secondEdit,
                                                                secondRoundLayout, linearLayout, thirdRoundLayout,
                                                                checkBox, titleBar, firstText, secondText);
                                                        setContentView(binding.getRoot());

                                                        StatusBarUtils.setTransparent(this);
                                                        StatusBarUtils.setLightStatusBar(getWindow(), true);
                                                        // Registration comes after the binding exists,
                                                        // because the event 27 handler writes into
                                                        // binding.leftLayout.
                                                        new EventBusHelper().addListener(this);
                                                        binding.profileBinding.labelText.setText("意见与反馈");

                                                        binding.profileBinding.infoLayout.setOnClickListener(new AddFriendBackClickListener(this, 9));
                                                        ((RoundLinearLayout) binding.rightLayout).setOnClickListener(new AddImageClickListener(this));
                                                        ((EditText) binding.firstInput).setLineSpacing(dpToPx(6), 1.0f);
                                                        ((EditText) binding.firstInput).addTextChangedListener(new FeedbackTextWatcher(this));
                                                        ((RoundLayout) binding.groupView).setOnClickListener(new FeedbackSubmitClickListener(this));
                                                        ((RoundLinearLayout) binding.centerLayout).setOnClickListener(new SelectPopupClickListener(this));
                                                        // Five categories with ids 1 to 5. Only the first is
                                                        // built with the extra true argument, and it is also
                                                        // the one selected below.
                                                        popupItems.add(new PopupItem("App体验问题", 1, true));
                                                        popupItems.add(new PopupItem("功能异常", 2));
                                                        popupItems.add(new PopupItem("商务合作", 3));
                                                        popupItems.add(new PopupItem("会员", 4));
                                                        popupItems.add(new PopupItem("其他", 5));
                                                        selectedItem = popupItems.get(0);
                                                        binding.titleText.setText(selectedItem.getTitle());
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
        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
