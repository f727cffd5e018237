/*
 * On click, walks the popup adapter's friend list in order, collects the id of every entry marked
 * as selected, and passes the list to the popup's callback. The popup itself is left open.
 */
package com.caltarel.remind.popup;

import android.view.View;

import app.view.helper.GuardedClickListener;

import com.caltarel.remind.bean.friend.FriendInfo;

import java.util.ArrayList;

/**
 * 收集选中的好友并回调
 */
public final class FriendSelectConfirmListener extends GuardedClickListener {
    public final BottomFriendSelectPopup popup;

    public FriendSelectConfirmListener(BottomFriendSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGuardedClick(View v) {
        // A fresh list is built on each click. When nothing is selected, an empty list is still
        // passed to the callback, and an id appears once for each selected entry that holds it.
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
