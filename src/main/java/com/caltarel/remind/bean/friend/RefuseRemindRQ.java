package com.caltarel.remind.bean.friend;

import com.caltarel.remind.bean.BaseRQ;

/**
 * Refuses the friend reminder sent in the message msgId.
 */
public class RefuseRemindRQ extends BaseRQ {
    public String msgId;

    public RefuseRemindRQ(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }
}
