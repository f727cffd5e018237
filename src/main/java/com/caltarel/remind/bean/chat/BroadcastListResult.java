package com.caltarel.remind.bean.chat;

import com.caltarel.remind.bean.friend.FriendInfo;

import java.io.Serializable;

/**
 * Holds one entry of a broadcast list: chat and user ids, the friend id with nested FriendInfo
 * details, message text and URL data, type, cancel flag, unread count and creation time. It
 * implements Serializable, so the nested FriendInfo must be serializable too or writing the object
 * fails.
 */
public class BroadcastListResult implements Serializable {
	private Integer chatId;//	聊天Id	int
	/**
	 * createTime is held as a Long number, not a date object, and is null until set.
	 */
	private Long createTime;//		date	消息时间
	private String data;//	消息URL数据	string	添加朋友确认、接受添加朋友消息、接受地理位置消息
	private String friendId;//	好友Id	string	
	private FriendInfo friendInfo;//		object 	详情
	/**
	 * isCancel and unreadCount are boxed Integers, so they can be null when absent. Unboxing them
	 * straight into an int would throw NullPointerException.
	 */
	private Integer isCancel;//	是否撤销	int	1是
	private String msg;//	消息内容	string	
	/**
	 * Compare type with equals or intValue. Using == on Integer compares references, which fails
	 * for values outside the small cached range.
	 */
	private Integer type;//	消息类型	int	4是图片，11添加朋友请求、12添加朋友请求确定、13接受地理位置
	private Integer unreadCount;//	未读数量	int	未读消息数
	private String userId;//	用户Id	string	

	public Integer getChatId() {
		return chatId;
	}
	public void setChatId(Integer chatId) {
		this.chatId = chatId;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public String getData() {
		return data;
	}
	public void setData(String data) {
		this.data = data;
	}
	public String getFriendId() {
		return friendId;
	}
	public void setFriendId(String friendId) {
		this.friendId = friendId;
	}
	public FriendInfo getFriendInfo() {
		return friendInfo;
	}
	public void setFriendInfo(FriendInfo friendInfo) {
		this.friendInfo = friendInfo;
	}
	public Integer getIsCancel() {
		return isCancel;
	}
	public void setIsCancel(Integer isCancel) {
		this.isCancel = isCancel;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public Integer getUnreadCount() {
		return unreadCount;
	}
	public void setUnreadCount(Integer unreadCount) {
		this.unreadCount = unreadCount;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
