/*
 * Bottom popup that collects typed text, up to six picked images and one voice recording. onCreate
 * binds the layout and a nested record-box binding, then wires the click paths. An image-list item
 * opens the picker once storage permission is held. One image swaps the normal box for the record
 * box and starts recording if no file exists. Record-box buttons stop, cancel and delete, or
 * toggle playback through the shared AudioPlayer. The cancel text either re-records or refocuses
 * the text field. The recording methods share recording, audioPath and a per-second timer, and
 * onDismiss stops a recording still running.
 */
package com.caltarel.remind.popup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.http.GlideLoader;
import com.caltarel.remind.view.LineWaveVoiceView;
import com.caltarel.remind.view.RoundLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.UUID;

import app.ui.binding.FragmentSearchBinding;

import app.popup.listeners.RemarkCountdownTask;

import app.audio.AudioPlayer;
import app.audio.AudioRecorder;
import app.audio.PlayerPreparedListener;

import app.common.RemindUtils;

import app.view.helper.SpacingDecoration;

import adapter.FriendRemindAdapter;

import media.MediaItem;

import picker.ImagePickerBuilder;

import session.ImagePickerSession;

import app.permission.PermissionChecker;

import app.compat.PermissionRequester;

import app.view.finder.ViewFinder;

public class LocationRemindRemarkPopupView extends BottomPopupView implements AudioPlayer.PlaybackView {

    public Activity activity;

    public FragmentSearchBinding binding;

    public Handler handler;

    /**
     * Shared AudioRecorder from getInstance(); startRecording sets its outputPath and state before
     * calling start().
     */
    public AudioRecorder recorder;

    /**
     * Animated drawable of the record box's icon. prepareWaveAnimation replaces it before each
     * playback, and it is started afterwards.
     */
    public AnimationDrawable micAnimation;

    /**
     * True from just before recorder.start() until stopRecording clears it; the record-box click
     * handlers and onDismiss branch on it.
     */
    public boolean recording = false;

    /**
     * Image list adapter built in onCreate and given imageItems.
     */
    public FriendRemindAdapter adapter;

    /**
     * Path of the current recording file, or null when there is none. The mic press records only
     * while it is null, cancelRecording deletes the file and clears it, and playback reads it.
     */
    public String audioPath;

    /**
     * Reset to 0 at each startRecording; the timer task receives this popup.
     */
    public long elapsedMillis = 0;

    /**
     * 60 * 1000 = 60000 milliseconds, one minute.
     */
    public long maxDurationMillis = 60 * 1000;

    /**
     * Created anew by each startRecording and cancelled by stopRecording or cancelRecording. A
     * cancelled java.util.Timer cannot schedule again, so it is never reused.
     */
    public Timer recordTimer;

    public RemarkCountdownTask timerTask;

    /**
     * Raw list handed to the adapter. onCreate() seeds it with a single null entry.
     */
    public ArrayList imageItems = new ArrayList();

    /**
     * Handed by reference to the picker session in pickImages.
     */
    public ArrayList<MediaItem> selectedMedia = new ArrayList<>();

    /**
     * Request code passed when starting the image picker.
     */
    public static final int REQUEST_CODE_IMAGE_PICKER = 116;

    public LocationRemindRemarkPopupView(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.f_search2;
    }

    @Override
    public final void onCreate() {

        View popupImplView = getPopupImplView();
        // Two trackers are used: id follows lookups in the popup root and recordBoxId follows
        // those inside the record box. Each throw below can then name the exact missing view,
        // using the resources of the view it was searched in.
        int id = 2131296673;
        EditText inputText = (EditText) ViewFinder.findChildViewById(popupImplView, 2131296673);
        // Breaking out of this labelled block skips the record-box throw. A missing image list or
        // cancel text is therefore reported through id by the outer throw.
        findViews:
        {
            if (inputText != null) {
                id = 2131296830;
                ImageView leftImage = (ImageView) ViewFinder.findChildViewById(popupImplView, 2131296830);
                if (leftImage != null) {
                    id = 2131296941;
                    RelativeLayout normalBox = (RelativeLayout) ViewFinder.findChildViewById(popupImplView, 2131296941);
                    if (normalBox != null) {
                        id = 2131297086;
                        View recordBoxView = ViewFinder.findChildViewById(popupImplView, 2131297086);
                        if (recordBoxView != null) {
                            int recordBoxId = 2131296828;
                            ImageView barImage = (ImageView) ViewFinder.findChildViewById(recordBoxView, 2131296828);
                            if (barImage != null) {
                                recordBoxId = 2131296829;
                                ImageView playImage = (ImageView) ViewFinder.findChildViewById(recordBoxView, 2131296829);
                                if (playImage != null) {
                                    recordBoxId = 2131296836;
                                    ImageView pauseImage = (ImageView) ViewFinder.findChildViewById(recordBoxView, 2131296836);
                                    if (pauseImage != null) {
                                        // The record box root must be a LinearLayout. It goes into
                                        // the nested binding twice, once as root and once as a
                                        // child slot.
                                        LinearLayout recordBoxLayout = (LinearLayout) recordBoxView;
                                        recordBoxId = 2131297703;
                                        TextView timeText = (TextView) ViewFinder.findChildViewById(recordBoxView, 2131297703);
                                        if (timeText != null) {
                                            recordBoxId = 2131297731;
                                            LineWaveVoiceView waveView = (LineWaveVoiceView) ViewFinder.findChildViewById(recordBoxView, 2131297731);
                                            if (waveView != null) {
                                                // Nested binding for the record box. The outer
                                                // binding exposes it as eighthView, which every
                                                // handler casts back to FragmentSearchBinding.
                                                FragmentSearchBinding recordBox = new FragmentSearchBinding(recordBoxLayout,
                                                        barImage, playImage, pauseImage, recordBoxLayout, timeText, waveView, 3);
                                                id = 2131297348;
                                                RecyclerView imageList = (RecyclerView) ViewFinder.findChildViewById(popupImplView, 2131297348);
                                                if (imageList != null) {
                                                    id = 2131297567;
                                                    TextView cancelText = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297567);
                                                    if (cancelText != null) {

                                                        // Reached only when every view was found; the popup
                                                        // root must be a RoundLayout.
                                                        binding = new FragmentSearchBinding((RoundLayout) popupImplView, inputText,
                                                                leftImage, normalBox, recordBox, imageList, cancelText);

                                                        // The adapter, layout manager, spacing decoration
                                                        // and item list are all set before any click can
                                                        // reach them.
                                                        adapter = new FriendRemindAdapter(R.layout.item_moment_image, 0);

                                                        imageItems.add(null);

                                                        ((RecyclerView) binding.thirdView).setLayoutManager(
                                                                new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

                                                        ((RecyclerView) binding.thirdView).addItemDecoration(new SpacingDecoration(12, false));

                                                        ((RecyclerView) binding.thirdView).setAdapter(adapter);

                                                        adapter.setItems(imageItems);

                                                        // Every item position takes the same path. With both
                                                        // storage permissions held it picks images;
                                                        // otherwise it asks for them with request code 113
                                                        // and does nothing more on this press.
                                                        adapter.setOnItemClickListener(new OnItemClickListener() {
                                                            @Override
                                                            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                                                if (PermissionChecker.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                                    pickImages();
                                                                } else {
                                                                    PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 113);
                                                                }
                                                            }
                                                        });

                                                        // The no-argument Handler binds to the Looper of the
                                                        // thread running onCreate().
                                                        handler = new Handler();

                                                        // The three recording methods all drive this one
                                                        // shared instance.
                                                        recorder = AudioRecorder.getInstance();

                                                        ((ImageView) ((FragmentSearchBinding) binding.eighthView).thirdView)
                                                                .setColorFilter(Color.parseColor("#264743"));

                                                        // The cast requires the record box icon's drawable
                                                        // to be an AnimationDrawable; setOneShot(false)
                                                        // makes it loop until stopped.
                                                        micAnimation = (AnimationDrawable) ((ImageView) ((FragmentSearchBinding) binding.eighthView).thirdView)
                                                                .getDrawable();

                                                        micAnimation.setOneShot(false);

                                                        ((ImageView) binding.sixthView).setOnClickListener(new View.OnClickListener() {

                                                            @Override
                                                            public final void onClick(View v) {

                                                                // Without RECORD_AUDIO the record box is not shown.
                                                                // The permission is requested with code 112, and
                                                                // nothing else happens on this press.
                                                                if (PermissionChecker.hasPermissions(activity, Manifest.permission.RECORD_AUDIO)) {
                                                                    ((RelativeLayout) binding.fourthView).setVisibility(View.GONE);
                                                                    ((LinearLayout) ((FragmentSearchBinding) binding.eighthView).sixthView)
                                                                            .setVisibility(View.VISIBLE);
                                                                    // Hides the keyboard using the text field's window
                                                                    // token.
                                                                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                                    imm.hideSoftInputFromWindow(((EditText) binding.fifthView).getWindowToken(), 0);
                                                                    // An existing recording is kept: reopening the
                                                                    // record box shows it again without starting a new
                                                                    // file.
                                                                    if (audioPath == null) {
                                                                        startRecording();
                                                                    }
                                                                } else {
                                                                    PermissionRequester.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 112);
                                                                }

                                                            }
                                                        });

                                                        ((ImageView) ((FragmentSearchBinding) binding.eighthView).fifthView)
                                                                .setOnClickListener(new View.OnClickListener() {

                                                            @Override
                                                            public final void onClick(View v) {

                                                                // startRecording writes tag "0" and stopRecording
                                                                // writes "1", so this tells a running take from a
                                                                // finished one. While the tag is "0", a press stops
                                                                // the take if recording is still true. Otherwise the
                                                                // press returns to the normal box and keeps
                                                                // audioPath.
                                                                if (((ImageView) ((FragmentSearchBinding) binding.eighthView).fifthView)
                                                                        .getTag().equals("0")) {

                                                                    if (recording) {
                                                                        stopRecording();
                                                                    }

                                                                } else {

                                                                    ((RelativeLayout) binding.fourthView).setVisibility(View.VISIBLE);
                                                                    ((LinearLayout) ((FragmentSearchBinding) binding.eighthView).sixthView)
                                                                            .setVisibility(View.GONE);

                                                                }

                                                            }
                                                        });

                                                        ((ImageView) ((FragmentSearchBinding) binding.eighthView).fourthView)
                                                                .setOnClickListener(new View.OnClickListener() {

                                                            @Override
                                                            public final void onClick(View v) {

                                                                // While recording, this button discards the take:
                                                                // cancelRecording deletes the file and clears
                                                                // audioPath, and the normal box returns.
                                                                if (recording) {

                                                                    cancelRecording();

                                                                    ((RelativeLayout) binding.fourthView).setVisibility(View.VISIBLE);
                                                                    ((LinearLayout) ((FragmentSearchBinding) binding.eighthView).sixthView)
                                                                            .setVisibility(View.GONE);

                                                                } else {

                                                                    // toggles playback of the recorded remark
                                                                    AudioPlayer player = AudioPlayer.instance;

                                                                    // A press while the shared player is playing stops
                                                                    // it and clears its path, whichever view started it.
                                                                    if (player.playing) {

                                                                        player.stop();
                                                                        player.path = null;

                                                                    } else {

                                                                        String path = audioPath;

                                                                        // TextUtils.isEmpty already covers null; playback is
                                                                        // attempted only for a non-empty path.
                                                                        if (path != null && !TextUtils.isEmpty(path)) {

                                                                            String path1 = audioPath;

                                                                            // Any earlier playback is stopped before this popup
                                                                            // registers as the player's view.
                                                                            player.stop();

                                                                            player.view = LocationRemindRemarkPopupView.this;

                                                                            player.playing = true;

                                                                            // When the shared player still holds this same path,
                                                                            // the press clears that path and returns before any
                                                                            // MediaPlayer is created.
                                                                            if (TextUtils.equals(player.path, path1)) {
                                                                                player.path = null;
                                                                                return;
                                                                            }

                                                                            player.path = path1;

                                                                            // Each playback gets a fresh MediaPlayer. The
                                                                            // AudioPlayer itself is the completion listener, and
                                                                            // a PlayerPreparedListener handles the end of
                                                                            // preparation.
                                                                            player.player = new MediaPlayer();
                                                                            player.player.setOnCompletionListener(player);
                                                                            player.player.setOnPreparedListener(new PlayerPreparedListener());

                                                                            try {
                                                                                player.player.reset();
                                                                                player.player.setDataSource(path1);
                                                                                // prepareAsync returns at once, so the icon and
                                                                                // animation below change before preparation
                                                                                // finishes.
                                                                                player.player.prepareAsync();
                                                                            } catch (IOException e) {
                                                                                e.printStackTrace();
                                                                                // On a failed data source the shared state is
                                                                                // cleared so the next press tries again, and the
                                                                                // icon and animation are left untouched.
                                                                                player.playing = false;
                                                                                player.path = null;
                                                                                return;
                                                                            }

                                                                            // The drawable is rebuilt before the icon switches
                                                                            // and the animation starts, so each playback begins
                                                                            // from a fresh AnimationDrawable.
                                                                            prepareWaveAnimation();

                                                                            ((ImageView) ((FragmentSearchBinding) binding.eighthView).fourthView)
                                                                                    .setImageResource(R.mipmap.broadcast_record_start);

                                                                            micAnimation.start();

                                                                        }

                                                                    }

                                                                }

                                                            }
                                                        });

                                                        ((TextView) binding.seventhView).setOnClickListener(new View.OnClickListener() {

                                                            @Override
                                                            public final void onClick(View v) {

                                                                // A GONE normal box means the record box is showing,
                                                                // so the press discards the current take and starts
                                                                // a new file at once. Otherwise it makes the text
                                                                // field focusable before requesting focus, because
                                                                // requestFocus has no effect on a view that cannot
                                                                // take focus, and then opens the keyboard.
                                                                if (((RelativeLayout) binding.fourthView).getVisibility() == View.GONE) {

                                                                    cancelRecording();

                                                                    startRecording();

                                                                } else {

                                                                    ((EditText) binding.fifthView).setFocusable(true);
                                                                    ((EditText) binding.fifthView).setFocusableInTouchMode(true);
                                                                    ((EditText) binding.fifthView).requestFocus();
                                                                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                                    inputManager.showSoftInput((EditText) binding.fifthView, 0);

                                                                }

                                                            }
                                                        });

                                                        return;
                                                    }
                                                }
                                                // Reached when the image list or the cancel text is
                                                // missing.
                                                break findViews;
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when a view inside the record box is missing; the name comes
                            // from recordBoxId.
                            String resourceName = recordBoxView.getResources().getResourceName(recordBoxId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    }
                }
            }
        }
        String resourceName = popupImplView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    /**
     * Checks both storage permissions again and does nothing without them.
     */
    public final void pickImages() {

        if (PermissionChecker.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // Configures the shared picker builder: a title, camera and image entries, at most 6
            // selections, and Glide for loading.
            ImagePickerBuilder.getInstance()
                    .setTitle("全部图片")
                    .showCamera()
                    .showImage()
                    .setMaxCount(6)
                    .setImageLoader(new GlideLoader());

            ArrayList<MediaItem> list = selectedMedia;

            // The session gets the same list object, not a copy, so the session and this popup
            // share one list.
            ImagePickerSession.getInstance().selectedItems = list;

            // Starts the picker from the activity with REQUEST_CODE_IMAGE_PICKER, 116.
            ImagePickerBuilder.instance.start(activity, REQUEST_CODE_IMAGE_PICKER);

        }

    }

    /**
     * Clears any view animation and installs a newly loaded AnimationDrawable, left stopped but
     * looping so the caller can start it; micAnimation then refers to the new drawable.
     */
    public final void prepareWaveAnimation() {

        ((ImageView) ((FragmentSearchBinding) binding.eighthView).thirdView).clearAnimation();

        micAnimation = (AnimationDrawable) activity.getResources().getDrawable(R.drawable.anim_play_audio_list_other);

        ((ImageView) ((FragmentSearchBinding) binding.eighthView).thirdView).setImageDrawable(micAnimation);

        micAnimation.stop();

        micAnimation.setOneShot(false);

    }

    public final void startRecording() {

        // Without RECORD_AUDIO nothing changes, including audioPath.
        if (PermissionChecker.hasPermissions(activity, Manifest.permission.RECORD_AUDIO)) {

            elapsedMillis = 0;

            // The task first runs at once and then every 1000 ms on the Timer's own background
            // thread.
            recordTimer = new Timer();
            timerTask = new RemarkCountdownTask(this);
            recordTimer.schedule(timerTask, 0, 1000);

            ((LineWaveVoiceView) ((FragmentSearchBinding) binding.eighthView).eighthView).setVisibility(View.VISIBLE);
            ((ImageView) ((FragmentSearchBinding) binding.eighthView).thirdView).setVisibility(View.GONE);

            ((LineWaveVoiceView) ((FragmentSearchBinding) binding.eighthView).eighthView).startAnimation();

            ((ImageView) ((FragmentSearchBinding) binding.eighthView).fourthView).setImageResource(R.mipmap.location_record_crash);
            ((ImageView) ((FragmentSearchBinding) binding.eighthView).fifthView).setImageResource(R.mipmap.location_record_pause);
            ((ImageView) ((FragmentSearchBinding) binding.eighthView).fifthView).setTag("0");

            // Before this, the wave view replaces the icon and the two buttons switch to their
            // recording images, with tag "0". The file name is a random UUID followed directly by
            // the millisecond time and ".m4a", placed under RemindUtils.imageCacheDir with a "/"
            // between.
            try {
                String imageCacheDir = RemindUtils.imageCacheDir;
                long time = System.currentTimeMillis();
                String preFileName = UUID.randomUUID().toString();
                String fileName = preFileName + time + ".m4a";
                String audioPath = imageCacheDir + "/" + fileName;
                this.audioPath = audioPath;
                AudioRecorder recorder = this.recorder;
                recorder.outputPath = audioPath;
                recorder.state = 1;
                // recording is set before recorder.start(). If start throws, stopRecording passes
                // its check and resets the timer, wave view and icons, and audioPath is then
                // cleared so a later mic press records afresh.
                recording = true;
                recorder.start();
            } catch (Exception e) {
                e.printStackTrace();
                stopRecording();
                this.audioPath = null;
            }

        }

    }

    public final void stopRecording() {
        if (recording) {
            try {
                // Cleared first, so a second call, including the one from startRecording's failure
                // path, does nothing.
                recording = false;
                ((LineWaveVoiceView) ((FragmentSearchBinding) binding.eighthView).eighthView).stopRecord();
                // If recorder.stop throws, the catch still cancels the timer and resets the views,
                // and audioPath is left as it was.
                recorder.stop();
                if (recordTimer != null) {
                    recordTimer.cancel();
                }
                ((LineWaveVoiceView) ((FragmentSearchBinding) binding.eighthView).eighthView).setVisibility(View.GONE);
                ((ImageView) ((FragmentSearchBinding) binding.eighthView).thirdView).setVisibility(View.VISIBLE);
                ((ImageView) ((FragmentSearchBinding) binding.eighthView).fifthView).setImageResource(R.mipmap.location_record_done);
                ((ImageView) ((FragmentSearchBinding) binding.eighthView).fifthView).setTag("1");
                ((ImageView) ((FragmentSearchBinding) binding.eighthView).fourthView).setImageResource(R.mipmap.location_record_refresh);
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the timer and wave animation stop, and the icons and tag are set to
                // their stopped state.
                if (recordTimer != null) {
                    recordTimer.cancel();
                }
                ((LineWaveVoiceView) ((FragmentSearchBinding) binding.eighthView).eighthView).stopRecord();
                ((LineWaveVoiceView) ((FragmentSearchBinding) binding.eighthView).eighthView).setVisibility(View.GONE);
                ((ImageView) ((FragmentSearchBinding) binding.eighthView).thirdView).setVisibility(View.VISIBLE);
                ((ImageView) ((FragmentSearchBinding) binding.eighthView).fifthView).setImageResource(R.mipmap.location_record_done);
                ((ImageView) ((FragmentSearchBinding) binding.eighthView).fifthView).setTag("1");
                ((ImageView) ((FragmentSearchBinding) binding.eighthView).fourthView).setImageResource(R.mipmap.location_record_refresh);
            }
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Stops a recording that is still running when the popup closes; the file and audioPath
        // are kept.
        if (recording) {
            stopRecording();
        }
    }

    /**
     * Runs whether or not a take is active. It cancels the timer, stops the wave and the recorder,
     * then deletes the file if it exists and sets audioPath to null.
     */
    public final void cancelRecording() {
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        ((LineWaveVoiceView) ((FragmentSearchBinding) binding.eighthView).eighthView).stopRecord();
        recorder.stop();
        if (audioPath != null) {
            File audioFile = new File(audioPath);
            if (audioFile.exists()) {
                // The delete result is not checked; audioPath is cleared even if deletion fails.
                audioFile.delete();
            }
            audioPath = null;
        }
    }

}
