/*
 * Opens the avatar picker on the user-info screen. This is a plain click listener with no guard.
 */
package app.settings;

import android.view.View;

import com.caltarel.remind.activity.mine.UserInfoActivity;
import com.caltarel.remind.popup.EditAvatarPopupView;

import com.lxj.xpopup.core.PopupInfo;

public final class AvatarClickListener implements View.OnClickListener {
    public final UserInfoActivity activity;

    public AvatarClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The first click builds the popup with a limit of 1 and caches it on the activity. Later
        // clicks call show on the cached popup, so only one popup object is ever created per
        // activity.
        if (activity.avatarPopupView == null) {
            PopupInfo options = new PopupInfo();
            EditAvatarPopupView editAvatarPopupView = new EditAvatarPopupView(activity, 1);
            editAvatarPopupView.popupInfo = options;
            editAvatarPopupView.show();
            activity.avatarPopupView = editAvatarPopupView;
        } else {
            activity.avatarPopupView.show();
        }
    }
}
