package app.friend2;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.activity.friend.FriendReportActivity;
import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.activity.login.EmailLoginActivity;
import com.caltarel.remind.activity.remind.AddRemindActivity;
import com.caltarel.remind.popup.CommonSelectPopup;
import com.caltarel.remind.popup.LocationShareEndTimePopup;
import com.caltarel.remind.popup.UrgencyPopup;
import com.caltarel.remind.view.CustomEditTextView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * One click listener for many owners, told apart by which: most are the back button of a screen
 * (it closes the screen) or a popup's close area (it dismisses the popup); the others are the
 * extra actions named in the cases below.
 */
public final class AddFriendBackClickListener implements View.OnClickListener {
    public final Object owner;
    public final int which;

    public AddFriendBackClickListener(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public final void onClick(View view) {
        switch (which) {
            case 1: {
                // Chat "add" button: a calendar reminder for this friend.
                ChatActivity activity = (ChatActivity) owner;
                Intent intent = new Intent(activity, AddRemindActivity.class);
                intent.putExtra("FriendID", activity.friendId);
                intent.putExtra("Others", true);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                // Report reason picker, built once and reused like the feedback type picker.
                FriendReportActivity activity = (FriendReportActivity) owner;
                if (activity.selectPopup == null) {
                    PopupInfo options = new PopupInfo();
                    options.offsetY = activity.dpToPx(8);
                    options.popupPosition = PopupPosition.Bottom;
                    options.hasShadowBg = Boolean.FALSE;
                    options.atView = activity.binding.cardLayout;
                    options.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
                    activity.selectPopup = new CommonSelectPopup(activity, activity.reasonItems, new PopupSelectListener(activity));
                    activity.selectPopup.popupInfo = options;
                }
                activity.selectPopup.show();
                return;
            }
            case 4:
                // Back to the own position on the shared map.
                ((LocationShareActivity) owner).mapController.zoomToLocation(false);
                return;
            case 5: {
                EmailLoginActivity activity = (EmailLoginActivity) owner;
                activity.switchLoginMode(!activity.isCodeLogin);
                return;
            }
            case 11: {
                // First tab of the add screen: the time reminder.
                AddRemindActivity activity = (AddRemindActivity) owner;
                activity.remindType = true;
                activity.updateStepViews();
                activity.showFragment();
                return;
            }
            case 13: {
                // High urgency: only the third mark shows, the listener gets 3, the popup closes.
                UrgencyPopup popup = (UrgencyPopup) owner;
                popup.findViewById(2131296801).setVisibility(View.INVISIBLE);
                popup.findViewById(2131296833).setVisibility(View.INVISIBLE);
                popup.findViewById(2131296784).setVisibility(View.VISIBLE);
                if (popup.listener != null) {
                    popup.listener.onRepeatChanged(3);
                }
                popup.dismiss();
                return;
            }
            case 14:
            case 15:
            case 16:
                ((BasePopupView) owner).dismiss();
                return;
            case 17: {
                // Third end-time choice (2 hours).
                LocationShareEndTimePopup popup = (LocationShareEndTimePopup) owner;
                popup.dismiss();
                if (popup.listener != null) {
                    popup.listener.onEndTimeSelected(3);
                }
                return;
            }
            case 20: {
                // Password eye: shows or hides the typed password, keeping the cursor at the end.
                CustomEditTextView editView = (CustomEditTextView) owner;
                EditText edit = editView.binding.editContent;
                boolean show = !editView.binding.btnPwdEye.isSelected();
                editView.binding.btnPwdEye.setSelected(show);
                edit.setInputType(InputType.TYPE_CLASS_TEXT
                        | (show ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                edit.setSelection(edit.length());
                return;
            }
            default:
                // 0, 3, 6 to 10 and 12: the screen's back button.
                ((Activity) owner).finish();
        }
    }
}
