/*
 * Routes clicks from many screens and popups through one listener class. The `kind` value picks a
 * handler, and `target` is cast to the screen that handler expects, so a listener built with a
 * mismatched pair fails with a ClassCastException on click. Handlers variously close screens,
 * clear inputs, validate form fields before sending account, notice and label requests, save or
 * forward a reminder, or start a verification-code countdown. Each network request fills a request
 * object, attaches a sign from RemindUtils.generateSign, and subscribes an observer that owns the
 * response handling.
 */
package app.remind.listener2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.AddGeofencingRemindActivity;
import com.caltarel.remind.activity.SearchFriendActivity;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.activity.friend.FriendReportActivity;
import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.activity.login.EmailLoginActivity;
import com.caltarel.remind.activity.login.ForgotPasswordActivity;
import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.activity.mine.BlackListActivity;
import com.caltarel.remind.activity.mine.EditAccountActivity;
import com.caltarel.remind.activity.mine.NoticeActivity;
import com.caltarel.remind.activity.remind.AddRemindActivity;
import com.caltarel.remind.activity.remind.PhotoActivity;
import com.caltarel.remind.activity.remind.RemindRemarkActivity;
import com.caltarel.remind.activity.remind.TimeLogActivity;
import com.caltarel.remind.bean.NoticeInfo;
import com.caltarel.remind.bean.VerificationCodeRQ;
import com.caltarel.remind.bean.label.LabelInfo;
import com.caltarel.remind.bean.location.LocationShareData;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.BindMobilePopupView;
import com.caltarel.remind.popup.EditFriendRemarkPopup;
import com.caltarel.remind.popup.LabelEditPopupView;
import com.caltarel.remind.popup.LabelSaveObserver;
import com.caltarel.remind.popup.LocationShareEndTimePopup;
import com.caltarel.remind.popup.NoticeMessagePopup;
import com.caltarel.remind.popup.UrgencyPopup;
import com.caltarel.remind.view.CustomEditTextView;

import app.common.AppContext;
import app.common.RemindUtils;
import app.friend2.DeleteFriendConfirm;
import app.remind.ui2.AddRemindFragment;
import app.remind.ui2.LocationSearchFragment;
import app.remind.ui2.UrgencyPopupListener;
import app.settings.AccountBindObserver;
import app.settings.AccountChangeObserver;
import app.settings.AccountModifyObserver;
import app.settings.NoticeDetailObserver;
import app.util.AppUtils;
import app.util.ToastUtils;
import app.view.helper.CodeCountdownTimer;

import java.util.ArrayList;

// One click listener shared by several screens; kind selects which handler runs on target.
public final class DispatchingClickListener implements View.OnClickListener {

    /**
     * Selects the switch case in onClick; values with no case of their own, 7 among them, reach
     * the default branch.
     */
    public final int kind;
    /**
     * The screen, popup or view the handler acts on; its required type depends on `kind`.
     */
    public final Object target;

    public DispatchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Clearing the search box also fires that activity's text watcher, which empties the
            // result list.
            case 0: ((EditText)((SearchFriendActivity)target).binding.searchInput).setText(""); break;
            case 1: {
                FriendDetailActivity a = (FriendDetailActivity) target;
                // Asks the user to confirm deleting the contact; DeleteFriendConfirm runs only if
                // the user confirms.
                a.showTipDialog("提示", "是否删除联系人", "确认", "取消", new DeleteFriendConfirm(a));
                break;
            }
            case 2: {
                FriendReportActivity a = (FriendReportActivity) target;
                a.finish();
                break;
            }
            case 3: {
                LocationShareActivity a = (LocationShareActivity) target;
                ArrayList<String> userIds = new ArrayList<>();
                // Collects the ids of users already in the share so the contact picker can filter
                // them out. A missing shareData or sharing list gives an empty list.
                if (a.shareData != null && a.shareData.getSharingInfoList() != null) {
                    for (LocationShareData.SharingInfoListDTO sharingInfoListDTO : a.shareData.getSharingInfoList()) {
                        userIds.add(sharingInfoListDTO.getUserId());
                    }
                }
                Intent intent = new Intent(a, SelectContactActivity.class);
                intent.putExtra("filterUserIds", userIds);
                a.startActivity(intent);
                break;
            }
            case 4: {
                EmailLoginActivity a = (EmailLoginActivity) target;
                a.finish();
                break;
            }
            case 5: {
                ForgotPasswordActivity a = (ForgotPasswordActivity) target;
                a.finish();
                break;
            }
            case 6: {
                PhoneLoginActivity a = (PhoneLoginActivity) target;
                // Passing false switches the login screen's mode instead of leaving the screen.
                a.switchLoginMode(false);
                break;
            }
            case 8: {
                BlackListActivity a = (BlackListActivity) target;
                a.finish();
                break;
            }
            case 9: {
                EditAccountActivity a = (EditAccountActivity) target;
                // A selected shadowLayout acts as the submit button's enabled state; when it is
                // not selected the click does nothing.
                if (((ShadowLayout) a.binding.shadowLayout).isSelected()) {
                    // In phone mode, fewer than 11 characters is rejected before any other check.
                    // The request is sent only when one of these holds: the screen binds an
                    // account, `hasChanged` is set, `originalAccount` is null, or the entered text
                    // equals `originalAccount`. Otherwise a toast says the original phone or email
                    // is wrong.
                    if (a.isPhoneMode && ((CustomEditTextView) a.binding.editA).getEditText().length() < 11) {
                        ToastUtils.showToast("手机号长度不正确");
                    } else if (a.isBindAccount || a.hasChanged || (a.originalAccount == null || a.originalAccount.equals(((CustomEditTextView) a.binding.editA).getEditText()))) {
                        // Email input must also pass AppUtils.isValidEmail; phone input skips this
                        // check.
                        if (a.isPhoneMode || AppUtils.isValidEmail(((CustomEditTextView) a.binding.editA).getEditText())) {
                            VerificationCodeRQ verificationCodeRQ = new VerificationCodeRQ();
                            verificationCodeRQ.setVerificationCode(((CustomEditTextView) a.binding.editB).getEditText());
                            // Account type is 1 for phone and 2 for email, and the entered account
                            // goes into the matching mobile or email field.
                            verificationCodeRQ.setAccountType(a.isPhoneMode ? 1 : 2);
                            if (a.isPhoneMode) {
                                verificationCodeRQ.setMobile(((CustomEditTextView) a.binding.editA).getEditText());
                            } else {
                                verificationCodeRQ.setEmail(((CustomEditTextView) a.binding.editA).getEditText());
                            }
                            // Three request paths are tried in order. Binding uses accountBind,
                            // `hasChanged` uses accountModify, and otherwise verificationAccount
                            // checks the current account. Each path has its own observer, and
                            // bindToLifecycle ties the subscription to the activity.
                            if (a.isBindAccount) {
                                a.showLoading("");
                                // The sign is set after every other field, so generateSign sees
                                // the finished request.
                                verificationCodeRQ.setSign(RemindUtils.generateSign(verificationCodeRQ));
                                RetrofitApiFactory.createApi(BaseApi.class)
                                        .accountBind(verificationCodeRQ)
                                        .compose(RxUtils.rxSchedulerHelper())
                                        .compose(RxUtils.handleResult())
                                        .compose(a.bindToLifecycle())
                                        .subscribe(new AccountBindObserver(a));
                            } else if (a.hasChanged) {
                                a.showLoading("");
                                // The modify path alone carries `pendingAccount` as the token, set
                                // before signing so it is included.
                                verificationCodeRQ.setToken(a.pendingAccount);
                                verificationCodeRQ.setSign(RemindUtils.generateSign(verificationCodeRQ));
                                RetrofitApiFactory.createApi(BaseApi.class)
                                        .accountModify(verificationCodeRQ)
                                        .compose(RxUtils.rxSchedulerHelper())
                                        .compose(RxUtils.handleResult())
                                        .compose(a.bindToLifecycle())
                                        .subscribe(new AccountModifyObserver(a));
                            } else {
                                a.showLoading("");
                                verificationCodeRQ.setSign(RemindUtils.generateSign(verificationCodeRQ));
                                RetrofitApiFactory.createApi(BaseApi.class)
                                        .verificationAccount(verificationCodeRQ)
                                        .compose(RxUtils.rxSchedulerHelper())
                                        .compose(RxUtils.handleResult())
                                        .compose(a.bindToLifecycle())
                                        .subscribe(new AccountChangeObserver(a));
                            }
                        } else {
                            ToastUtils.showToast("邮箱格式不正确");
                        }
                    } else {
                        ToastUtils.showToast(a.isPhoneMode ? "原手机号不正确" : "原邮箱不正确");
                    }
                }
                break;
            }
            case 10: {
                NoticeActivity a = (NoticeActivity) target;
                // A loading indicator is shown before the notice request; NoticeDetailObserver
                // handles the response.
                a.showLoading("");
                NoticeInfo noticeInfo = new NoticeInfo();
                noticeInfo.setSign(RemindUtils.generateSign(noticeInfo));
                RetrofitApiFactory.createApi(BaseApi.class)
                        .noticeDetail(noticeInfo)
                        .compose(RxUtils.rxSchedulerHelper())
                        .compose(a.bindToLifecycle())
                        .subscribe(new NoticeDetailObserver(a));
                break;
            }
            case 11: {
                AddRemindActivity a = (AddRemindActivity) target;
                // AppUtils.isDoubleClick drops a repeated tap so a reminder is not saved or
                // forwarded twice.
                if (!AppUtils.isDoubleClick()) {
                    if (a.remindType) {
                        AddRemindFragment addFr = a.remindFragment;
                        // A value of 0 is View.VISIBLE. When the edit-done button is showing, this
                        // click only ends editing and does not save.
                        boolean isEditing = addFr.binding.editDoneButton.getVisibility() == 0;
                        addFr.setEditing(false);
                        // Checks run in order: a non-empty title, then a start time no earlier
                        // than now. After that, a weekly frequency of 1 needs at least one weekday
                        // in `getDaysOfTheWeek`; any other or null frequency saves directly.
                        if (!isEditing) {
                            RealmRemindModel remindModel = a.remindFragment.buildRemind();
                            new Gson().toJson(remindModel);
                            if (TextUtils.isEmpty(remindModel.getTitle())) {
                                ToastUtils.showToast("提醒标题不能为空！");
                            } else if (remindModel.getStartDate() < System.currentTimeMillis()) {
                                ToastUtils.showToast("提醒时间不能小于当前时间！");
                            } else if (remindModel.getFrequency() == null || remindModel.getFrequency() != 1 || remindModel.getDaysOfTheWeek().length() != 0) {
                                // Reached for any frequency other than 1, or for frequency 1 with
                                // a non-empty day string.
                                a.saveRemind();
                            } else {
                                ToastUtils.showToast("每周重复至少选择一天！");
                            }
                        }
                    } else {
                        // In the location mode the reminder is not saved here. The picked place,
                        // the map camera position and the arrive/leave choice are forwarded to
                        // AddGeofencingRemindActivity.
                        LocationSearchFragment locFr = a.friendRemindFragment;
                        Intent intent = new Intent(locFr.getActivity(), AddGeofencingRemindActivity.class);
                        intent.putExtra("locationName", locFr.picker.areaName);
                        intent.putExtra("address", locFr.picker.address);
                        intent.putExtra("lat", locFr.picker.getCameraLatitude());
                        intent.putExtra("lng", locFr.picker.getCameraLongitude());
                        // arrive or leave: the place marker switches between them (MapController.highlighted is leave)
                        intent.putExtra("isLeave", locFr.picker.highlighted);
                        // When the current location is in use, the distance extra is the fixed
                        // label for current location instead of a computed distance from the
                        // camera position.
                        intent.putExtra("distance", locFr.useCurrentLocation ? "当前位置" : locFr.picker.getDistanceText(locFr.picker.getCameraLatitude(), locFr.picker.getCameraLongitude()));
                        a.startActivity(intent);
                    }
                }
                break;
            }
            case 12: {
                PhotoActivity a = (PhotoActivity) target;
                a.finish();
                break;
            }
            case 13: {
                RemindRemarkActivity a = (RemindRemarkActivity) target;
                a.finish();
                break;
            }
            case 14: {
                TimeLogActivity a = (TimeLogActivity) target;
                // Only switching to tab 1 resets the time range to 0 and refreshes, so a repeated
                // tap on the current tab reloads nothing.
                if (a.tab != 1) {
                    a.tab = 1;
                    a.startTime = 0L;
                    a.endTime = 0L;
                    a.refresh();
                }
                break;
            }
            case 15: {
                BindMobilePopupView a = (BindMobilePopupView) target;
                // A selected `next` layout gates the submit; empty mobile or code fields stop with
                // a toast before the keyboard is hidden.
                if (((ShadowLayout) a.binding.next).isSelected()) {
                    if (((CustomEditTextView) a.binding.mobile).getEditText().length() == 0) {
                        ToastUtils.showToast("请输入绑定手机号");
                    } else if (((CustomEditTextView) a.binding.sms).getEditText().length() == 0) {
                        ToastUtils.showToast("请输入验证码");
                    } else {
                        a.hideKeyboard();
                        // The callback is optional; with none set, the click only hides the
                        // keyboard.
                        if (a.callback != null) {
                            a.callback.onSubmit(((CustomEditTextView) a.binding.mobile).getEditText(), ((CustomEditTextView) a.binding.sms).getEditText());
                        }
                    }
                }
                break;
            }
            case 16: ((EditText)((EditFriendRemarkPopup)target).binding.bottomBar).setText(""); break;
            case 17: {
                LabelEditPopupView a = (LabelEditPopupView) target;
                if (((ShadowLayout) a.binding.fourthView).isSelected()) {
                    // In edit mode the existing label is renamed locally and reported through the
                    // callback with false, with no request. Otherwise a new label is created on
                    // the server and LabelSaveObserver handles the reply.
                    if (a.editMode) {
                        a.label.setName(((EditText) a.binding.fifthView).getText().toString());
                        if (a.callback != null) {
                            a.callback.onLabelSaved(a.label, false);
                        }
                        a.dismiss();
                    } else {
                        LabelInfo labelInfo = new LabelInfo();
                        labelInfo.setName(((EditText) a.binding.fifthView).getText().toString());
                        labelInfo.setSign(RemindUtils.generateSign(labelInfo));
                        RetrofitApiFactory.createApi(BaseApi.class)
                                .createLabel(labelInfo)
                                .compose(RxUtils.rxSchedulerHelper())
                                .compose(RxUtils.handleResult())
                                .subscribe(new LabelSaveObserver(a));
                    }
                }
                break;
            }
            case 18: {
                LocationShareEndTimePopup a = (LocationShareEndTimePopup) target;
                // The popup is dismissed before the listener is told, so it closes even when no
                // listener is set.
                a.dismiss();
                if (a.listener != null) {
                    // This handler always reports the value 2 to the listener.
                    int time = 2;
                    a.listener.onEndTimeSelected(time);
                }
                break;
            }
            case 19: {
                NoticeMessagePopup a = (NoticeMessagePopup) target;
                a.dismiss();
                // The stored intent is started from whichever activity AppContext reports as
                // current, because the popup itself is not an activity.
                if (a.intent != null) {
                    AppContext.getCurrentActivity().startActivity(a.intent);
                }
                break;
            }
            case 20: {
                UrgencyPopup a = (UrgencyPopup) target;
                // This choice shows the one-time view, hides the weekday row and done icon, and
                // reports 1 to the listener before the popup closes.
                int periodTime = 1;
                a.findViewById(R.id.fl_oneTime).setVisibility(View.VISIBLE);
                a.findViewById(R.id.ll_weekIndex).setVisibility(View.INVISIBLE);
                a.findViewById(R.id.iv_done).setVisibility(View.INVISIBLE);
                if (a.listener != null) {
                    ((UrgencyPopupListener) a.listener).onRepeatChanged(periodTime);
                }
                a.dismiss();
                break;
            }
            // Starts the verification-code countdown on a CustomEditTextView.
            default: {
                CustomEditTextView customEditTextView = (CustomEditTextView)target;
                // A selected slvGetCode marks a countdown already in progress, so further taps are
                // ignored until it clears.
                if (!AppUtils.isDoubleClick() && !((ShadowLayout) customEditTextView.binding.slvGetCode).isSelected()) {
                    if (customEditTextView.callback != null) {

                        CustomEditTextView.ValidityCallback checkBeforeSendListener = customEditTextView.callback;
                        // The countdown starts only when the callback's isValid check passes; with
                        // no callback set, nothing happens.
                        if (checkBeforeSendListener.isValid()) {
                            ((ShadowLayout) customEditTextView.binding.slvGetCode).setSelected(true);
                            // The button is marked selected before the timer starts, so a tap
                            // during the countdown is blocked by the check above.
                            customEditTextView.countDownTimer = new CodeCountdownTimer(customEditTextView).start();
                        }
                    }
                }
                break;
            }
        }
    }
}
