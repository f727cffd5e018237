package com.caltarel.remind.bean.remind;

import com.caltarel.remind.bean.BaseRQ;

/**
 * Body of the remindDataDelete request; it carries only the sign.
 */
public class RemindDeleteRQ extends BaseRQ {
}
