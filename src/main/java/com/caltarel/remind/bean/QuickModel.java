/*
 * A quick-access item with an id, a resource id, a name and a click count. It sorts by click count
 * with the most-clicked first, and it can be serialized.
 */
package com.caltarel.remind.bean;

import java.io.Serializable;

public class QuickModel implements Comparable<QuickModel>, Serializable {
    public int resId;
    public String itemName;
    public int itemId;
    /**
     * The constructor does not set clickCount, so it starts at 0. It is the only field compareTo
     * reads.
     */
    public int clickCount;

    public QuickModel(int itemId, int resId, String itemName) {
        this.itemId = itemId;
        this.resId = resId;
        this.itemName = itemName;
    }

    @Override
    public int compareTo(QuickModel o) { // 由大到小排序
        // The arguments are swapped so higher counts sort first. Counts of 5 (this) and 2 (o) give
        // compare(2, 5), which is negative, so the 5 item goes ahead.
        return Integer.compare(o.clickCount, this.clickCount);
    }

    public int getClickCount() {
        return clickCount;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getResId() {
        return resId;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
