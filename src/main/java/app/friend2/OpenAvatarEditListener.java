/*
 * Opens the avatar edit popup over the current activity for the report screen, telling it how many
 * pictures may still be added, and stores the popup on the activity.
 */
package app.friend2;

import android.view.View;

import app.common.AppContext;
import com.lxj.xpopup.core.PopupInfo;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.friend.FriendReportActivity;
import com.caltarel.remind.popup.EditAvatarPopupView;

public final class OpenAvatarEditListener extends GuardedClickListener {
  public final FriendReportActivity activity;

  public OpenAvatarEditListener(FriendReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onGuardedClick(View view) {
    FriendReportActivity friendReportActivity = activity;
    AppContext.getCurrentActivity();
    PopupInfo options = new PopupInfo();
    EditAvatarPopupView editAvatarPopupView =
        new EditAvatarPopupView(AppContext.getCurrentActivity(), 4 - activity.pictureUrls.size());
    editAvatarPopupView.popupInfo = options;
    editAvatarPopupView.show();
    // The activity keeps this reference so it can reach the open popup later.
    friendReportActivity.avatarPopup = editAvatarPopupView;
  }
}
