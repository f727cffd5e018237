package app.friend2;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.friend.FriendDetailActivity;
import com.caltarel.remind.popup.EditFriendRemarkPopup;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

public final class EditRemarkClickListener extends GuardedClickListener {
    public final FriendDetailActivity activity;

    public EditRemarkClickListener(FriendDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClickGuard(View v) {
        // Opens the remark editor prefilled with the current remark.
        AppContext.getContext();
        x5.c_2 options = new x5.c_2();
        options.b = Boolean.FALSE;
        options.h = Boolean.TRUE;
        BasePopupView popupView = new EditFriendRemarkPopup(AppContext.getContext(), activity.friendDetail.getRemarks(), new EditFriendRemarkPopup.RemarkListener() {
        });
        // The options must be attached before show(), or the popup opens with its defaults.
        popupView.popupInfo = options;
        popupView.show();
    }
}
