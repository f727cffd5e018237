/*
 * Holiday record with area type, date string, holiday name, holiday type and modification time
 * held both as text and as a Long timestamp, with getters and setters only.
 */
package com.caltarel.remind.bean;

public class HolidayInfo {
    /**
     * areaType : 1
     * date : 2023-01-01
     * holidayName : 元旦
     * holidayType : 2
     * modTime : 2022-12-16 15:29
     * modTimeTimestamp : 1671175760000
     */

    private Integer areaType;
    /**
     * Kept as a string; the sample shows year-month-day form, and nothing here parses it.
     */
    private String date;
    private String holidayName;
    private Integer holidayType;
    private String modTime;
    /**
     * Long rather than long, so it is null until set and unboxing an unset value throws
     * NullPointerException.
     */
    private Long modTimeTimestamp;

    public Integer getAreaType() {
        return areaType;
    }

    public String getDate() {
        return date;
    }

    public String getHolidayName() {
        return holidayName;
    }

    public Integer getHolidayType() {
        return holidayType;
    }

    public String getModTime() {
        return modTime;
    }

    public Long getModTimeTimestamp() {
        return modTimeTimestamp;
    }

    public void setAreaType(Integer areaType) {
        this.areaType = areaType;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHolidayName(String holidayName) {
        this.holidayName = holidayName;
    }

    public void setHolidayType(Integer holidayType) {
        this.holidayType = holidayType;
    }

    public void setModTime(String modTime) {
        this.modTime = modTime;
    }

    public void setModTimeTimestamp(Long modTimeTimestamp) {
        this.modTimeTimestamp = modTimeTimestamp;
    }
}
