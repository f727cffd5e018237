/*
 * Opens a remark-editing popup from the friend detail screen, filled in with the friend's current
 * remarks. Saving builds a FriendDetail that carries only the friend id and the new remark, and
 * passes it to FriendDetailActivity.updateDetail. Tapping outside does not close the popup, and
 * the keyboard opens automatically.
 */
package app.friend2;

import android.view.View;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.bean.friend.FriendDetail;
import com.caltarel.remind.popup.EditFriendRemarkPopup;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

public final class EditRemarkClickListener extends GuardedClickListener {
    public final FriendDetailActivity activity;

    public EditRemarkClickListener(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        AppContext.getCurrentActivity();
        PopupInfo options = new PopupInfo();
        options.isDismissOnTouchOutside = Boolean.FALSE;
        options.autoOpenSoftInput = Boolean.TRUE;
        // The initial text is read from friendDetail when the popup opens. The save callback
        // captures the activity and reads friendId at the moment Save is pressed.
        BasePopupView popupView = new EditFriendRemarkPopup(AppContext.getCurrentActivity(), activity.friendDetail.getRemarks(), new EditFriendRemarkPopup.RemarkListener() {
            @Override
            public void onSaveRemark(String remark) {
                // Only the friend id and the remark are sent.
                FriendDetail update = new FriendDetail();
                update.setFriendId(activity.friendId);
                update.setRemarks(remark);
                activity.updateDetail(update);
            }
        });
        // The options object is attached to the popup before show() is called.
        popupView.popupInfo = options;
        popupView.show();
    }
}
