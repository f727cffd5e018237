/*
 * One click handler shared by many screens and popups. The type passed to the constructor picks
 * the action, and target is cast to the class that action expects, so a mismatched pair fails with
 * ClassCastException on click. Type 1 validates and sends an email login, and type 5 sets or
 * changes a password. Type 6 shows a cached selection popup, and types 12, 13 and 19 notify a
 * popup's listener around closing it. Any type not listed, including 14 to 18, clears a
 * CustomEditTextView.
 */
package app.friend2;

import android.os.Build;
import android.view.View;
import android.widget.EditText;

import com.lihang.ShadowLayout;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.friend.SearchAddFriendActivity;
import com.caltarel.remind.activity.login.EmailLoginActivity;
import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.activity.login.RealNameActivity;
import com.caltarel.remind.activity.mine.DeleteAccountActivity;
import com.caltarel.remind.activity.mine.EditPasswordActivity;
import com.caltarel.remind.activity.mine.FeedBackActivity;
import com.caltarel.remind.activity.remind.AddRemindActivity;
import com.caltarel.remind.activity.remind.RemindDetailActivity;
import com.caltarel.remind.bean.ChangePasswordRQ;
import com.caltarel.remind.bean.login.LoginRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.CommonSelectPopup;
import com.caltarel.remind.popup.GraphicVerifyPopup;
import com.caltarel.remind.popup.LocationShareAutoSoundPopup;
import com.caltarel.remind.popup.LocationShareEndTimePopup;
import com.caltarel.remind.popup.UrgencyPopup;
import com.caltarel.remind.view.CustomEditTextView;
import com.caltarel.remind.view.RoundLayout;

import app.common.AppContext;
import app.common.RemindUtils;
import app.friends.RemindHomeFragment;
import app.login.EmailLoginObserver;
import app.remind.listener.DeleteRemindListener;
import app.remind.ui2.UrgencyPopupListener;
import app.security.HashUtils;
import app.settings.ChangePasswordObserver;
import app.settings.PopupSelectCallback;
import app.settings.SetPasswordObserver;
import app.util.AppUtils;
import app.util.PrefUtils;
import app.util.ToastUtils;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * Nothing about target is checked here. It only has to be of the class that the chosen type
     * casts it to when onClick runs.
     */
    public MultiActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ((SearchAddFriendActivity) target).finish();
                return;
            case 1: {
                EmailLoginActivity activity = (EmailLoginActivity) target;
                // The login button's selected state gates the whole action, so a tap while it is
                // unselected does nothing.
                if (activity.binding.loginButton.isSelected()) {
                    String email = activity.binding.emailInput.getEditText();
                    // The credential comes from the code field in code-login mode and from the
                    // password field otherwise.
                    String credential = (activity.isCodeLogin ? activity.binding.codeInput : activity.binding.passwordInput).getEditText();
                    // The email format is checked first, and an invalid email stops before any
                    // password rule or request.
                    if (!AppUtils.isValidEmail(email)) {
                        ToastUtils.showToast("邮箱格式不正确");
                    } else {
                        LoginRQ rq = new LoginRQ();
                        rq.setEmail(email);
                        rq.setAccountType(2);
                        if (activity.isCodeLogin) {
                            // In code-login mode the code is sent as typed, with no format rule
                            // applied.
                            rq.setVerificationCode(credential);
                        } else {
                            // In password mode, a credential that fails isValidPassword shows a
                            // toast and returns without sending a request.
                            if (!AppUtils.isValidPassword(credential)) {
                                ToastUtils.showToast("密码格式不正确（8-20位包含字母和数字）");
                                return;
                            }
                            // password is hashed together with a salt from the string resources
                            rq.setPwd(HashUtils.hash(new StringBuilder().append(credential)
                                    .append(activity.getString(2131820570)).toString()));
                        }
                        // Every login attaches the push token, the push brand (2 when none is
                        // stored), the app version, the OS release, and the imei and oaid values
                        // held in preferences.
                        rq.setToken(PrefUtils.getString(AppContext.getCurrentActivity(), RemindUtils.pushTokenKey));
                        rq.setBrand(PrefUtils.getIntOrDefault(AppContext.getCurrentActivity(), RemindUtils.pushBrandKey, 2));
                        rq.setAppVersion(AppUtils.getVersionName(AppContext.getCurrentActivity()));
                        rq.setSystemVersion(Build.VERSION.RELEASE);
                        rq.setImei2(PrefUtils.getString(AppContext.getCurrentActivity(), RemindUtils.imeiKey));
                        rq.setOaid2(PrefUtils.getString(AppContext.getCurrentActivity(), RemindUtils.oaidKey));
                        activity.showLoading("");
                        // The sign is computed after every other field is set, because
                        // generateSign takes the filled request. Changing a field afterwards would
                        // leave the sign out of date.
                        rq.setSign(RemindUtils.generateSign(rq));
                        // The call goes through the shared scheduler and result transformers and
                        // is bound to the activity's lifecycle. EmailLoginObserver also receives
                        // the request.
                        RetrofitApiFactory.createApi(BaseApi.class).login(rq).compose(RxUtils.rxSchedulerHelper())
                                .compose(RxUtils.handleResult()).compose(activity.bindToLifecycle())
                                .subscribe(new EmailLoginObserver(activity, rq));
                    }
                }
                return;
            }
            case 2:
                ((PhoneLoginActivity) target).binding.phoneInput.setText("");
                return;
            case 3:
                ((RealNameActivity) target).finish();
                return;
            case 4:
                ((DeleteAccountActivity) target).finish();
                return;
            case 5: {
                EditPasswordActivity activity = (EditPasswordActivity) target;
                // As with login, the confirm control's selected state gates the action.
                if (((ShadowLayout) activity.binding.roundView).isSelected()) {
                    // The checks run in order: the new password's format, then its match with the
                    // confirmation field (a mismatch also shakes the button), then the request.
                    if (!AppUtils.isValidPassword(((CustomEditTextView) activity.binding.calendarView).getEditText())) {
                        ToastUtils.showToast("密码格式不正确（8-20位包含字母和数字）");
                    } else if (!((CustomEditTextView) activity.binding.calendarView).getEditText()
                            .equals(((CustomEditTextView) activity.binding.titleView).getEditText())) {
                        ToastUtils.showToast("新密码不一致");
                        AppUtils.createShakeAnimator((ShadowLayout) activity.binding.roundView).start();
                    } else if (activity.isSetPassword) {
                        ChangePasswordRQ rq = new ChangePasswordRQ();
                        rq.setPwd(((CustomEditTextView) activity.binding.calendarView).getEditText());
                        rq.setPwdConfirm(((CustomEditTextView) activity.binding.titleView).getEditText());
                        rq.setSign(RemindUtils.generateSign(rq));
                        // Unlike the login chain, this chain adds no handleResult step before the
                        // observer.
                        RetrofitApiFactory.createApi(BaseApi.class).setPassword(rq).compose(RxUtils.rxSchedulerHelper())
                                .compose(activity.bindToLifecycle()).subscribe(new SetPasswordObserver(activity));
                    } else {
                        ChangePasswordRQ rq = new ChangePasswordRQ();
                        rq.setOldPwd(((CustomEditTextView) activity.binding.labelView).getEditText());
                        rq.setNewPwd(((CustomEditTextView) activity.binding.calendarView).getEditText());
                        rq.setSign(RemindUtils.generateSign(rq));
                        RetrofitApiFactory.createApi(BaseApi.class).changePassword(rq)
                                .compose(RxUtils.rxSchedulerHelper()).compose(activity.bindToLifecycle())
                                .subscribe(new ChangePasswordObserver(activity));
                    }
                }
                return;
            }
            case 6: {
                FeedBackActivity activity = (FeedBackActivity) target;
                // The selection popup is built on the first tap and stored in
                // activity.selectPopup, and later taps show the same instance again.
                BasePopupView typePopup = activity.selectPopup;
                if (typePopup == null) {
                    PopupInfo options = new PopupInfo();
                    // The popup is anchored below centerLayout with an 8 dp offset, no shadow
                    // background and a scale-and-fade animation.
                    options.offsetY = activity.dpToPx(8);
                    options.popupPosition = PopupPosition.Bottom;
                    options.hasShadowBg = Boolean.FALSE;
                    options.atView = activity.binding.centerLayout;
                    options.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
                    // PopupSelectCallback receives the item chosen from activity.popupItems.
                    CommonSelectPopup popup = new CommonSelectPopup(activity, activity.popupItems, new PopupSelectCallback(activity));
                    popup.popupInfo = options;
                    popup.show();
                    activity.selectPopup = popup;
                } else {
                    typePopup.show();
                }
                return;
            }
            case 7: {
                AddRemindActivity activity = (AddRemindActivity) target;
                // The flag is changed first, and only then are the step views and the fragment
                // refreshed, in that order.
                activity.remindType = false;
                activity.updateStepViews();
                activity.showFragment();
                return;
            }
            case 8:
                // The dialog has a title and no message, and confirming goes to a
                // DeleteRemindListener that holds the detail screen.
                AppContext.getCurrentActivity().showTipDialog("确定删除该提醒吗", null, "删除", "取消",
                        new DeleteRemindListener((RemindDetailActivity) target));
                return;
            case 9: {
                RemindHomeFragment fragment = (RemindHomeFragment) target;
                // The week tab's tag says whether the card lists a week (updateHeader sets it).
                fragment.filterReminds((Boolean) fragment.binding.weekCard.actionImage.getTag(), 3);
                return;
            }
            case 10:
                ((GraphicVerifyPopup) target).dismiss();
                return;
            case 11:
                ((LocationShareAutoSoundPopup) target).dismiss();
                return;
            case 12: {
                LocationShareEndTimePopup popup = (LocationShareEndTimePopup) target;
                // The popup closes first, then the listener gets value 4 if one is set.
                popup.dismiss();
                LocationShareEndTimePopup.SelectListener listener = popup.listener;
                if (listener != null) {
                    listener.onEndTimeSelected(4);
                }
                return;
            }
            case 13: {
                UrgencyPopup popup = (UrgencyPopup) target;
                // Visibility 4 and 0 are View.INVISIBLE and View.VISIBLE, so the first two marks
                // hide and the third shows. The listener then gets 3, and the popup closes.
                popup.findViewById(2131296801).setVisibility(4);
                popup.findViewById(2131296833).setVisibility(4);
                popup.findViewById(2131296784).setVisibility(0);
                UrgencyPopup.OnUrgencyListener listener = popup.listener;
                // Unlike type 12, the listener here is notified before the popup is dismissed.
                if (listener != null) {
                    ((UrgencyPopupListener) listener).onRepeatChanged(3);
                }
                popup.dismiss();
                return;
            }
            case 19: {
                // Medium urgency: only the second mark shows, the listener gets 2, the popup closes.
                UrgencyPopup popup = (UrgencyPopup) target;
                popup.findViewById(2131296801).setVisibility(View.INVISIBLE);
                popup.findViewById(2131296833).setVisibility(View.VISIBLE);
                popup.findViewById(2131296784).setVisibility(View.INVISIBLE);
                if (popup.listener != null) {
                    popup.listener.onRepeatChanged(2);
                }
                popup.dismiss();
                return;
            }
            // Default case: target must be a CustomEditTextView, and its inner edit field is
            // emptied.
            default:
                ((EditText) ((CustomEditTextView) target).binding.editContent).setText("");
        }
    }
}
