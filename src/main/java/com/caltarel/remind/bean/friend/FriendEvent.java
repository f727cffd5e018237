/*
 * One entry between a user and a friend: text, chat id, type, a data string, both user IDs and a
 * creation time, with a timeHead display flag kept beside them. The class is Serializable and
 * every accessor works directly on its field.
 */
package com.caltarel.remind.bean.friend;

import java.io.Serializable;

public class FriendEvent implements Serializable {

  /** 内容*/
  private String msg;
  /** 聊天ID*/
  private Integer   chatId;
  /** 类型*/
  private Integer   type;
  /** 事件聊天信息*/
  private String   data;
  /** 用户ID*/
  private String  userId;
  /** 好友的ID*/
  private String friendId;
  /** 创建时间*/
  private Long   createTime;


  public Integer getChatId() {
    return chatId;
  }

  public Long getCreateTime() {
    return createTime;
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

  public String getUserId() {
    return userId;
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

  public void setFriendId(String friendId) {
    this.friendId = friendId;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
  /** 是否显示时间头*/
  private boolean timeHead = false;

  /**
   * timeHead is a primitive boolean that starts false, so unlike the boxed fields it is never
   * null; an entry shows no time header until setTimeHead(true) is called.
   */
  public boolean isTimeHead() {
    return timeHead;
  }

  public void setTimeHead(boolean timeHead) {
    this.timeHead = timeHead;
  }
}
