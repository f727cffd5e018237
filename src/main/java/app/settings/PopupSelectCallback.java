/*
 * Records the item picked in the common select popup on the feedback screen and shows its title in
 * titleText, so that selectedItem and the visible label always match.
 */
package app.settings;

import com.caltarel.remind.activity.mine.FeedBackActivity;
import com.caltarel.remind.bean.PopupItem;
import com.caltarel.remind.popup.CommonSelectPopup;

public final class PopupSelectCallback implements CommonSelectPopup.PopupItemCallback {
    public final FeedBackActivity activity;

    public PopupSelectCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(PopupItem popupItem) {
        activity.selectedItem = popupItem;
        activity.binding.titleText.setText(popupItem.getTitle());
    }
}
