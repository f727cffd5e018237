package com.caltarel.remind.bean.friend;

/**
 * One friend in the reminder list, with the number of reminders from that friend.
 */
public class FriendRemind {
    private String nickName;
    private int count;

    public int getCount() {
        return count;
    }

    public String getNickName() {
        return nickName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
