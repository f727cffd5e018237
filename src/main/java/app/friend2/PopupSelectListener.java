/*
 * Receives the choice from a selection popup on the report screen, stores the chosen item on the
 * activity and shows its title in the subtitle text.
 */
package app.friend2;

import com.caltarel.remind.activity.friend.FriendReportActivity;
import com.caltarel.remind.bean.PopupItem;
import com.caltarel.remind.popup.CommonSelectPopup;

public final class PopupSelectListener implements CommonSelectPopup.PopupItemCallback {
  public final FriendReportActivity activity;

  public PopupSelectListener(FriendReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemSelected(PopupItem popupItem) {
    FriendReportActivity friendReportActivity = activity;
    // Each pick replaces selectedItem, so only the latest choice is kept.
    friendReportActivity.selectedItem = popupItem;
    friendReportActivity.binding.subtitleText.setText(popupItem.getTitle());
  }
}
