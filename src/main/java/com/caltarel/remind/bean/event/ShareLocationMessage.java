/*
 * Bean for one user's shared location: identity fields userId, nickName, headPic and locationIds
 * at the top, and the position sample in the nested DataDTO. Nothing checks or converts values;
 * getters return what the setters stored.
 */
package com.caltarel.remind.bean.event;

public class ShareLocationMessage {

    private DataDTO data;
    private String headPic;
    /**
     * Held as a single String even though the name is plural; this class never splits it, so any
     * list structure is left to the code that reads it.
     */
    private String locationIds;
    private String nickName;
    private String userId;

    public DataDTO getData() {
        return this.data;
    }

    public String getHeadPic() {
        return this.headPic;
    }

    public String getLocationIds() {
        return this.locationIds;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setLocationIds(String locationIds) {
        this.locationIds = locationIds;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Every field is boxed, so an absent value stays null; assigning getLat() or getLng() to a
     * primitive double without a null check throws NullPointerException.
     */
    public static class DataDTO {

        private Integer elv;
        private Double lat;
        private Double lng;
        private String sp;
        private Integer type;
        private Long ut;

        public Integer getElv() {
            return this.elv;
        }

        public Double getLat() {
            return this.lat;
        }

        public Double getLng() {
            return this.lng;
        }

        public String getSp() {
            return this.sp;
        }

        public Integer getType() {
            return this.type;
        }

        public Long getUt() {
            return this.ut;
        }

        public void setElv(Integer elv) {
            this.elv = elv;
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
