package com.caltarel.remind.bean.friend;

import com.caltarel.remind.bean.BaseRQ;

/**
 * Asks for the reminder dataId that arrived in the chat message msgId.
 */
public class RemindDetailRQ extends BaseRQ {
    public String dataId;
    public String msgId;

    public RemindDetailRQ(String dataId, String msgId) {
        this.dataId = dataId;
        this.msgId = msgId;
    }

    public String getDataId() {
        return dataId;
    }

    public String getMsgId() {
        return msgId;
    }
}
