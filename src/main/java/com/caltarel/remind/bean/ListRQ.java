/*
 * Query request body with public filter fields, paging defaults of page 1 and 9999 rows, and a
 * team type. Every constructor sets teamType and only the other fields it takes, leaving the
 * remaining Integer and String fields null and the long fields 0.
 */
package com.caltarel.remind.bean;

public class ListRQ extends BaseRQ {

    /**
     * chatId :
     * search :
     * num : 10
     * sound :
     * type : 0
     * locationId : 633316831822106624
     * labelId : null
     * emojiId :
     * endTime : 1629422400000
     * direction : null
     * downloadType : 0
     */

    public Integer labelId;
    /**
     * locationId and endTime are primitive longs, so they read 0 when unset, unlike the nullable
     * Integer filters.
     */
    public long locationId;
    public String chatId;
    public String search;
    public Integer num;
    public String sound;
    public Integer type;
    public String emojiId;
    public long endTime;
    public Integer direction;
    public Integer downloadType;
    /**
     * A request built without setPage or setRows carries page 1 and rows 9999.
     */
    public Integer page = 1;
    public int rows = 9999;
    /**
     * The no-argument, (String, int) and (String) constructors fix this to 1; the two int-first
     * constructors take it from the caller.
     */
    public int teamType;
    public String teamId;

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    /**
     * Set only by the single-String constructor or setFriendId.
     */
    public String friendId;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public int getTeamType() {
        return teamType;
    }

    public void setTeamType(int teamType) {
        this.teamType = teamType;
    }

    public ListRQ() {
        this.teamType=1;
    }

    public ListRQ(int teamType) {
        this.teamType = teamType;
    }

    /**
     * The int here becomes teamType.
     */
    public ListRQ(int teamType, String teamId) {
        this.teamType = teamType;
        this.teamId = teamId;
    }

    /**
     * Same parameter types as the (int, String) constructor in reverse order, but the int becomes
     * type while teamType is fixed to 1; swapping the arguments changes which field gets the
     * number.
     */
    public ListRQ(String teamId, int type) {
        this.teamType=1;
        this.teamId = teamId;
        this.type=type;
    }

    public ListRQ(String friendId) {
        this.teamType=1;
        this.friendId = friendId;
    }

    public String getChatId() {
        return chatId;
    }

    public Integer getLabelId() {
        return labelId;
    }

    public long getLocationId() {
        return locationId;
    }

    public String getSearch() {
        return search;
    }

    public Integer getNum() {
        return num;
    }

    public String getSound() {
        return sound;
    }

    public Integer getType() {
        return type;
    }

    public String getEmojiId() {
        return emojiId;
    }

    public long getEndTime() {
        return endTime;
    }

    public Integer getDirection() {
        return direction;
    }

    public Integer getDownloadType() {
        return downloadType;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setLabelId(Integer labelId) {
        this.labelId = labelId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setEmojiId(String emojiId) {
        this.emojiId = emojiId;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public void setDownloadType(Integer downloadType) {
        this.downloadType = downloadType;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }
}
