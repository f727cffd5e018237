/*
 * Collects the friend ids of every selected adapter entry, in adapter order, and hands them to the
 * popup's onFriendsSelected callback if one is set. This listener does not dismiss the popup.
 */
package com.caltarel.remind.popup;

import android.view.View;

import app.view.helper.GuardedClickListener;

import com.caltarel.remind.bean.friend.FriendInfo;

import java.util.ArrayList;

public final class FriendSelectSubmitListener extends GuardedClickListener {
    public final BottomFriendSelectPopup popup;

    public FriendSelectSubmitListener(BottomFriendSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGuardedClick(View v) {
        // The list is new on every click, so an empty selection yields an empty list, not null,
        // and no earlier selection carries over.
        ArrayList<String> list = new ArrayList<>();
        for (FriendInfo info : this.popup.adapter.getData()) {
            if (info.isSelect()) {
                list.add(info.getFriendId());
            }
        }
        // The callback is optional.
        if (this.popup.callback != null) {
            this.popup.callback.onFriendsSelected(list);
        }
    }
}
