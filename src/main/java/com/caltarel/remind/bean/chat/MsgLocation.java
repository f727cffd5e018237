package com.caltarel.remind.bean.chat;

/**
 * A location picked for a chat message, handed over in an EventData and written out as JSON.
 */
public class MsgLocation {
}
