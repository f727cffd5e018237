/*
 * Serializable record pairing a userId with a nested Data sample, plus two fields kept beside it:
 * angle (starting at 0) and isShowAnimation (starting false). The nested Data class also
 * implements Serializable. Java serialization of a LocationInfo walks into its data field, so a
 * non-serializable Data would make it fail with NotSerializableException.
 */
package com.caltarel.remind.bean.location;

import java.io.Serializable;

public class LocationInfo implements Serializable {

    /**
     * Primitive boolean, so it is never null and reads false until setShowAnimation(true).
     */
    private boolean isShowAnimation = false;
    /**
     * Primitive int starting at 0; setAngle stores any int without range checks.
     */
    private int angle = 0;
    private String userId;
    /**
     * Holds the reference passed to setData, so changes made to that Data object afterwards are
     * visible through getData.
     */
    private Data data;

    public int getAngle() {
        return angle;
    }

    public Data getData() {
        return data;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isShowAnimation() {
        return isShowAnimation;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setShowAnimation(boolean showAnimation) {
        isShowAnimation = showAnimation;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static nested class, so it carries no hidden reference to an enclosing LocationInfo and can
     * be created and serialized on its own. Its boxed fields stay null until set.
     */
    public static class Data implements Serializable {

        private Integer elv;
        private Integer evt;
        private Integer ha;
        private Double lat;
        private Double lng;
        private String sp;
        private Integer type;
        private Long ut;

        public Integer getElv() {
            return elv;
        }

        public Integer getEvt() {
            return evt;
        }

        public Integer getHa() {
            return ha;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public String getSp() {
            return sp;
        }

        public Integer getType() {
            return type;
        }

        public Long getUt() {
            return ut;
        }

        public void setElv(Integer elv) {
            this.elv = elv;
        }

        public void setEvt(Integer evt) {
            this.evt = evt;
        }

        public void setHa(Integer ha) {
            this.ha = ha;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUt(Long ut) {
            this.ut = ut;
        }
    }
}
