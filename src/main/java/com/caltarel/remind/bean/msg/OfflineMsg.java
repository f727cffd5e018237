/*
 * Models a page of messages: a list of ListDTO entries, a total count and a history flag, each set
 * and read through plain accessors. The list is kept by reference, so changes the caller makes to
 * it after setList show through getList.
 */
package com.caltarel.remind.bean.msg;

import java.util.List;

public class OfflineMsg {
    /**
     * The field is named isHistory but its accessors are isHistory() and setHistory, so JavaBean
     * tools see a property called history.
     */
    private boolean isHistory;
    private List<ListDTO> list;
    /**
     * Integer rather than int, so null means no total was supplied; it is not derived from the
     * list size.
     */
    private Integer total;

    public static class ListDTO {
        private String data;
        private String msg;
        private String msgId;
        private String receiverId;
        /**
         * Boxed Long, so a missing send date stays null instead of reading as 0.
         */
        private Long sendDate;
        private String senderId;
        private String type;

        public String getData() {
            return this.data;
        }

        public String getMsg() {
            return this.msg;
        }

        public String getMsgId() {
            return this.msgId;
        }

        public String getReceiverId() {
            return this.receiverId;
        }

        public Long getSendDate() {
            return this.sendDate;
        }

        public String getSenderId() {
            return this.senderId;
        }

        public String getType() {
            return this.type;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
        }

        public void setSendDate(Long sendDate) {
            this.sendDate = sendDate;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    public List<ListDTO> getList() {
        return this.list;
    }

    public Integer getTotal() {
        return this.total;
    }

    public boolean isHistory() {
        return this.isHistory;
    }

    public void setHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
