/*
 * Holds one reminder's fields and flattens them into a string map through toHashMap; everything
 * else is a plain getter or setter over the same fields. The fields typed Object (createTime,
 * daysMonth, months, source, teamMember, url) accept any value a caller or deserializer stores,
 * and toHashMap turns each into text with String.valueOf. Because the class is Serializable, Java
 * serialization of an instance succeeds only if every value held in those Object fields is itself
 * serializable; otherwise it throws NotSerializableException. toHashMap reads the fields as they
 * are at call time, so the map should be built after the setters have run.
 */
package com.caltarel.remind.bean.friend;

import java.io.Serializable;
import java.util.HashMap;

public class RemindDetail implements Serializable {

    /**
     * Typed Object rather than a number or string, so whatever type is stored here decides both
     * its toHashMap text (via toString) and whether serialization works.
     */
    private Object createTime;
    private String createUserId;
    private String dataId;
    private Object daysMonth;
    private String daysWeek;
    /**
     * Boxed Long, so an unset end date stays null rather than 0.
     */
    private Long endDate;
    private String file;
    private Long firstTime;
    private Integer frequency;
    private Integer itemId;
    private String location;
    private Object months;
    private String notes;
    private String pic;
    private Integer priority;
    private Long secondTime;
    private String sound;
    private Object source;
    private Long startDate;
    private Object teamMember;
    private String timeZone;
    private String title;
    private Object url;

    /**
     * Builds a new HashMap on every call with 23 entries, one per field, each keyed by the field's
     * own name. Later changes to the bean do not reach a map already returned. HashMap does not
     * keep insertion order, so the order of these puts has no effect on iteration.
     */
    public HashMap<String, String> toHashMap() {
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf on a null reference returns the four-letter text "null", so unset
        // non-String fields give the string "null", not a missing or null entry.
        map.put("createTime", String.valueOf(createTime));
        // String fields are stored as they are, so a null field gives a null map value, which
        // HashMap permits; the other fields can never produce one.
        map.put("createUserId", createUserId);
        map.put("daysWeek", daysWeek);
        map.put("file", file);
        // Example: firstTime = 1500L puts "1500"; firstTime = null puts "null".
        map.put("firstTime", String.valueOf(firstTime));
        map.put("secondTime", String.valueOf(secondTime));
        map.put("frequency", String.valueOf(frequency));
        // dataId is inserted out of field order; since the map is a HashMap, this changes nothing.
        map.put("dataId", dataId);
        map.put("itemId", String.valueOf(itemId));
        map.put("notes", notes);
        map.put("pic", pic);
        map.put("sound", sound);
        map.put("priority", String.valueOf(priority));
        map.put("startDate", String.valueOf(startDate));
        map.put("endDate", String.valueOf(endDate));
        map.put("timeZone", timeZone);
        map.put("title", title);
        map.put("location", location);
        map.put("url", String.valueOf(url));
        map.put("teamMember", String.valueOf(teamMember));
        map.put("daysMonth", String.valueOf(daysMonth));
        map.put("months", String.valueOf(months));
        map.put("source", String.valueOf(source));
        return map;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getDataId() {
        return dataId;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public Object getDaysMonth() {
        return daysMonth;
    }

    public void setDaysMonth(Object daysMonth) {
        this.daysMonth = daysMonth;
    }

    public String getDaysWeek() {
        return daysWeek;
    }

    public void setDaysWeek(String daysWeek) {
        this.daysWeek = daysWeek;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public Long getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(Long firstTime) {
        this.firstTime = firstTime;
    }

    public Integer getFrequency() {
        return frequency;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Object getMonths() {
        return months;
    }

    public void setMonths(Object months) {
        this.months = months;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Long getSecondTime() {
        return secondTime;
    }

    public void setSecondTime(Long secondTime) {
        this.secondTime = secondTime;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Object getTeamMember() {
        return teamMember;
    }

    public void setTeamMember(Object teamMember) {
        this.teamMember = teamMember;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getUrl() {
        return url;
    }

    public void setUrl(Object url) {
        this.url = url;
    }
}
