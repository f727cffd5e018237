/*
 * Holds one outgoing chat message for the socket, with one get and set pair per field. The sender
 * fills it before sending, and the resend timer can send the same object again.
 */
package com.caltarel.remind.bean.msg;

/**
 * A chat message as sent on the socket (and sent again by the resend timer), with the same fields
 * as a received one.
 */
public class ChatMessageBean {
    private String type;
    /**
     * An acknowledgement frame (MsgResult type "10" or "12") names this id back, which ties the
     * reply to this message.
     */
    private String msgId;
    private String senderId;
    private String receiverId;
    /**
     * A boxed Long, so an unset send time stays null instead of reading as 0.
     */
    private Long sendDate;
    private String msg;
    private String data;

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public Long getSendDate() {
        return sendDate;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getType() {
        return type;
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
