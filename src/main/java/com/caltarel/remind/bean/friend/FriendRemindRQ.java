/*
 * Request naming only an int type, fixed by the only constructor but public and changeable later.
 */
package com.caltarel.remind.bean.friend;

import com.caltarel.remind.bean.BaseRQ;

public class FriendRemindRQ extends BaseRQ {
  /** 类型*/
  public int type;

  public FriendRemindRQ(int type) {
    this.type = type;
  }
}
