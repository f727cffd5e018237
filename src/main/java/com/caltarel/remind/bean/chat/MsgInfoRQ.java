/*
 * Carries an outgoing chat message as a BaseRQ subclass: friend id, type, message text and data.
 * No no-argument constructor is declared, so every instance is built through the four-value
 * constructor, though any value may be null.
 */
package com.caltarel.remind.bean.chat;

import com.caltarel.remind.bean.BaseRQ;

public class MsgInfoRQ extends BaseRQ {
	private String friendId;//		string	好友Id
	private Integer type;//		int	消息类型，1文字、4图片
	private String msg;//		string	消息内容，type=1时msg=1 type=4时 msg=文件名称
	private String data;//		string	数据

	/**
	 * Stores the arguments in order without checks; setters can replace any of them afterwards.
	 */
	public MsgInfoRQ(String friendId, Integer type, String msg, String data) {
		this.friendId = friendId;
		this.type = type;
		this.msg = msg;
		this.data = data;
	}

	public String getData() {
		return data;
	}

	public String getFriendId() {
		return friendId;
	}

	public String getMsg() {
		return msg;
	}

	public Integer getType() {
		return type;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
