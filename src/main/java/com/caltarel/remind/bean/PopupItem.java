/*
 * A popup entry that pairs a display title with an integer value and a selection flag, all of them
 * mutable.
 */
package com.caltarel.remind.bean;

public class PopupItem {
    private String title;
    private int value;
    /**
     * Starts false, so the two-argument constructor gives an unselected item; use the
     * three-argument constructor or setSelect to mark it.
     */
    private boolean isSelect = false;

    public PopupItem(String title, int value) {
        this.title = title;
        this.value = value;
    }

    public PopupItem(String title, int value, boolean isSelect) {
        this.title = title;
        this.value = value;
        this.isSelect = isSelect;
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
