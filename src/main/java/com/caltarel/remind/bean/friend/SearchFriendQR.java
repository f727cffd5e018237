/*
 * Request object that carries one search text, set only through its constructor; the class has no
 * getter for it.
 */
package com.caltarel.remind.bean.friend;

import com.caltarel.remind.bean.BaseRQ;

public class SearchFriendQR extends BaseRQ {
    private String search;

    public SearchFriendQR(String search) {
        this.search = search;
    }
}
