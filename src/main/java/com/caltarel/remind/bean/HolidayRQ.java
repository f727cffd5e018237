/*
 * Request body adding a nullable Integer areaType to BaseRQ, null until setAreaType is called.
 */
package com.caltarel.remind.bean;

public class HolidayRQ extends BaseRQ {

    /**
     * areaType : 1
     */

    private Integer areaType;

    public Integer getAreaType() {
        return areaType;
    }

    public void setAreaType(Integer areaType) {
        this.areaType = areaType;
    }
}
