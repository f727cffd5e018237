/*
 * Drives hold-to-talk voice messages on the location share screen from touches on the talk button.
 * Pressing down, when the click guard allows and microphone permission is held, vibrates, plays a
 * cue, shows the voice panel, pauses playing audio and starts a recording with a one-second timer;
 * without permission it offers a dialog that can request it. Moving tracks the finger's height to
 * slide the panel and badge and to switch between send and cancel states. Lifting or cancelling
 * closes the panel, then uploads or discards the recording, plays a closing cue and resumes paused
 * audio.
 */
package app.location;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.audio.AudioRecorder;
import app.audio.AudioUtils;
import app.common.AppContext;
import app.common.RemindUtils;
import app.compat.PermissionRequester;
import app.permission.PermissionChecker;
import app.util.ToastUtils;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.http.OSSWrapper;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.caltarel.remind.R;

import java.util.Timer;
import java.util.UUID;

import remind.ui.PopupWindowHolder;

public final class VoiceTouchListener implements View.OnTouchListener {
    public final LocationShareActivity activity;
    public final int offset;

    public VoiceTouchListener(LocationShareActivity locationShareActivity, int offset) {
        this.activity = locationShareActivity;
        this.offset = offset;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // y is relative to the touched view, so moving above the button gives negative values, and
        // the thresholds below read it that way.
        int y = (int) motionEvent.getY();
        RelativeLayout.LayoutParams badgeParams = (RelativeLayout.LayoutParams) this.activity.speakingBadge.getLayoutParams();
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // When shouldHandleClick returns false the press is ignored entirely and recording
            // keeps its earlier value.
            if (RemindUtils.shouldHandleClick()) {
                if (PermissionChecker.hasPermissions(this.activity, "android.permission.RECORD_AUDIO")) {
                    // recording is set here, before the recorder block, so move and up events are
                    // handled even when no new recording starts.
                    this.activity.recording = true;
                    this.activity.vibrator.vibrate(new long[]{0, 40}, -1);
                    AudioUtils.playResource(AppContext.getCurrentActivity(), 2131755040);
                    this.activity.speakingBadge.setVisibility(View.VISIBLE);
                    badgeParams.topMargin = 0;
                    PopupWindowHolder panel = this.activity.voicePanel;
                    ImageView button = this.activity.binding.talkButton;
                    // The panel is placed 30 dp down from its anchor, converted to pixels for the
                    // current screen.
                    int panelOffset = this.activity.dpToPx(30);
                    if (!panel.popupWindow.isShowing()) {
                        panel.popupWindow.showAtLocation(button, 17, 0, panelOffset);
                    }
                    this.activity.speakingAvatar.setImageResource(2131624143);
                    this.activity.speakingStatusText.setText("手指上滑，取消发送");
                    // Audio already playing is paused and AudioUtils.playing is set so the release
                    // branch knows to resume it.
                    if (!(AudioUtils.player == null || !AudioUtils.player.isPlaying())) {
                        AudioUtils.player.pause();
                        AudioUtils.playing = true;
                    }
                    LocationShareActivity locationShareActivity = this.activity;
                    // A new recording starts only when recordPath is null; a path left from an
                    // earlier recording skips this block.
                    if (locationShareActivity.recordPath == null) {
                        if (PermissionChecker.hasPermissions(locationShareActivity, "android.permission.RECORD_AUDIO")) {
                            this.activity.startTime = 0L;
                            this.activity.recordTimer = new Timer();
                            this.activity.audioPlayer = new RecordTimerTask(this.activity);
                            // The timer task runs at once and then each second, so startTime
                            // reaches 1000 on the first tick.
                            this.activity.recordTimer.schedule(this.activity.audioPlayer, 0, 1000);
                            this.activity.voiceWaveView.startAnimation();
                            try {
                                long currentTimeMillis = System.currentTimeMillis();
                                // The file name joins a random UUID, the current time in
                                // milliseconds and the .m4a suffix, which makes repeated names
                                // unlikely.
                                this.activity.tempSound = UUID.randomUUID().toString() + currentTimeMillis + ".m4a";
                                this.activity.recordPath = RemindUtils.imageCacheDir + "/" + this.activity.tempSound;
                                AudioRecorder audioRecorder = this.activity.voiceRecorder;
                                audioRecorder.outputPath = this.activity.recordPath;
                                audioRecorder.state = 1;
                                this.activity.recording = true;
                                this.activity.voiceRecorder.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                                this.activity.pauseRecording();
                            }
                        }
                    }
                } else {
                    // Without permission a dialog explains the need, and only its confirm button
                    // triggers the runtime request, with request code 112 for the activity's
                    // result handling.
                    CommonTipDialog commonTipDialog = new CommonTipDialog(AppContext.getCurrentActivity());
                    StringBuilder titleBuilder = new StringBuilder("“");
                    titleBuilder.append(AppContext.getCurrentActivity().getResources().getString(R.string.app_name));
                    titleBuilder.append("”想访问您的录音权限\n录制语音");
                    commonTipDialog.title = titleBuilder.toString();
                    commonTipDialog.cancelText = "不允许";
                    commonTipDialog.confirmText = "去设置";
                    commonTipDialog.titleSize = 14;
                    commonTipDialog.listener = new CommonTipDialog.ActionListener() {
                        @Override
                        public final void onCancel() {
                        }

                        @Override
                        public final void onConfirm() {
                            PermissionRequester.requestPermissions(VoiceTouchListener.this.activity, new String[]{"android.permission.RECORD_AUDIO"}, 112);
                        }
                    };
                    commonTipDialog.show();
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (this.activity.recording) {
                // Above 150 px the panel rises a fixed 75 px and the badge drops 130. Within 50 px
                // it rests at the starting offset. In between both follow the finger: y = -100
                // puts the panel at offset - 50 and the badge margin at 80.
                if (y < -150) {
                    this.activity.voicePanel.popupWindow.update(0, this.offset - 75, -1, -1);
                    badgeParams.topMargin = 130;
                } else if (y > -50) {
                    this.activity.voicePanel.popupWindow.update(0, this.offset, -1, -1);
                    badgeParams.topMargin = 0;
                } else {
                    this.activity.voicePanel.popupWindow.update(0, (y / 2) + this.offset, -1, -1);
                    badgeParams.topMargin = (-y) - 20;
                }
                // Sliding far enough up switches to the cancel state.
                if (y <= -150) {
                    // The badge visibility set here is what the release branch reads: a hidden
                    // badge means the recording is discarded.
                    this.activity.speakingStatusText.setText("松开手指，取消发送");
                    this.activity.speakingAvatar.setImageResource(2131624144);
                    this.activity.speakingBadge.setVisibility(View.INVISIBLE);
                } else {
                    this.activity.speakingStatusText.setText("手指上滑，取消发送");
                    this.activity.speakingAvatar.setImageResource(2131624143);
                    this.activity.speakingBadge.setVisibility(View.VISIBLE);
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (this.activity.recording) {
                PopupWindowHolder holder = this.activity.voicePanel;
                if (holder.popupWindow.isShowing()) {
                    holder.popupWindow.dismiss();
                }
                // A visible badge means the finger was released short of the cancel line, so the
                // recording is kept unless the timer has counted less than two seconds.
                if (this.activity.speakingBadge.getVisibility() == View.VISIBLE) {
                    if (this.activity.startTime < 2000){
                        ToastUtils.showToast("录制时间太短");
                        this.activity.cancelRecording();
                    } else {
                        this.activity.pauseRecording();
                        // The upload reuses the local file name under a fixed folder, and is sent
                        // only when getOssClient returns a client; otherwise the request is stored
                        // but not sent.
                        this.activity.uploadRequest = new PutObjectRequest("noteheadpic", "file/interphone/" + this.activity.tempSound, this.activity.recordPath);
                        if (this.activity.getOssClient() != null) {
                            OSSWrapper.getInstance().loadFile(this.activity.uploadRequest);
                        }
                    }
                } else
                    this.activity.cancelRecording();

                // These steps run for both send and cancel: the avatar is reset, the end cue plays
                // and audio paused on press resumes.
                this.activity.speakingAvatar.setImageResource(2131624143);
                AudioUtils.playResource(AppContext.getCurrentActivity(), 2131755039);
                MediaPlayer player = AudioUtils.player;
                if (!(player == null || !AudioUtils.playing)) {
                    player.start();
                    AudioUtils.playing = false;
                }
            }
        }
        // Returning true consumes every event, so the button keeps receiving the move and up
        // events of the same gesture.
        return true;
    }
}
