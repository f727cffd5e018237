/*
 * Nested bean tree for a notice: top-level text fields plus two payload objects, custom and data.
 * The name DataDTO is used for two different classes, NoticeMessage.DataDTO and
 * NoticeMessage.CustomDTO.DataDTO, and which one a field gets depends on the scope it is declared
 * in. Every member is a plain stored value with a getter and setter.
 */
package com.caltarel.remind.bean.event;

public class NoticeMessage {

    private String content;
    private CustomDTO custom;
    /**
     * Declared in NoticeMessage's own scope, so DataDTO here is NoticeMessage.DataDTO, the class
     * with emojiId, num, shareId and userId.
     */
    private DataDTO data;
    private String msg;
    private String title;
    /**
     * A String at this level but an Integer in CustomDTO, so the two type fields cannot be copied
     * into each other directly.
     */
    private String type;

    public String getContent() {
        return content;
    }

    public CustomDTO getCustom() {
        return custom;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustom(CustomDTO custom) {
        this.custom = custom;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Second payload with its own msg and type; its data object is of the nested CustomDTO.DataDTO
     * kind, not the top-level one.
     */
    public static class CustomDTO {

        /**
         * Inside CustomDTO the member class CustomDTO.DataDTO shadows NoticeMessage.DataDTO, so
         * this field holds the variant with friend, location and remind fields, and a
         * NoticeMessage.DataDTO cannot be passed to setData here.
         */
        private DataDTO data;
        private String msg;
        private Integer type;

        public DataDTO getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public Integer getType() {
            return type;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        /**
         * All fields are boxed, so any value never set stays null; unboxing getChat(),
         * getLocationId(), getRemindId() or getResult() into an int without a null check throws
         * NullPointerException.
         */
        public static class DataDTO {

            private Integer chat;
            private String friendId;
            private String friendNickName;
            private Integer locationId;
            private Integer remindId;
            private Integer result;

            public Integer getChat() {
                return chat;
            }

            public String getFriendId() {
                return friendId;
            }

            public String getFriendNickName() {
                return friendNickName;
            }

            public Integer getLocationId() {
                return locationId;
            }

            public Integer getRemindId() {
                return remindId;
            }

            public Integer getResult() {
                return result;
            }

            public void setChat(Integer chat) {
                this.chat = chat;
            }

            public void setFriendId(String friendId) {
                this.friendId = friendId;
            }

            public void setFriendNickName(String friendNickName) {
                this.friendNickName = friendNickName;
            }

            public void setLocationId(Integer locationId) {
                this.locationId = locationId;
            }

            public void setRemindId(Integer remindId) {
                this.remindId = remindId;
            }

            public void setResult(Integer result) {
                this.result = result;
            }
        }
    }

    /**
     * The top-level payload type; code inside CustomDTO must write NoticeMessage.DataDTO to reach
     * it because of the shadowing.
     */
    public static class DataDTO {

        private String emojiId;
        private Integer num;
        private Integer shareId;
        private String userId;

        public String getEmojiId() {
            return emojiId;
        }

        public Integer getNum() {
            return num;
        }

        public Integer getShareId() {
            return shareId;
        }

        public String getUserId() {
            return userId;
        }

        public void setEmojiId(String emojiId) {
            this.emojiId = emojiId;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public void setShareId(Integer shareId) {
            this.shareId = shareId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
