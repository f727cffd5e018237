package com.caltarel.remind.bean.friend;

/**
 * One friend in the reminder list, with the number of reminders from that friend. A friend, so
 * that a tapped row opens the friend's detail.
 */
public class FriendRemind extends FriendInfo {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
