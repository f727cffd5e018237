/*
 * Request sending a reminder to receivers, with every field a String: receiverIds, the data
 * payload and the type.
 */
package com.caltarel.remind.bean.friend;

import com.caltarel.remind.bean.BaseRQ;

public class NewFriendRemindRQ extends BaseRQ {

  /** 接收人ID*/
  private String   receiverIds;
  /** 提醒json*/
  private String    data;
  /** 类型*/
  private String  type;

  public String getData() {
    return data;
  }

  /**
   * receiverIds is one String, so several receivers must be encoded by the caller; nothing here
   * splits or checks it.
   */
  public String getReceiverIds() {
    return receiverIds;
  }

  public String getType() {
    return type;
  }

  public void setData(String data) {
    this.data = data;
  }

  public void setReceiverIds(String receiverIds) {
    this.receiverIds = receiverIds;
  }

  public void setType(String type) {
    this.type = type;
  }
}
