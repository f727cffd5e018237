/*
 * Detailed profile of one friend, extending BaseRQ. It holds contact fields, remarks, an event
 * count, Integer flags for star, block and notice, four purview values, and two nested lists of
 * labels and apps. The nested static classes LabelListDTO and AppListDTO each describe one list
 * entry and are built and filled independently. Every accessor reads or writes a field directly,
 * with no checks or copying.
 */
package com.caltarel.remind.bean.friend;

import com.caltarel.remind.bean.BaseRQ;

import java.io.Serializable;
import java.util.List;

public class FriendDetail extends BaseRQ {

  /** 好友ID*/
  private String   friendId;
  /** 手机号*/
  private String   mobile;
  /** 邮箱*/
  private String   email;
  /** 头像*/
  private String   pic;
  /** 清行ID*/
  private String   identifier;
  /** 备注	*/
  private String   remarks;
  /** 备注2*/
  private String   remarks2;
  /** 事件数*/
  private Integer   eventCount;
  /** 星标*/
  private Integer isStar;
  /** 拉黑*/
  private Integer isBlack;
  /** 免打扰*/
  private Integer isNotice;
  /** 权限1*/
  private Integer   purview1;
  /** 权限2*/
  private Integer   purview2;
  /** 权限3*/
  private Integer   purview3;
  /** 权限4*/
  private Integer   purview4;
  /** 好友标签*/
  private List<LabelListDTO>  labelList;
  /** APP列表*/
  private List<AppListDTO>  appList;



  /**
   * Returns the stored list itself, so changes made through it alter this object's app list; it is
   * null until setAppList runs.
   */
  public List<AppListDTO> getAppList() {
    return appList;
  }

  public String getEmail() {
    return email;
  }

  public Integer getEventCount() {
    return eventCount;
  }

  public String getFriendId() {
    return friendId;
  }

  public String getIdentifier() {
    return identifier;
  }

  public Integer getIsBlack() {
    return isBlack;
  }

  public Integer getIsNotice() {
    return isNotice;
  }

  /**
   * isStar, isBlack and isNotice are Integers, not booleans, so callers must handle null and
   * whatever numeric codes the data uses before treating them as true or false.
   */
  public Integer getIsStar() {
    return isStar;
  }

  public List<LabelListDTO> getLabelList() {
    return labelList;
  }

  public String getMobile() {
    return mobile;
  }

  public String getPic() {
    return pic;
  }

  /**
   * The four purview values are separate Integer fields with no grouping or range check; each can
   * be null.
   */
  public Integer getPurview1() {
    return purview1;
  }

  public Integer getPurview2() {
    return purview2;
  }

  public Integer getPurview3() {
    return purview3;
  }

  public Integer getPurview4() {
    return purview4;
  }

  public String getRemarks() {
    return remarks;
  }

  public String getRemarks2() {
    return remarks2;
  }

  public void setAppList(List<AppListDTO> appList) {
    this.appList = appList;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setEventCount(Integer eventCount) {
    this.eventCount = eventCount;
  }

  public void setFriendId(String friendId) {
    this.friendId = friendId;
  }

  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  public void setIsBlack(Integer isBlack) {
    this.isBlack = isBlack;
  }

  public void setIsNotice(Integer isNotice) {
    this.isNotice = isNotice;
  }

  public void setIsStar(Integer isStar) {
    this.isStar = isStar;
  }

  /**
   * Stores the given list by reference, not a copy.
   */
  public void setLabelList(List<LabelListDTO> labelList) {
    this.labelList = labelList;
  }

  public void setMobile(String mobile) {
    this.mobile = mobile;
  }

  public void setPic(String pic) {
    this.pic = pic;
  }

  public void setPurview1(Integer purview1) {
    this.purview1 = purview1;
  }

  public void setPurview2(Integer purview2) {
    this.purview2 = purview2;
  }

  public void setPurview3(Integer purview3) {
    this.purview3 = purview3;
  }

  public void setPurview4(Integer purview4) {
    this.purview4 = purview4;
  }

  public void setRemarks(String remarks) {
    this.remarks = remarks;
  }

  public void setRemarks2(String remarks2) {
    this.remarks2 = remarks2;
  }

  /**
   * One app entry of a friend, declaring Serializable so it can pass through standard Java object
   * serialization.
   */
  public static class AppListDTO implements Serializable{
    /** APP账号*/
    private String appAccount;
    /** APP名称*/
    private String appName;
    /** 序号*/
    private Integer sort;

    public String getAppAccount() {
      return appAccount;
    }

    public String getAppName() {
      return appName;
    }

    /**
     * sort is only carried, not applied: nothing here orders appList by it, so a list with sort
     * values 2 then 1 stays in that order until a caller sorts it.
     */
    public Integer getSort() {
      return sort;
    }

    public void setAppAccount(String appAccount) {
      this.appAccount = appAccount;
    }

    public void setAppName(String appName) {
      this.appName = appName;
    }

    public void setSort(Integer sort) {
      this.sort = sort;
    }
  }

  /**
   * One label attached to a friend, identified by an Integer labelId with a name and description;
   * unlike AppListDTO it does not declare Serializable.
   */
  public static class LabelListDTO {
    /** 标签ID*/
    private Integer  labelId;
    /** 标签名称*/
    private String  name;
    /** 标签说明*/
    private String  des;

    public String getDes() {
      return des;
    }

    public Integer getLabelId() {
      return labelId;
    }

    public String getName() {
      return name;
    }

    public void setDes(String des) {
      this.des = des;
    }

    public void setLabelId(Integer labelId) {
      this.labelId = labelId;
    }

    public void setName(String name) {
      this.name = name;
    }
  }
}
