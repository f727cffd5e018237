/*
 * Shows one reminder passed in the launching intent and lets the user accept or refuse it.
 * onCreate reads a RealmRemindModel, or converts a RemindDetail when that is absent, plus an
 * optional MsgRemind. It fills the bound views and counts how many optional sections (notes,
 * pictures, location) became visible to adjust the layout. submitResponse(1) stamps the reminder
 * with the message and user ids, writes it as a calendar event when calendar permissions are held
 * and stores the event id in Realm; any other state sends a signed refuse request. Permission
 * results come back through PermissionChecker, and a grant for request 115 reruns acceptance.
 */
package com.caltarel.remind.activity.remind;

import com.bumptech.glide.Glide;
import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.Serializable;

import app.util.AppUtils;
import app.util.CalendarUtils;
import app.util.DateUtils;
import app.util.ToastUtils;

import app.common.AppContext;
import app.common.RemindUtils;

import app.remind.listener.CancelClickListener;
import listener.ConfirmClickListener;
import listener.DeleteClickListener;
import app.remind.listener.EditClickListener;
import listener.EndDateClickListener;
import app.remind.listener.PhotoClickListener;
import app.remind.listener.ShareClickListener;

import app.remind.listener2.BaseActivity;

import app.friend2.AddFriendBackClickListener;
import app.friend2.MultiActionClickListener;

import databinding.RemindDetailBinding;

import remind.data.AppContextProvider;
import remind.data.CalendarEventTask;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.chat.MsgRemind;
import com.caltarel.remind.bean.friend.RefuseRemindRQ;
import com.caltarel.remind.bean.friend.RemindDetail;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import app.permission.PermissionChecker;

import app.event.EventBusHelper;

import io.realm.Realm;

import app.statusbar.StatusBarUtils;

public class RemindDetailActivity extends BaseActivity implements PermissionChecker.PermissionCallback {

    /**
     * Inflated in onCreate; every view access and listener wiring goes through it, so it must
     * exist before any click can arrive.
     */
    public RemindDetailBinding binding;

    /**
     * The reminder displayed and submitted; acceptance mutates it in place by setting message and
     * user ids.
     */
    public RealmRemindModel remind;
    /**
     * Null when the screen is opened without a chat message; the refuse path reads its id.
     */
    public MsgRemind msg;

    /**
     * submitResponse treats every state other than 1, including this one, as a refusal.
     */
    public static final int STATE_NONE = 0;

    /**
     * Ranges 0 to 3, one per optional section made visible in onCreate; drives the section layout
     * and divider choices.
     */
    public int shownSectionCount = 0;

    /**
     * Shows loading first; each branch hides it again on every outcome, success or failure.
     */
    public final void submitResponse(int state) {
        showLoading("");
        if (state == 1) {
            if (this.msg != null) {
                // Only a reminder that came with a message gets that message id; otherwise its
                // existing id is kept.
                remind.setMsgId(msg.getMsgId());
            }
            remind.setUserId(RemindUtils.currentLogin.getId());
            // The calendar insertion uses the current top activity from AppContext, not
            // necessarily this one.
            Activity topActivity = AppContext.getCurrentActivity();
            Realm realm = AppContextProvider.getRealm();
            RealmRemindModel finalRemind = remind;
            long eventID;
            // the calendar event is only written when both calendar permissions are held
            if (PermissionChecker.hasPermissions(topActivity, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
                eventID = CalendarUtils.insertEvent(topActivity, finalRemind);
                if (eventID != -1) {
                    // Runs only for a created event, linking the reminder to the new calendar
                    // event id inside a Realm transaction.
                    realm.executeTransaction(new CalendarEventTask(finalRemind, eventID));
                }
                // Dispatched after any permitted attempt, even when insertion returned -1.
                new EventBusHelper().dispatch(new EventData(102));
            }else {
                eventID = -1;
            }
            // Only a calendar event that was created (an id other than -1) posts the result and
            // closes the screen; otherwise only the loading view is hidden.
            if (eventID != -1) {
                hideLoading();
                new EventBusHelper().dispatch(new EventData(77, state));
                logEvent(RemindUtils.eventCode11, false);
                // Finishing is delayed 300 ms so the dispatched result event goes out before the
                // screen closes.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
            } else {
                hideLoading();
            }

        } else {
            RefuseRemindRQ rq = new RefuseRemindRQ(msg.getMsgId());
            // The sign is computed over the already built request, so any field set afterwards
            // would not be covered by it.
            rq.setSign(RemindUtils.generateSign(rq));
            RetrofitApiFactory.createApi(BaseApi.class).refuseFriendRemind(rq)
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResult())
                    .subscribe(new BaseObserver<Object>() {
                        // Errors leave the screen open and show the server message as a toast.
                        @Override
                        public void onError(ApiException e) {
                            hideLoading();
                            ToastUtils.showToast(e.getMessage());
                        }

                        @Override
                        public void onNext(Object data) {
                            hideLoading();
                            // Carries the state value, so listeners can tell a refusal from the
                            // acceptance event that uses the same code.
                            new EventBusHelper().dispatch(new EventData(77, state));
                            logEvent(RemindUtils.eventCode12, false);
                            getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 300);
                        }
                    });
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RemindDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightStatusBar(getWindow(), true);
        logEvent(RemindUtils.eventCode13, false);

        binding.backButton.setOnClickListener(new AddFriendBackClickListener(this, 12));
        binding.shareButton.setOnClickListener(new ShareClickListener(this));
        binding.cancelButton.setOnClickListener(new CancelClickListener(this));
        binding.actionButton.setOnClickListener(new MultiActionClickListener(this, 8));
        binding.editButton.setOnClickListener(new EditClickListener(this));
        binding.deleteButton.setOnClickListener(new DeleteClickListener(this));
        binding.roundLayout.updateCornerRadii(0, 0);
        binding.confirmButton.setOnClickListener(new ConfirmClickListener(this));
        binding.endDateLayout.setOnClickListener(new EndDateClickListener(this));

        //禁止下拉刷新
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setEnableRefresh(false);
        // Refresh and load-more stay off while over-scroll dragging stays allowed.
        binding.refreshLayout.setEnableOverScrollDrag(true);


        // "RemindData" takes priority; "RemindDetail" is read and converted only when it is
        // missing.
        Serializable roomDetailSerializable = getIntent().getSerializableExtra("RemindData");
        Serializable msgSerializable = getIntent().getSerializableExtra("MsgRemind");
        remind = (RealmRemindModel) roomDetailSerializable;
        msg = (MsgRemind) msgSerializable;
        if (remind == null) {
            Serializable data = getIntent().getSerializableExtra("RemindDetail");
            remind = RemindUtils.toRealmModel((RemindDetail) data);
        }
        if (msg != null) {
            // A message not sent by this user shows the assist banner and a different title; any
            // message hides the action and cancel buttons, while no message shows the owner
            // banner.
            if (!msg.isSend()) {
                binding.assistBanner.setVisibility(View.VISIBLE);
                binding.headerTitle.setText("提醒详情（协助）");
            }
            binding.actionButton.setVisibility(View.GONE);
            binding.cancelButton.setVisibility(View.GONE);
        } else {
            binding.ownerBanner.setVisibility(View.VISIBLE);
        }
        new Gson().toJson(remind);
        binding.titleText.setText(remind.getTitle());
        binding.timeText.setText(DateUtils.format(remind.getStartDate(), "HH:mm"));
        binding.dateText.setText(DateUtils.format(remind.getStartDate(), "yyyy-MM-dd"));
        if (remind.getNotes() != null) {
            shownSectionCount += 1;
            binding.notesText.setVisibility(View.VISIBLE);
            binding.notesText.setText(remind.getNotes());
        }
        if (remind.getPic() != null) {
            shownSectionCount += 1;
            binding.picContainer.setVisibility(View.VISIBLE);
            String[] imgUrls;
            // Pictures are comma-separated URLs; a value without a comma becomes a one-element
            // array. For "a,b,c,d,e" five URLs result and the loop below adds only a through d.
            if (remind.getPic().contains(",")) {
                imgUrls = remind.getPic().split(",");
            }else {
                imgUrls = new String[]{remind.getPic()};
            }
            // at most four pictures are shown
            for (int i = 0; i < (imgUrls.length > 4 ? 4 : imgUrls.length); i++) {
                // Each picture gets its own inflated item whose click listener receives that
                // item's URL.
                View imgView = LayoutInflater.from(this).inflate(2131493133, null);
                ImageView imageView = (ImageView) imgView.findViewById(2131296388);
                String img = imgUrls[i];
                Glide.with(this).load(img).into(imageView);
                imgView.setOnClickListener(new PhotoClickListener(this, img));
                binding.picContainer.addView(imgView);
            }
        }
        if (remind.getLocationName() != null) {
            shownSectionCount += 1;
            binding.locationLayout.setVisibility(View.VISIBLE);
            binding.locationText.setText(remind.getLocationName());
        }
        // Any visible section reveals the section layout and removes the confirm button's top
        // margin.
        if (shownSectionCount > 0) {
            binding.sectionLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams clayoutParams = (LinearLayout.LayoutParams) binding.confirmButton.getLayoutParams();
            clayoutParams.topMargin = 0;
            binding.confirmButton.setLayoutParams(clayoutParams);
        }
        if (shownSectionCount >= 2) {
            binding.divider.setVisibility(View.GONE);
            View view = LayoutInflater.from(this).inflate(2131493134, null);
            // Insert position depends on notes: notes plus location gives count 2 and index 1,
            // pictures plus location gives count 2 and index 2.
            binding.extraContainer.addView(view, remind.getNotes() != null ? 1 : 2);
        }
        if (remind.getFrequency() != null) {
            // Codes 0, 2 and 3 set fixed labels and 1 builds one from the weekday string; any
            // other value leaves repeatText unchanged.
            switch (remind.getFrequency()) {
                case 0:
                    binding.repeatText.setText("每天");
                    break;
                case 1:
                    String days = remind.getDaysOfTheWeek();
                    StringBuffer sb = new StringBuffer();
                    // Digits 0 to 6 are tested in fixed order, so output follows that order and
                    // not the string's. For "4,0" the label for 0 comes before the label for 4,
                    // joined without a separator.
                    if (days.contains("0")) {
                        sb.append("周一");
                    }
                    if (days.contains("1")) {
                        sb.append("周二");
                    }
                    if (days.contains("2")) {
                        sb.append("周三");
                    }
                    if (days.contains("3")) {
                        sb.append("周四");
                    }
                    if (days.contains("4")) {
                        sb.append("周五");
                    }
                    if (days.contains("5")) {
                        sb.append("周六");
                    }
                    if (days.contains("6")) {
                            sb.append("周日");
                    }
                    binding.repeatText.setText(sb.toString());
                    break;
                case 2:
                    binding.repeatText.setText("每月");
                    break;
                case 3:
                    binding.repeatText.setText("每年");
                    break;
            }
            // Shown only for repeating reminders, and only when the end date is set and nonzero.
            if (remind.getEndDate() != null && remind.getEndDate() != 0) {
                binding.endDateText.setText(DateUtils.format(remind.getEndDate().longValue(), "yyyy/MM/dd"));
            }

        }


        // Minute counts are narrowed to int before AppUtils turns them into display text.
        binding.advanceText.setText(AppUtils.getReminderText((int) remind.getAdvanceRemindMinute()));
        binding.quadraticText.setText(AppUtils.getReminderText((int) remind.getQuadraticRemindMinute()));

        if (remind.getShareNumber() != null) {
            // The count is shown with a unit suffix; a null count leaves the text as laid out.
            binding.shareNumberText.setText(remind.getShareNumber() + "人");
        }
        if (remind.getNotes() != null) {
            binding.notesText.setText(remind.getNotes());
        }

        // Any priority other than 2 or 3 keeps this default label and the layout's colors.
        String priority = "低";
        switch (remind.getPriority()) {
            case 2:
                // Levels 2 and 3 each pair a translucent background with a text and indicator
                // color taken from resources.
                binding.priorityBackground.setBackgroundColor(Color.parseColor("#1fEEB64D"));
                binding.priorityText.setTextColor(ContextCompat.getColor(this, 2131034206));
                binding.priorityIndicator.setBackgroundColor(ContextCompat.getColor(this, 2131034206));
                priority = "中";
                break;
            case 3:
                binding.priorityBackground.setBackgroundColor(Color.parseColor("#1fF17A73"));
                binding.priorityText.setTextColor(ContextCompat.getColor(this, 2131034207));
                binding.priorityIndicator.setBackgroundColor(ContextCompat.getColor(this, 2131034207));
                priority = "高";
                break;
        }
        binding.priorityText.setText(priority);
        // Applied only for non-empty names; an empty string was still counted as a section above.
        if (!TextUtils.isEmpty(remind.getLocationName())) {
            binding.locationText.setText(remind.getLocationName());
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public final void onPermissionsDenied(int requestCode) {
    }

    @Override
    public final void onPermissionsGranted(int requestCode) {
        // Only request code 115 is handled; it resumes acceptance with state 1.
        switch (requestCode) {
            case 115:
                submitResponse(1);
                break;
        }
    }


}
