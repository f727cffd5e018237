/*
 * Request carrying a record id and an int result, both set by the only constructor and left
 * public.
 */
package com.caltarel.remind.bean.friend;

import com.caltarel.remind.bean.BaseRQ;

public class FriendDisposeAuditRQ extends BaseRQ {
  /** id*/
  public String id;
  /** 处理结果*/
  public int result;
  public FriendDisposeAuditRQ(String id, int result) {
    this.id = id;
    this.result = result;
  }
}
