/*
 * Holds one friend relationship: relation id, the friend's user id, avatar, nickname, level,
 * contact fields, remarks, star, remind, friend count and operation type, plus an isSelect flag
 * for selection state. Accessors read and write fields directly, and the class is Serializable so
 * instances can pass through Java object serialization.
 */
package com.caltarel.remind.bean.friend;

import java.io.Serializable;

public class FriendInfo implements Serializable {

  /**关系表id*/
  private long id;
  /**
   * isSelect is a primitive that starts false; its accessors are isSelect() and setSelect(), so
   * bean introspection sees a property named select, not isSelect.
   */
  private boolean isSelect =false;
  /**用户id*/
  private String friendId;
  /** 头像*/
  private String headPic;
  /** 昵称*/
  private String nickName;
  /** 关系类型*/
  private Integer   level;
  /** 手机号*/
  private String   mobile;
  /** 邮箱*/
  private String   email;
  /** 备注*/
  private String   remarks;
  /** 星标*/
  private Integer   isStar;
  /** 提醒*/
  private Integer   remind;
  /** 好友数*/
  private Integer    friendCount;
  /** 操作类型*/
  private Integer    operationType;



  public String getEmail() {
    return email;
  }

  public Integer getFriendCount() {
    return friendCount;
  }

  public String getFriendId() {
    return friendId;
  }

  public String getHeadPic() {
    return headPic;
  }

  /**
   * id is a primitive long, so an unset relation id reads as 0 rather than null.
   */
  public long getId() {
    return id;
  }

  public Integer getIsStar() {
    return isStar;
  }

  public Integer getLevel() {
    return level;
  }

  public String getMobile() {
    return mobile;
  }

  public String getNickName() {
    return nickName;
  }

  /**
   * operationType, level, isStar and remind are boxed Integers that may be null; their codes are
   * not defined here.
   */
  public Integer getOperationType() {
    return operationType;
  }


  public String getRemarks() {
    return remarks;
  }

  public Integer getRemind() {
    return remind;
  }

  public boolean isSelect() {
    return isSelect;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setFriendCount(Integer friendCount) {
    this.friendCount = friendCount;
  }

  public void setFriendId(String friendId) {
    this.friendId = friendId;
  }

  public void setHeadPic(String headPic) {
    this.headPic = headPic;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setIsStar(Integer isStar) {
    this.isStar = isStar;
  }

  public void setLevel(Integer level) {
    this.level = level;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setOperationType(Integer operationType) {
    this.operationType = operationType;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setRemind(Integer remind) {
    this.remind = remind;
  }

  public void setSelect(boolean select) {
    isSelect = select;
  }
}
