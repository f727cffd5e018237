/*
 * Icon entry holding an Integer icon, a title, an emoji string, a raw int and a count. The
 * constructor fills all but count, which starts at 0 on every new instance and changes only
 * through setCount.
 */
package com.caltarel.remind.bean;

public class IconData {

    private String emojiStr;

    private Integer icon;
    private String title;

    public int getCount() {
        return count;
    }

    private int count;

    public int getRaw() {
        return raw;
    }

    public void setRaw(int raw) {
        this.raw = raw;
    }

    private int raw;


    public String getEmojiStr()   {
        return this.emojiStr;
    }

    public void setEmojiStr(String emoji)  {
        this.emojiStr=emoji;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public IconData(Integer icon, String title, String emojiStr, int raw) {
        this.icon = icon;
        this.title = title;
        this.emojiStr = emojiStr;
        this.raw = raw;
    }

    public void setIcon(Integer icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
