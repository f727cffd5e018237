/*
 * Holder for one user entry with identity fields userId and identifier, display fields nickName
 * and headPic, a mobile number, and three Integer values contactsType, isApply and count. Every
 * field is a String or a boxed Integer, starts null, and is read and written directly with no
 * checks.
 */
package com.caltarel.remind.bean.friend;

public class FriendGuess  {
  private String userId;
  private String nickName;
  private String headPic;
  private String identifier;
  private String mobile;
  private Integer contactsType;
  private Integer isApply;
  private Integer count;

  public Integer getContactsType() {
    return contactsType;
  }

  public Integer getCount() {
    return count;
  }

  public String getHeadPic() {
    return headPic;
  }

  public String getIdentifier() {
    return identifier;
  }

  /**
   * isApply and count are Integers, so a missing value is null, not zero or false; unboxing it
   * throws NullPointerException.
   */
  public Integer getIsApply() {
    return isApply;
  }

  public String getMobile() {
    return mobile;
  }

  public String getNickName() {
    return nickName;
  }

  public String getUserId() {
    return userId;
  }

  public void setContactsType(Integer contactsType) {
    this.contactsType = contactsType;
  }

  public void setCount(Integer count) {
    this.count = count;
  }

  public void setHeadPic(String headPic) {
    this.headPic = headPic;
  }

  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  public void setIsApply(Integer isApply) {
    this.isApply = isApply;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
