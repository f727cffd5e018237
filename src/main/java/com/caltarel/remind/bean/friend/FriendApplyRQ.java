/*
 * Request for a friend application that names the other user by identifier, by mobile number with
 * region prefix, or by email, plus team fields. No check here requires any one of them.
 */
package com.caltarel.remind.bean.friend;

import com.caltarel.remind.bean.BaseRQ;

public class FriendApplyRQ extends BaseRQ {
  /**  对方清行帐号*/
  private String identifier;
  /** 手机号*/
  private String mobile;
  /** 手机号归属地区号*/
  private String mobilePre = "86";
  /**邮箱*/
  private String email;
  /** 分享人ID*/
  private String teamId;
  /** 分享链接*/
  private String teamUrl;

  public String getEmail() {
    return email;
  }

  public String getIdentifier() {
    return identifier;
  }

  public String getMobile() {
    return mobile;
  }

  public String getMobilePre() {
    return mobilePre;
  }

  public String getTeamId() {
    return teamId;
  }

  public String getTeamUrl() {
    return teamUrl;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  /**
   * mobilePre starts as "86" on each new instance, so only a different region needs this call;
   * passing null overrides the default.
   */
  public void setMobilePre(String mobilePre) {
    this.mobilePre = mobilePre;
  }

  public void setTeamId(String teamId) {
    this.teamId = teamId;
  }

  public void setTeamUrl(String teamUrl) {
    this.teamUrl = teamUrl;
  }
}
