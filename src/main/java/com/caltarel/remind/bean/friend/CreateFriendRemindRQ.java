/*
 * Request holding the data for creating a reminder tied to other users, on top of whatever BaseRQ
 * carries. Its fields group by type: Strings for text, media and day or month selections, Longs
 * for times and dates, Integers for codes such as status, priority, frequency and item, and a list
 * of user IDs. It only stores and returns values. No validation, defaults or cross-field checks
 * run here, so keeping frequency consistent with daysWeek, daysMonth and months is up to the code
 * that fills it.
 */
package com.caltarel.remind.bean.friend;

import com.caltarel.remind.bean.BaseRQ;

import java.util.List;

public class CreateFriendRemindRQ extends BaseRQ {
  /**
   * Every field is a boxed type, so an unset value reads as null rather than zero; unboxing one
   * into an int or long throws NullPointerException.
   */
  private Integer remindStatus;
  private String title;
  private String sound;
  private String pic;
  private String file;
  /**
   * Times and dates are raw Long values with no conversion here, and timeZone is stored
   * separately, so they must be filled consistently by the caller.
   */
  private Long firstTime;
  private Long secondTime;
  private Integer priority;
  private String location;
  private String msgId;
  private Long startDate;
  private Long endDate;
  private String timeZone;
  private Integer frequency;
  private Integer itemId;
  /**
   * Day and month selections are plain Strings; nothing here parses or checks their format.
   */
  private String daysWeek;
  private String daysMonth;
  private String months;
  private String notes;
  private String dataId;
  private List<String> userIdList;

  public String getDataId() {
    return dataId;
  }

  public String getDaysMonth() {
    return daysMonth;
  }

  public String getDaysWeek() {
    return daysWeek;
  }

  public Long getEndDate() {
    return endDate;
  }

  public String getFile() {
    return file;
  }

  public Long getFirstTime() {
    return firstTime;
  }

  public Integer getFrequency() {
    return frequency;
  }

  public Integer getItemId() {
    return itemId;
  }

  public String getLocation() {
    return location;
  }

  public String getMonths() {
    return months;
  }

  public String getMsgId() {
    return msgId;
  }

  public String getNotes() {
    return notes;
  }

  public String getPic() {
    return pic;
  }

  public Integer getPriority() {
    return priority;
  }

  public Integer getRemindStatus() {
    return remindStatus;
  }

  public Long getSecondTime() {
    return secondTime;
  }

  public String getSound() {
    return sound;
  }

  public Long getStartDate() {
    return startDate;
  }

  public String getTimeZone() {
    return timeZone;
  }

  public String getTitle() {
    return title;
  }

  public List<String> getUserIdList() {
    return userIdList;
  }

  public void setDataId(String dataId) {
    this.dataId = dataId;
  }

  public void setDaysMonth(String daysMonth) {
    this.daysMonth = daysMonth;
  }

  public void setDaysWeek(String daysWeek) {
    this.daysWeek = daysWeek;
  }

  public void setEndDate(Long endDate) {
    this.endDate = endDate;
  }

  public void setFile(String file) {
    this.file = file;
  }

  public void setFirstTime(Long firstTime) {
    this.firstTime = firstTime;
  }

  public void setFrequency(Integer frequency) {
    this.frequency = frequency;
  }

  public void setItemId(Integer itemId) {
    this.itemId = itemId;
  }

  public void setLocation(String location) {
    this.location = location;
  }

  public void setMonths(String months) {
    this.months = months;
  }

  public void setMsgId(String msgId) {
    this.msgId = msgId;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public void setPic(String pic) {
    this.pic = pic;
  }

  public void setPriority(Integer priority) {
    this.priority = priority;
  }

  public void setRemindStatus(Integer remindStatus) {
    this.remindStatus = remindStatus;
  }

  public void setSecondTime(Long secondTime) {
    this.secondTime = secondTime;
  }

  public void setSound(String sound) {
    this.sound = sound;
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

  /**
   * Keeps the caller's list itself, so later changes to that list show up in this request; passing
   * null clears it.
   */
  public void setUserIdList(List<String> userIdList) {
    this.userIdList = userIdList;
  }
}
