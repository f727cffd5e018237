/*
 * One click listener class serves many screens. The constructor stores a target object and an
 * integer type, and onClick switches on the type, casts the target to the class that branch
 * expects and runs that screen's action. Many branches just close an activity or clear a text
 * field. Others send an invite email, open a confirmation dialog or end-time popup, switch login
 * mode, or toggle an account list between normal and editing mode. Each branch casts without
 * checking, so the type must match the target's class. Any type without its own case falls to the
 * default branch, which expects a LocationShareEndTimePopup.
 */
package app.friend2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.AppContext;
import app.common.RemindUtils;
import app.friends.TokenUpdateCallback;
import app.friends.MineFragment;
import app.friends.RemindHomeFragment;
import app.location.StopShareDialogListener;
import app.util.PrefUtils;
import app.util.ToastUtils;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.friend.AddFriendActivity;
import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.activity.friend.FriendEventActivity;
import com.caltarel.remind.activity.friend.SearchAddFriendActivity;
import com.caltarel.remind.activity.location.LocationSearchFriendActivity;
import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.activity.login.EmailLoginActivity;
import com.caltarel.remind.activity.login.ForgotPasswordActivity;
import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.activity.mine.AccountSafeActivity;
import com.caltarel.remind.activity.mine.EditAccountActivity;
import com.caltarel.remind.activity.mine.FamilyAccountListActivity;
import com.caltarel.remind.activity.remind.AddRemindActivity;
import com.caltarel.remind.activity.remind.SeePhotoActivity;
import com.caltarel.remind.bean.location.LocationShareData;
import com.caltarel.remind.popup.AccountManagerPopupView;
import com.caltarel.remind.popup.CreateRemindGuidePopup;
import com.caltarel.remind.popup.LabelEditPopupView;
import com.caltarel.remind.popup.LocationShareEndTimePopup;
import com.caltarel.remind.view.dialog.CommonTipDialog;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * The object the chosen branch casts and acts on; its real class depends on type, so the two
     * must be set together.
     */
    public final Object activity;
    /**
     * Selects the branch in onClick and is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int type;

    public ActionClickListener(Object activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(type) {
            case 0: {
                AddFriendActivity addFriendActivity = (AddFriendActivity) activity;
                // Case 0 uses SENDTO with a bare mailto: URI so that only email apps match the
                // intent.
                Intent intent = new Intent("android.intent.action.SENDTO");
                Uri data = Uri.parse("mailto:");
                intent.setData(data);
                // currentLogin is dereferenced for both subject and body, so it must be set before
                // this button can be clicked.
                String subject = RemindUtils.currentLogin.getNickName() + "邀请你加入小在乎，赶快去看看吧！";
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                String body = "小在乎：一款专为熟人设计的有温度的APP。用『一条提醒』告别无效寒暄，在『朋友地图』始终默默关心。\n" + "\n" + RemindUtils.buildFriendUrl(RemindUtils.currentLogin.getNickName(), RemindUtils.currentLogin.getIdentifier());
                intent.putExtra("android.intent.extra.TEXT", body);
                // resolveActivity returns null when no installed app handles the intent; starting
                // it anyway would throw ActivityNotFoundException, so a toast is shown instead.
                if (intent.resolveActivity(addFriendActivity.getPackageManager()) != null) {
                    addFriendActivity.startActivity(intent);
                } else {
                    ToastUtils.showToast("未安装邮件应用");
                }
                break;
            }
            case 1:
                ((FriendDetailActivity) activity).finish();
                break;
            case 2:
                ((FriendEventActivity) activity).finish();
                break;
            case 3:
                ((EditText) ((SearchAddFriendActivity) activity).binding.countText).setText("");
                break;
            case 4:
                ((EditText) ((LocationSearchFriendActivity) activity).binding.searchInput).setText("");
                break;
            case 5: {
                LocationShareActivity shareActivity = (LocationShareActivity) activity;
                LocationShareData shareData = shareActivity.shareData;
                // A user who did not create the share, or a screen with no share data, only gets
                // the confirm-to-leave dialog; the share's creator instead gets the end-time
                // popup.
                if (shareData == null || !shareData.getCreateUser().equals(RemindUtils.currentLogin.getId())) {
                    AppContext.getCurrentActivity().showTipDialog("提示", "确定要退出当前共享", "退出", "取消", new app.location.DialogListener(shareActivity));
                } else {
                    // The popup is built once and cached on the activity, so later clicks show the
                    // same instance again instead of creating a new one.
                    BasePopupView endTimePopup = shareActivity.endTimePopup;
                    if (endTimePopup == null) {
                        PopupInfo options = new PopupInfo();
                        options.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
                        // The chosen end time is reported to a MultiActionListener bound to this
                        // share activity.
                        LocationShareEndTimePopup popup = new LocationShareEndTimePopup(shareActivity, new MultiActionListener(shareActivity, 1));
                        popup.popupInfo = options;
                        popup.show();
                        shareActivity.endTimePopup = popup;
                    } else {
                        endTimePopup.show();
                    }
                }
                break;
            }
            case 6: {
                EmailLoginActivity loginActivity = (EmailLoginActivity) activity;
                Intent intent = new Intent(AppContext.getCurrentActivity(), ForgotPasswordActivity.class);
                // The false "Type" extra is what ForgotPasswordActivity receives from this entry
                // point; its meaning is decided by that activity.
                intent.putExtra("Type", false);
                loginActivity.startActivity(intent);
                break;
            }
            case 7:
                ((PhoneLoginActivity) activity).switchLoginMode(true);
                break;
            case 9:
                ((AccountSafeActivity) activity).finish();
                break;
            case 10:
                ((EditAccountActivity) activity).finish();
                break;
            case 11:
                ((FamilyAccountListActivity) activity).finish();
                break;
            case 12:
                ((AddRemindActivity) activity).finish();
                break;
            case 13:
                ((SeePhotoActivity) activity).finish();
                break;
            case 14: {
                MineFragment fragment = (MineFragment) activity;
                // The TokenUpdateCallback bound to the fragment becomes the dialog's listener, so
                // its handlers decide what happens on confirm or cancel.
                TokenUpdateCallback listener = new TokenUpdateCallback(fragment);
                CommonTipDialog dialog = new CommonTipDialog(fragment.getActivity());
                dialog.title = "是否退出当前账户";
                dialog.subtitle = "退出就收不到小在乎的消息咯～";
                dialog.cancelText = "取消";
                dialog.confirmText = "确认";
                dialog.listener = listener;
                dialog.show();
                break;
            }
            case 15: {
                RemindHomeFragment fragment = (RemindHomeFragment) activity;
                fragment.filterReminds(false, 1);
                break;
            }
            case 16: {
                AccountManagerPopupView managerPopupView = (AccountManagerPopupView) activity;
                // the tag holds the current mode: "0" normal, "1" editing
                if (((String) ((TextView) managerPopupView.binding.done).getTag()).equals("0")) {
                    // loaded follows the tag: true after entering editing mode, false after
                    // leaving it. The visibility loop below reads it.
                    managerPopupView.loaded = true;
                    ((TextView) managerPopupView.binding.done).setTag("1");
                    ((TextView) managerPopupView.binding.done).setText("完成");
                } else {
                    managerPopupView.loaded = false;
                    ((TextView) managerPopupView.binding.done).setTag("0");
                    ((TextView) managerPopupView.binding.done).setText("编辑");
                }
                // Loops by loginInfos size and expects one list row per login. The null check
                // skips indexes past the real child count: with 3 logins but 2 rows, only rows 0
                // and 1 change.
                for (int i = 0; i < managerPopupView.loginInfos.size(); i++) {
                    View child = ((LinearLayout) managerPopupView.binding.list).getChildAt(i);
                    if (child != null) {
                        // In each row, the view with this resource id is shown while editing and
                        // set to GONE otherwise, so it takes no layout space.
                        child.findViewById(2131296442).setVisibility(managerPopupView.loaded ? View.VISIBLE : View.GONE);
                    }
                }
                break;
            }
            case 17: {
                BasePopupView createRemindGuidePopup = (CreateRemindGuidePopup) activity;
                // Uses the current activity as the preferences context, not the popup itself, and
                // writes the flag before dismissing.
                PrefUtils.putBoolean(AppContext.getCurrentActivity(), RemindUtils.firstAddRemindGuideKey, false);
                createRemindGuidePopup.dismiss();
                break;
            }
            case 18:
                ((EditText) ((LabelEditPopupView) activity).binding.fifthView).setText("");
                break;
            default: {
                // The default branch dismisses the end-time popup first, then reports value 1 to
                // its listener if one is set. The listener must be a MultiActionListener because
                // of the cast.
                LocationShareEndTimePopup endTimePopup = (LocationShareEndTimePopup) activity;
                endTimePopup.dismiss();
                LocationShareEndTimePopup.SelectListener listener = endTimePopup.listener;
                if (listener != null) {
                    ((MultiActionListener) listener).onEndTimeSelected(1);
                }
                break;
            }
        }
    }
}
