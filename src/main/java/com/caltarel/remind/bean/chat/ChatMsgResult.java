/*
 * Represents one message in a chat list, combining server fields with local display state for a
 * multi-type list adapter. getItemType returns ItemType, which the adapter uses to choose the row
 * layout; SEND and RECEIVE are the two named values. isTimeHead, isBlack and msgState are local
 * additions that start as false, false and 0.
 */
package com.caltarel.remind.bean.chat;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

//消息列表返回参数
public class ChatMsgResult implements MultiItemEntity, Serializable {
	public static final int SEND = 1;
	public static final int RECEIVE = 2;

	private Integer chatId;//		int	聊天Id
	private Long createTime;//		date	消息时间
	private String data;//		string	图片URL地址,地址拆分
	/**
	 * isRead is a boxed Integer and stays null when the value is absent, so check for null before
	 * unboxing it.
	 */
	private Integer isRead;//	是否已读	int	0 否；1是
	private String msg;//		string	消息内容
	private Integer type;//		int	类型,4是图片
	private String userId;//		string	发送消息人Id
	private boolean isTimeHead = false;
	private boolean isBlack;
	/**
	 * Defaults to 1, which equals SEND. Every message shows as a sent row until setItemType is
	 * called with RECEIVE.
	 */
	private int ItemType = 1;
	/**
	 * msgState starts at 0, and no constants for its values are defined here.
	 */
	private int msgState = 0;

	public Integer getChatId() {
		return chatId;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public String getData() {
		return data;
	}

	public Integer getIsRead() {
		return isRead;
	}

	@Override
	public int getItemType() {
		return ItemType;
	}

	public String getMsg() {
		return msg;
	}

	public int getMsgState() {
		return msgState;
	}

	public Integer getType() {
		return type;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isBlack() {
		return isBlack;
	}

	public boolean isTimeHead() {
		return isTimeHead;
	}

	public void setBlack(boolean black) {
		isBlack = black;
	}

	public void setChatId(Integer chatId) {
		this.chatId = chatId;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setIsRead(Integer isRead) {
		this.isRead = isRead;
	}

	public void setItemType(int itemType) {
		ItemType = itemType;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setMsgState(int msgState) {
		this.msgState = msgState;
	}

	public void setTimeHead(boolean timeHead) {
		isTimeHead = timeHead;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
