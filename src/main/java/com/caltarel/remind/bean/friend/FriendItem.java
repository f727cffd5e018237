package com.caltarel.remind.bean.friend;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

/**
 * One row of a sectioned friend list: itemType 0 is the row of starred friends (friends), 1 a
 * letter or group header (title), 2 one friend (friend). checked is 1 while the friend row is
 * selected.
 */
public class FriendItem implements MultiItemEntity {
    public int itemType;
    public String title;
    public FriendInfo friend;
    public ArrayList<FriendInfo> friends;
    public int checked;

    public FriendItem(ArrayList<FriendInfo> friends) {
        this.itemType = 0;
        this.friends = friends;
    }

    public FriendItem(String title) {
        this.itemType = 1;
        this.title = title;
    }

    public FriendItem(FriendInfo friend) {
        this.itemType = 2;
        this.friend = friend;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
