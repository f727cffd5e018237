/*
 * Opens the avatar/image picker popup so that more images can be attached to the feedback form,
 * keeping a reference to that popup on the feedback activity.
 */
package app.settings;

import android.view.View;

import com.caltarel.remind.activity.mine.FeedBackActivity;
import com.caltarel.remind.popup.EditAvatarPopupView;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;
import com.lxj.xpopup.core.PopupInfo;

public final class AddImageClickListener extends GuardedClickListener {
    public final FeedBackActivity activity;

    public AddImageClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        AppContext.getCurrentActivity();
        PopupInfo options = new PopupInfo();
        // The popup's limit is four minus the images already attached. With 1 path in imagePaths
        // it allows 3 more, and with 4 paths it gets 0.
        EditAvatarPopupView editAvatarPopupView = new EditAvatarPopupView(AppContext.getCurrentActivity(),
                4 - this.activity.imagePaths.size());
        editAvatarPopupView.popupInfo = options;
        editAvatarPopupView.show();
        // The activity keeps this popup in avatarPopup.
        this.activity.avatarPopup = editAvatarPopupView;
    }

}
