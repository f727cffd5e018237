package com.caltarel.remind.bean.mine;

import com.caltarel.remind.bean.BaseRQ;

/**
 * Body of the createFamilyAccount request; it carries only the sign.
 */
public class FamilyAccountCreateRQ extends BaseRQ {
}
