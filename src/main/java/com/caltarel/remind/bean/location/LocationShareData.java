/*
 * Serializable description of one location-sharing record: creator, ids, start and end times,
 * duration, status, join flag and a list of participants. Each SharingInfoListDTO carries profile
 * text and a nested DataDTO position sample, and both nested classes implement Serializable so the
 * whole object graph can be written with Java serialization. createTime is typed Object, so that
 * write succeeds only if the value stored in it is serializable. sharingInfoList is stored and
 * returned by reference, so a list mutated elsewhere changes this record too.
 */
package com.caltarel.remind.bean.location;

import java.io.Serializable;
import java.util.List;

public class LocationShareData implements Serializable {
    /**
     * Typed Object, so any value can be stored. A non-serializable value here makes serializing
     * the whole record throw NotSerializableException.
     */
    private Object createTime;
    private String createUser;
    private Integer duration;
    private Long endTime;
    private Integer isJoin;
    private Integer locationId;
    private Integer shareType;
    /**
     * Must be a serializable List implementation, such as ArrayList, for the record to serialize.
     * The setter keeps the given reference without copying it.
     */
    private List<SharingInfoListDTO> sharingInfoList;
    private Long startTime;
    private Integer status;

    public Object getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public Integer getDuration() {
        return duration;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Integer getIsJoin() {
        return isJoin;
    }

    public Integer getLocationId() {
        return locationId;
    }

    public Integer getShareType() {
        return shareType;
    }

    public List<SharingInfoListDTO> getSharingInfoList() {
        return sharingInfoList;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setIsJoin(Integer isJoin) {
        this.isJoin = isJoin;
    }

    public void setLocationId(Integer locationId) {
        this.locationId = locationId;
    }

    public void setShareType(Integer shareType) {
        this.shareType = shareType;
    }

    public void setSharingInfoList(List<SharingInfoListDTO> sharingInfoList) {
        this.sharingInfoList = sharingInfoList;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Static nested participant entry. It holds no reference to an enclosing LocationShareData, so
     * it can be built and serialized separately.
     */
    public static class SharingInfoListDTO implements Serializable {
        private DataDTO data;
        private String headPic;
        private String nickName;
        private String userId;

        public DataDTO getData() {
            return data;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setData(DataDTO data) {
            this.data = data;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Position sample for one participant, with the same elv, lat, lng, sp and ut fields as
         * LocationInfo.Data but without evt, ha and type. All fields are boxed and stay null until
         * set.
         */
        public static class DataDTO implements Serializable {
            private Integer elv;
            private Double lat;
            private Double lng;
            private String sp;
            private Long ut;

            public Integer getElv() {
                return elv;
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

            public Long getUt() {
                return ut;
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

            public void setUt(Long ut) {
                this.ut = ut;
            }
        }
    }
}
