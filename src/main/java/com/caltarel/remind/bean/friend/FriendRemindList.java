/*
 * Container for reminders tied to friends, split into two independent lists: ordinary reminders as
 * RemindDTO and location reminders as PositionRemindDTO. The outer class only stores and returns
 * the two lists. Each entry class is a flat set of boxed or String fields with plain accessors.
 * Nothing links the lists, so a caller handling both must read each one and treat either as null
 * until its setter runs.
 */
package com.caltarel.remind.bean.friend;

import java.io.Serializable;
import java.util.List;

public class FriendRemindList {
  /**
   * Ordinary reminder entries; the getter returns the stored list itself, so edits made through it
   * change this object.
   */
  private List<RemindDTO>  remind;
  /**
   * Location reminder entries, held separately from remind and never merged with it here.
   */
  private List<PositionRemindDTO>  positionRemind;

  public List<PositionRemindDTO> getPositionRemind() {
    return positionRemind;
  }

  public List<RemindDTO> getRemind() {
    return remind;
  }

  public void setPositionRemind(List<PositionRemindDTO> positionRemind) {
    this.positionRemind = positionRemind;
  }

  public void setRemind(List<RemindDTO> remind) {
    this.remind = remind;
  }

  /**
   * One scheduled reminder with its creator id, related user count, relation type, title, notes,
   * start and creation times, time zone, frequency, day and month strings, location and priority,
   * plus nickname, avatar, mobile and email fields. It implements Serializable, while the outer
   * class and PositionRemindDTO do not declare it.
   */
  public static class RemindDTO implements Serializable {
    /**提醒主键ID*/
    private Integer    id;
    /** 关联用户数*/
    private Integer    userCount;
    /** 关联类型*/
    private Integer   relationType;
    /** 标题*/
    private String  title;
    /** 备注*/
    private String    notes;
    /** 开始时间*/
    private Long  startDate;
    /** 创建人ID*/
    private String   createUserId;
    /** 时区*/
    private String    timeZone;
    /** 频率*/
    private Integer frequency;
    /** 事项ID*/
    private Integer   itemId;
    /** 星期提醒*/
    private String    daysWeek;
    /** 每月提醒*/
    private String    daysMonth;
    /** 每年提醒*/
    private String   months;
    /** 正文ID*/
    private Integer    contentId;
    /** 创建时间*/
    private Long    createTime;
    /** 位置地址*/
    private String   location;
    /** 优先级*/
    private Integer priority;
    /** 昵称*/
    private String   nickName;
    /** 头像*/
    private String headPic;
    /** 电话*/
    private String mobile;
    /** 邮箱*/
    private String email;

    public Integer getContentId() {
      return contentId;
    }

    public Long getCreateTime() {
      return createTime;
    }

    public String getCreateUserId() {
      return createUserId;
    }

    public String getDaysMonth() {
      return daysMonth;
    }

    public String getDaysWeek() {
      return daysWeek;
    }

    public String getEmail() {
      return email;
    }

    /**
     * frequency only records a value; nothing here combines it with daysWeek, daysMonth or months
     * to work out actual reminder times.
     */
    public Integer getFrequency() {
      return frequency;
    }

    public String getHeadPic() {
      return headPic;
    }

    /**
     * The key is a boxed Integer named id here, while PositionRemindDTO uses remindId, so code
     * reading both lists must pick the right getter.
     */
    public Integer getId() {
      return id;
    }

    public Integer getItemId() {
      return itemId;
    }

    public String getLocation() {
      return location;
    }

    public String getMobile() {
      return mobile;
    }

    public String getMonths() {
      return months;
    }

    public String getNickName() {
      return nickName;
    }

    public String getNotes() {
      return notes;
    }

    public Integer getPriority() {
      return priority;
    }

    public Integer getRelationType() {
      return relationType;
    }

    /**
     * startDate and createTime are boxed Longs; comparing or sorting them needs a null check,
     * since unboxing null throws NullPointerException.
     */
    public Long getStartDate() {
      return startDate;
    }

    public String getTimeZone() {
      return timeZone;
    }

    public String getTitle() {
      return title;
    }

    public Integer getUserCount() {
      return userCount;
    }

    public void setContentId(Integer contentId) {
      this.contentId = contentId;
    }

    public void setCreateTime(Long createTime) {
      this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
      this.createUserId = createUserId;
    }

    public void setDaysMonth(String daysMonth) {
      this.daysMonth = daysMonth;
    }

    public void setDaysWeek(String daysWeek) {
      this.daysWeek = daysWeek;
    }

    public void setEmail(String email) {
      this.email = email;
    }

    public void setFrequency(Integer frequency) {
      this.frequency = frequency;
    }

    public void setHeadPic(String headPic) {
      this.headPic = headPic;
    }

    public void setId(Integer id) {
      this.id = id;
    }

    public void setItemId(Integer itemId) {
      this.itemId = itemId;
    }

    public void setLocation(String location) {
      this.location = location;
    }

    public void setMobile(String mobile) {
      this.mobile = mobile;
    }

    public void setMonths(String months) {
      this.months = months;
    }

    public void setNickName(String nickName) {
      this.nickName = nickName;
    }

    public void setNotes(String notes) {
      this.notes = notes;
    }

    public void setPriority(Integer priority) {
      this.priority = priority;
    }

    public void setRelationType(Integer relationType) {
      this.relationType = relationType;
    }

    public void setStartDate(Long startDate) {
      this.startDate = startDate;
    }

    public void setTimeZone(String timeZone) {
      this.timeZone = timeZone;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setUserCount(Integer userCount) {
      this.userCount = userCount;
    }
  }


  /**
   * One location reminder: a named place with coordinates and address, a snapshot, sound and
   * picture, creator id and name, note text, creation time and receivers. Its key field is
   * remindId, and every value is stored as given with no parsing.
   */
  public static class PositionRemindDTO {
    /**位置提醒主键ID*/
    private Integer    remindId;
    /** 类型*/
    private Integer    type;
    /** 位置名称*/
    private String  name;
    /** X位置坐标*/
    private String   siteX;
    /** Y位置坐标	*/
    private String  siteY;
    /** 创建人ID*/
    private String   createUserId;
    /** 创建人昵称	*/
    private String  createUserName;
    /** 备注文字*/
    private String  content;
    /** 地址信息*/
    private String    address;
    /** 快照*/
    private String    snapshot;
    /** 铃声*/
    private String  sound;
    /** 图片*/
    private String  pic;
    /** 创建时间	*/
    private Long    createTime;
    /** 接收人*/
    private List<?>  receiverUsers;
    /** 接收人昵称*/
    private String   receiverUserName;

    public String getAddress() {
      return address;
    }

    public String getContent() {
      return content;
    }

    public Long getCreateTime() {
      return createTime;
    }

    public String getCreateUserId() {
      return createUserId;
    }

    public String getCreateUserName() {
      return createUserName;
    }

    public String getName() {
      return name;
    }

    public String getPic() {
      return pic;
    }

    /**
     * receiverUserName is a single String kept beside receiverUsers; nothing here keeps the two in
     * step.
     */
    public String getReceiverUserName() {
      return receiverUserName;
    }

    /**
     * Declared as List<?>, so callers can read elements only as Object and cannot add anything but
     * null. For example, the setter accepts both a List<String> of IDs and a List<FriendInfo>, and
     * readers must cast.
     */
    public List<?> getReceiverUsers() {
      return receiverUsers;
    }

    public Integer getRemindId() {
      return remindId;
    }

    /**
     * Coordinates are Strings, so a value such as "116.40" must be parsed by the caller before any
     * numeric use; no format is enforced.
     */
    public String getSiteX() {
      return siteX;
    }

    public String getSiteY() {
      return siteY;
    }

    public String getSnapshot() {
      return snapshot;
    }

    public String getSound() {
      return sound;
    }

    public Integer getType() {
      return type;
    }

    public void setAddress(String address) {
      this.address = address;
    }

    public void setContent(String content) {
      this.content = content;
    }

    public void setCreateTime(Long createTime) {
      this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
      this.createUserId = createUserId;
    }

    public void setCreateUserName(String createUserName) {
      this.createUserName = createUserName;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setPic(String pic) {
      this.pic = pic;
    }

    public void setReceiverUserName(String receiverUserName) {
      this.receiverUserName = receiverUserName;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setReceiverUsers(List<?> receiverUsers) {
      this.receiverUsers = receiverUsers;
    }

    public void setRemindId(Integer remindId) {
      this.remindId = remindId;
    }

    public void setSiteX(String siteX) {
      this.siteX = siteX;
    }

    public void setSiteY(String siteY) {
      this.siteY = siteY;
    }

    public void setSnapshot(String snapshot) {
      this.snapshot = snapshot;
    }

    public void setSound(String sound) {
      this.sound = sound;
    }

    public void setType(Integer type) {
      this.type = type;
    }
  }
}
