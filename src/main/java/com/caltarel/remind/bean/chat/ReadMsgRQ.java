/*
 * Carries a chat id and friend id as a BaseRQ subclass. Both fields are public, so callers can set
 * them directly or through the setters.
 */
package com.caltarel.remind.bean.chat;

import com.caltarel.remind.bean.BaseRQ;

/**
 * 更新消息状态
 */
public class ReadMsgRQ extends BaseRQ {
	public Integer chatId;//		int	聊天ID
	public String friendId;//		string	好友Id

	public Integer getChatId() {
		return chatId;
	}

	public String getFriendId() {
		return friendId;
	}

	public void setChatId(Integer chatId) {
		this.chatId = chatId;
	}

	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}
}
