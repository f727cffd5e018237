/*
 * Opens the friend picker when the chip row is tapped, passing it the current mode and selection.
 * The popup is stored in selectView.popup so it can be closed later. In add mode the chosen ids go
 * straight to `callback` and the picker is closed here. In remove mode they go to the removal
 * confirmation, and RemoveOptionCallback closes the picker.
 */
package com.caltarel.remind.view.label;

import android.view.View;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.PopupInfo;

import com.caltarel.remind.popup.BottomFriendSelectPopup;

import java.util.List;

public final class FriendSelectClickListener extends GuardedClickListener {
    public final BottomSelectView selectView;

    public FriendSelectClickListener(BottomSelectView selectView) {
        this.selectView = selectView;
    }

    @Override
    public final void onGuardedClick(View v) {
        // 使用自定义弹窗显示选择联系人
        AppContext.getCurrentActivity();
        PopupInfo o = new PopupInfo();
        o.popupAnimation = PopupAnimation.NoAnimation;
        BottomFriendSelectPopup friendPopup = new BottomFriendSelectPopup(AppContext.getCurrentActivity(), selectView.addMode, selectView.selected, new BottomFriendSelectPopup.FriendSelectCallback() {
            @Override
            public void onFriendsSelected(List<String> userIds) {
                if (selectView.addMode) {
                    selectView.callback.onSelected(userIds);
                    selectView.popup.dismiss();
                    selectView.popup = null;
                } else {
                    //弹出移除选项
                    BottomSelectView.showRemoveOptions(selectView, userIds);
                }
            }

        });
        friendPopup.popupInfo = o;
        friendPopup.show();
        // The selection handler above dismisses the picker through this field, so the field must
        // be set before the user picks anyone.
        selectView.popup = friendPopup;
    }
}
