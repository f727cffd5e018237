package com.caltarel.remind.bean;

/**
 * The JSON payload of a push. type says what to open (1000 new friends; 1002, 1003 and 4000 a
 * chat with data.friendId).
 */
public class PushContent {
    private int type;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public int getType() {
        return type;
    }

    public static class DataDTO {
        private String friendId;

        public String getFriendId() {
            return friendId;
        }
    }
}
