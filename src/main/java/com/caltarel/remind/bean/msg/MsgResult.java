package com.caltarel.remind.bean.msg;

/**
 * One frame from the chat socket. type "10" and "12" acknowledge the message msgId; the other
 * types carry a message with the same fields as OfflineMsg.ListDTO.
 */
public class MsgResult {
    private String type;
    private String msgId;
    private String data;
    private String msg;
    private Long sendDate;
    private String senderId;
    private String receiverId;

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
}
