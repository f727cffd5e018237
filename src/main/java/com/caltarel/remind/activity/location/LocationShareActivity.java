/*
 * Runs the shared-location screen. It loads the share for the locationId passed in the intent and
 * shows members' avatars on the map through MapController. It sends a join request when the loaded
 * share is neither joined (isJoin 1) nor ended (status -1), and ticks a one-second countdown to
 * the share's end time. After the first load, event-bus messages arriving in onEvent drive most
 * updates: sent invitations, member changes and quits, incoming positions, speaking status and
 * voice messages each either reload the share or patch the map and status text. Location
 * permission, asked for through a prompt dialog when missing, comes before initLocationPermission
 * sets up the map and loads data; the event listener and countdown timer are released in
 * onDestroy.
 */
package com.caltarel.remind.activity.location;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import app.location.LocationGrantCallback;
import com.caltarel.remind.MyApplication;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.event.NoticeMessage;
import com.caltarel.remind.bean.event.ShareLocationMessage;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.location.InviteLocationShareRQ;
import com.caltarel.remind.bean.location.LocationShareData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseData;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.OSSWrapper;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.LocationShareEndTimePopup;
import com.caltarel.remind.view.LineWaveVoiceView;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.umeng.analytics.MobclickAgent;
import com.caltarel.remind.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import analytics.AnalyticsInitializer;
import app.audio.AudioRecorder;
import app.remind.listener2.BaseActivity;
import app.remind.listener2.DispatchingClickListener;
import app.common.AppContext;
import app.common.RemindUtils;
import androidx.activity.result.contract.ActivityResultContracts;
import app.ui.binding.ActivityLocationBinding;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import app.friend2.ActionClickListener;
import app.friend2.AddFriendBackClickListener;
import app.location.CountdownRunnable;
import app.location.EndObserver;
import app.location.RecordTimerTask;
import app.location.ShareClickListener;
import app.location.ShareInfoObserver;
import app.location.VoiceTouchListener;
import app.map.MapController;
import app.permission.PermissionChecker;
import app.statusbar.StatusBarUtils;
import remind.ui.PopupWindowHolder;
import app.util.ToastUtils;
import avatar.AvatarView;

public class LocationShareActivity extends BaseActivity implements EventSubscriber {
    public static final int DEFAULT_INDEX = 0;
    public ActivityLocationBinding binding;
    /**
     * Read from the intent extra mLocationId, 0 when absent; sent as the share id in every request
     * and used as the string key for the RemindUtils lookups.
     */
    public Integer locationId;
    public MapController mapController;
    /**
     * Members of the share as last loaded; updateShareData clears and refills this one instance
     * rather than replacing it.
     */
    public ArrayList<LocationShareData.SharingInfoListDTO> sharingInfoList = new ArrayList<>();
    public LocationShareData shareData;
    public long startTime = 0;
    public long maxDuration = 60000;

    public RecordTimerTask audioPlayer;
    public PopupWindowHolder voicePanel;
    public boolean recording = false;
    public Vibrator vibrator;
    public ImageView speakingAvatar;
    public ImageView speakingBadge;
    public TextView speakingNameText;
    public TextView speakingStatusText;
    public LineWaveVoiceView voiceWaveView;
    public Timer countdownTimer;
    /**
     * Copied from shareData by startCountdown and read every second from the countdown timer's
     * thread.
     */
    public long endTime = 0;
    public AudioRecorder voiceRecorder;
    /**
     * Upload request that event 26 hands to OSSWrapper.loadFile; nothing happens while it is null.
     */
    public PutObjectRequest uploadRequest;
    public java.util.Timer recordTimer;
    /**
     * Path of the local recording; cancelRecording and event 27 delete the file and set this back
     * to null.
     */
    public String recordPath;
    public String tempSound;
    /**
     * Permissions onCreate checks before deciding whether to show the location prompt.
     */
    public String litter[] = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    public ActivityResultLauncher<String[]> mPermissionLauncher;
    /**
     * Set only when the user confirms the location prompt; initLocationPermission asks for
     * background location only while this is true.
     */
    public boolean needNextPermission = false;
    public LocationShareEndTimePopup endTimePopup;
    public boolean isAllOpen = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(getWindow(), true);
        // Registers for event-bus delivery to onEvent; onDestroy removes this listener.
        new EventBusHelper().addListener(this);

        locationId = getIntent().getIntExtra("mLocationId", 0);

        mapController = new MapController(this, true);
        // Index 0 puts the map view beneath any views already inside mapContainer.
        binding.mapContainer.addView(mapController.createMapView(this, savedInstanceState), 0);

        // Each listener class gets this activity and an integer code; ShareClickListener serves
        // both the end-share button (0) and the voice switch (1).
        binding.endShareButton.setOnClickListener(new ShareClickListener(this, 0));
        binding.inviteButton.setOnClickListener(new ActionClickListener(this, 5));
        binding.remindButton.setOnClickListener(new DispatchingClickListener(this, 3));
        binding.myLocationButton.setOnClickListener(new AddFriendBackClickListener(this, 4));
        binding.voiceSwitchButton.setOnClickListener(new ShareClickListener(this, 1));

        View voicePanel = View.inflate(this, R.layout.layout_voice_panel, null);
        this.voicePanel = new PopupWindowHolder(voicePanel);
        speakingAvatar = voicePanel.findViewById(R.id.speaking_avatar);
        speakingBadge = voicePanel.findViewById(R.id.speaking_avatar_badge);
        speakingNameText = voicePanel.findViewById(R.id.speaking_name);
        speakingStatusText = voicePanel.findViewById(R.id.speaking_status);
        voiceWaveView = voicePanel.findViewById(R.id.speaking_wave);
        int panelHeight = dpToPx(50);
        // Posted so it runs after layout, when talkButton has a real height; cancelHeight is a
        // fifth of that height plus panelHeight, e.g. a 250 px button and a 150 px panelHeight
        // give 50 + 150 = 200 px.
        binding.talkButton.post(() -> {
            int cancelHeight = (binding.talkButton.getHeight() / 5) + panelHeight;
            binding.talkButton.setOnTouchListener(new VoiceTouchListener(this, cancelHeight));
        });

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        voiceRecorder = AudioRecorder.getInstance();
        // The voice switch icon follows the flag RemindUtils keeps under this locationId.
        boolean isNoPost = RemindUtils.isSwitchOn(String.valueOf(locationId));
        binding.voiceSwitchButton.setImageResource(isNoPost ? R.drawable.ic_post_switch_on : R.drawable.ic_post_switch_off);

        AnalyticsInitializer.init(MyApplication.instance).start();

        // Registered in onCreate because activity-result launchers must be registered before the
        // activity is started; the callback is built around initLocationPermission.
        mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new LocationGrantCallback(this::initLocationPermission));

        // Without fine location a prompt is shown first: confirming requests fine and coarse
        // location, while cancelling leaves the map unset and no share loaded.
        if (!PermissionChecker.hasPermissions(this, litter)) {
            CommonTipDialog mDialog = new CommonTipDialog(AppContext.getCurrentActivity());
            mDialog.title = "为保证功能正常，“" + AppContext.getCurrentActivity().getResources().getString(R.string.app_name) + "”想访问您的\n位置权限实时共享位置";
            mDialog.cancelText = "不允许";
            mDialog.confirmText = "去设置";
            mDialog.titleSize = 14;
            mDialog.listener = new CommonTipDialog.ActionListener() {
                @Override
                public void onConfirm() {
                    needNextPermission = true;
                    mPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
                }

                @Override
                public void onCancel() {

                }
            };
            mDialog.show();
        } else {
            initLocationPermission();
        }
    }

    /**
     * Sets up the map and loads the share, then asks for background location in a separate
     * request, since Android has it requested after foreground access, and only after the prompt
     * was confirmed and only while it is still missing.
     */
    public final void initLocationPermission() {
        mapController.setupMap();
        loadShareInfo(false);
        if (needNextPermission && !PermissionChecker.hasPermissions(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            mPermissionLauncher.launch(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
        }
    }


    @Override
    public final void onEvent(EventData e) {
        // Dispatches on the event id; ids without a case are ignored.
        switch (e.getEventId()) {
            case 2: {
                // Invitations are sent only while this screen is the current activity.
                // The contact picker that posts it is still on top; the screen under it opened it.
                if (!AppContext.activityStack.get(AppContext.activityStack.size() - 2).getClass().equals(LocationShareActivity.class)) {
                    return;
                }
                ArrayList<FriendInfo> friendInfoList = (ArrayList<FriendInfo>) e.getData();
                // An empty selection sends nothing; otherwise the friend ids are joined with
                // commas, e.g. a, b, c become "a,b,c", and sent as the invite content.
                if (friendInfoList.size() != 0) {
                    showLoading("");
                    ArrayList<String> ids = new ArrayList<>();
                    for (FriendInfo info : friendInfoList) {
                        ids.add(info.getFriendId());
                    }
                    InviteLocationShareRQ rq = new InviteLocationShareRQ();
                    rq.setLocationId(locationId);
                    StringBuilder sb = new StringBuilder();
                    Iterator iterator = ids.iterator();
                    while (iterator.hasNext()) {
                        sb.append((String) iterator.next());
                        if (iterator.hasNext()) {
                            sb.append(",");
                        }
                    }

                    rq.setContent(sb.toString());
                    // The sign is generated last, from the request with locationId and content
                    // already set.
                    rq.setSign(RemindUtils.generateSign(rq));

                    RetrofitApiFactory
                            .createApi(BaseApi.class)
                            .inviteLocationShare(rq)
                            .compose(RxUtils.rxSchedulerHelper())
                            .compose(bindToLifecycle())
                            .subscribe(new EndObserver(this));
                }
                break;
            }
            case 53:
                NoticeMessage message = (NoticeMessage) e.getData();
                // Only events for this share reload it; passing true makes the reload also replace
                // shareData and restart the countdown.
                if (locationId.equals(message.getData().getShareId())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadShareInfo(true);
                        }
                    });
                }
                break;

            case 36:
                message = (NoticeMessage) e.getData();
                // Reloads for any share, as this branch reads no share id from the message.
                loadShareInfo(false);
                break;

            case 37: {
                NoticeMessage quitMessage = (NoticeMessage) e.getData();
                // Ignored unless the member quit this share.
                if (locationId.equals(quitMessage.getData().getShareId())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MapController controller = mapController;
                            String userId = quitMessage.getData().getUserId();
                            // Remove the avatar of the member who left the share
                            if (controller.avatarViews.get(userId) != null) {
                                AvatarView avatarView = (AvatarView) controller.avatarViews.get(userId);
                                controller.mapView.removeView(avatarView);
                                controller.avatarViews.remove(userId);
                            }
                            loadShareInfo(false);
                        }
                    });
                }
                break;
            }

            case 35:
                ShareLocationMessage message2 = (ShareLocationMessage) e.getData();
                try {
                    boolean find = false;
                    String locationIds = message2.getLocationIds();
                    // locationIds is either a comma list or a single id, e.g. "12,34" with
                    // locationId 34 matches through the split, and "34" alone through equals; a
                    // mismatch ends the event here.
                    if (locationIds != null && locationIds.contains(",")) {
                        String[] split = locationIds.split(",");
                        for (String s : split) {
                            if (s.equals(String.valueOf(locationId))) {
                                find = true;
                            }
                        }
                    } else {
                        if (locationIds.equals(String.valueOf(locationId))) {
                            find = true;
                        }
                    }
                    if (!find) {
                        return;
                    }
                    // A member record built from the message so updateAvatar can place or move
                    // that member's avatar at the reported position.
                    LocationShareData.SharingInfoListDTO sharingInfo = new LocationShareData.SharingInfoListDTO();
                    sharingInfo.setUserId(message2.getUserId());
                    sharingInfo.setNickName(message2.getNickName());
                    sharingInfo.setHeadPic(message2.getHeadPic());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mapController != null) {
                                mapController.updateAvatar(message2.getData().getLat(), message2.getData().getLng(), sharingInfo);
                            }
                        }
                    });
                } catch (Exception exception) {
                    // Any exception while matching ids or reading the message is printed and the
                    // event is dropped.
                    exception.printStackTrace();
                }
                break;
            case 41: {
                String userId = (String) e.getData();
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // A null userId resets the status to the member count: size() + 1
                                // is added before the text is joined, so 2 members show "3人在位置共享";
                                // shareData is then reapplied, which restarts the countdown.
                                if (userId == null) {
                                    binding.shareStatusText.setText(sharingInfoList.size() + 1 + "人在位置共享");
                                    updateShareData(LocationShareActivity.this, shareData);
                                } else {
                                    // Otherwise the matching member's nickname is shown as
                                    // speaking and the avatars are refreshed.
                                    if (sharingInfoList != null && sharingInfoList.size() > 0) {
                                        for (LocationShareData.SharingInfoListDTO sharingInfo : sharingInfoList) {
                                            if (sharingInfo.getUserId().equals(userId)) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        binding.shareStatusText.setText(sharingInfo.getNickName() + "正在讲话");
                                                        mapController.updateAvatarViews();
                                                    }
                                                });
                                            }
                                        }
                                    }
                                }
                            }
                        }
                );
                break;
            }
            case 40: {
                String userId = (String) e.getData();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Avatars are refreshed only for a non-null userId while the member list
                        // is non-empty.
                        if (userId != null) {
                            if (sharingInfoList != null && sharingInfoList.size() > 0) {
                                mapController.updateAvatarViews();
                            }
                        }
                    }
                });
                break;
            }
            case 27: {
                // Data is the uploaded sound value; the local recording is deleted first, then the
                // value is sent with this share's locationId.
                String sound = (String) e.getData();
                new File(recordPath).delete();
                recordPath = null;
                ListRQ rq = new ListRQ();
                rq.setSound(sound);
                rq.setLocationId(locationId);
                rq.setSign(RemindUtils.generateSign(rq));

                RetrofitApiFactory.createApi(BaseApi.class)
                        .sendSound(rq)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(bindToLifecycle())
                        .subscribe(new SendSoundObserver());
                break;
            }
            case 26:
                // Hands the stored upload request to OSSWrapper.loadFile.
                if (uploadRequest != null) OSSWrapper.getInstance()
                        .loadFile(uploadRequest);
                break;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map controller receives each lifecycle callback here and below so the map view
        // follows the activity's state.
        mapController.onSaveInstanceState(outState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        mapController.onResume();
        MobclickAgent.onPageStart("位置共享");
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        mapController.onPause();
        MobclickAgent.onPageEnd("位置共享");
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mapController.onDestroy();
        // Unregisters from the event bus and stops the countdown so no more ticks are posted to
        // this activity.
        new EventBusHelper().removeListener(this);
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through the end-share button's click handler instead of
        // finishing the activity directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            binding.endShareButton.performClick();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Installs new share data: null empties the member list and leaves the countdown as it was,
     * while a non-null value needs a non-null member list for addAll and restarts the countdown;
     * avatars are refreshed either way.
     */
    public static void updateShareData(LocationShareActivity activity, LocationShareData shareData) {
        activity.shareData = shareData;
        activity.sharingInfoList.clear();
        if (shareData != null) {
            activity.sharingInfoList.addAll(shareData.getSharingInfoList());
        }
        if (shareData != null) {
            activity.startCountdown();
        }
        activity.mapController.updateAvatarViews();
    }

    /**
     * Fetches the share and follows its state: joined shares go to updateShareData, an ended share
     * (status -1) shows the leave dialog, and otherwise a join request is sent. With isDelete
     * true, shareData is replaced and the countdown restarted before the rest.
     */
    public final void loadShareInfo(boolean isDelete) {
        showLoading("");
        ListRQ rq = new ListRQ();
        rq.setLocationId(locationId);
        rq.setSign(RemindUtils.generateSign(rq));
        RetrofitApiFactory
                .createApi(BaseApi.class)
                .locationShareInfo(rq)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors hide the loading indicator and show the message as a toast.
                        LocationShareActivity.this.hideLoading();
                        e.printStackTrace();
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(Object t) {
                        BaseData data = (BaseData) t;
                        if (isDelete) {
                            shareData = (LocationShareData) data.getData();
                            startCountdown();
                        }
                        if (((LocationShareData) data.getData()).getSharingInfoList() != null) {
                            // Same count rule as event 41: list size plus one, e.g. 4 entries show
                            // 5.
                            binding.shareStatusText.setText(((LocationShareData) data.getData()).getSharingInfoList().size() + 1 + "人在位置共享");
                        }
                        // isJoin 1 is the only value for which the loaded data is applied
                        // directly.
                        if (((LocationShareData) data.getData()).getIsJoin() == 1) {
                            LocationShareActivity.this.hideLoading();
                            updateShareData(LocationShareActivity.this, (LocationShareData) data.getData());
                        } else {
                            if (((LocationShareData) data.getData()).getStatus() == -1) {
                                LocationShareActivity.this.hideLoading();
                                // Shown on the current top activity; confirming finishes this
                                // screen and removes its pending tip.
                                AppContext.getCurrentActivity().showTipDialog("提示", "位置共享已结束", "知道了", "", new LeaveDialogListener(LocationShareActivity.this));
                            } else {
                                // The loading indicator is not hidden on this path here; the join
                                // reply goes to ShareInfoObserver.
                                ListRQ joinRq = new ListRQ();
                                joinRq.setLocationId(locationId);
                                joinRq.setSign(RemindUtils.generateSign(joinRq));

                                RetrofitApiFactory
                                        .createApi(BaseApi.class)
                                        .joinLocationShare(joinRq)
                                        .compose(RxUtils.rxSchedulerHelper())
                                        .compose(LocationShareActivity.this.bindToLifecycle())
                                        .subscribe(new ShareInfoObserver(LocationShareActivity.this));
                            }
                        }
                    }
                });
    }

    /**
     * Any previous countdown timer is cancelled first, so only one timer ticks at a time.
     */
    public final void startCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        try {
            // A null shareData throws here; the catch prints it and no new timer is scheduled.
            endTime = shareData.getEndTime();
            // Records this share's end time in RemindUtils.pendingTips and broadcasts event 81
            // carrying whether that map has entries.
            RemindUtils.pendingTips.put(String.valueOf(locationId), endTime);
            new EventBusHelper().dispatch(new EventData(81,
                    !RemindUtils.pendingTips.isEmpty()));

            countdownTimer = new Timer();
            // Runs at once and then every 1000 ms on the timer's own thread, which is why view
            // updates go through runOnUiThread.
            countdownTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    long currTime = System.currentTimeMillis();
                    // The absolute gap to endTime is passed on, e.g. an endTime 30000 ms ahead of
                    // now gives 30000.
                    long offsetTime = Math.abs(endTime - currTime);
                    runOnUiThread(new CountdownRunnable(LocationShareActivity.this, offsetTime));
                }
            }, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Discards a recording: stops the timer, wave and recorder, and deletes the file at recordPath
     * if present; the recording flag is not changed here.
     */
    public final void cancelRecording() {
        if (recordTimer != null) {
            recordTimer.cancel();
        }
        voiceWaveView.stopRecord();
        voiceRecorder.stop();

        if (recordPath != null) {
            File file = new File(recordPath);
            if (file.exists()) {
                file.delete();
            }
            recordPath = null;
        }
    }

    /**
     * Stops an active recording but keeps its file; clearing recording first makes repeated calls
     * no-ops, and if stopping the recorder throws, the timer and wave are still stopped.
     */
    public final void pauseRecording() {
        if (recording) {
            try {
                recording = false;
                voiceWaveView.stopRecord();
                voiceRecorder.stop();

                if (recordTimer != null) {
                    recordTimer.cancel();
                }
            } catch (Exception ignored) {
                if (recordTimer != null) {
                    recordTimer.cancel();
                }
                voiceWaveView.stopRecord();
            }
        }
    }

    /**
     * Sends the new end time for this share; endTime and shareData are not changed locally, and
     * UpdateEndTimeObserver only reports errors.
     */
    public final void updateEndTime(long newEndTime) {
        ListRQ rq = new ListRQ();
        rq.setEndTime(newEndTime);
        rq.setLocationId(locationId);

        rq.setSign(RemindUtils.generateSign(rq));
        RetrofitApiFactory
                .createApi(BaseApi.class)
                .updateEndLocationShareTime(rq)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(bindToLifecycle())
                .subscribe(new UpdateEndTimeObserver());
    }
}
