/*
 * Shows the avatar picker popup on tap, creating it on the first tap and storing it on the
 * activity for later taps.
 */
package app.settings;

import android.view.View;

import com.caltarel.remind.activity.mine.CreateFamilyAccountActivity;
import com.caltarel.remind.popup.EditAvatarPopupView;
import com.lxj.xpopup.core.PopupInfo;

/**
 * Opens the avatar popup (album or camera). It is built once and reused.
 */
public final class CreateFamilyPickClick implements View.OnClickListener {

    public final CreateFamilyAccountActivity activity;

    public CreateFamilyPickClick(CreateFamilyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Because the popup lives on the activity, later taps show the same instance, with
        // whatever state it kept from an earlier showing.
        if (activity.avatarPopup == null) {
            EditAvatarPopupView popup = new EditAvatarPopupView(activity, 1);
            popup.popupInfo = new PopupInfo();
            activity.avatarPopup = popup;
        }
        activity.avatarPopup.show();
    }
}
