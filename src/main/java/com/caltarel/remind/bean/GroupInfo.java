/*
 * Serializable group record with an audit count, creator, name, team id, user type and a list of
 * member entries. The nested UserInfoDtoListDTO holds one member's contact fields plus an isSelect
 * flag that starts false. Both classes implement Serializable, so a GroupInfo serializes only
 * while its member entries and the list holding them stay serializable.
 */
package com.caltarel.remind.bean;

import java.io.Serializable;
import java.util.List;

public class GroupInfo implements Serializable {

    /**
     * auditCount : 0
     * createUser : string
     * name : string
     * teamId : string
     * userInfoDtoList : [{"email":"string","headPic":"string","id":"string","mobile":"string","nickName":"string","type":0}]
     * userType : 0
     */

    private int auditCount;
    private String createUser;
    private String name;
    private String teamId;
    /**
     * Null until set; the getter returns the stored list itself, so changes made through it show
     * up in this object.
     */
    private List<UserInfoDtoListDTO> userInfoDtoList;
    /**
     * Primitive int, so an unset value reads as 0 rather than null, as auditCount does.
     */
    private int userType;

    public int getAuditCount() {
        return auditCount;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getName() {
        return name;
    }

    public String getTeamId() {
        return teamId;
    }

    public List<UserInfoDtoListDTO> getUserInfoDtoList() {
        return userInfoDtoList;
    }

    public int getUserType() {
        return userType;
    }

    public void setAuditCount(int auditCount) {
        this.auditCount = auditCount;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setUserInfoDtoList(List<UserInfoDtoListDTO> userInfoDtoList) {
        this.userInfoDtoList = userInfoDtoList;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Static nested class, so entries can be created without an enclosing GroupInfo.
     */
    public static class UserInfoDtoListDTO implements Serializable {
        /**
         * email : string
         * headPic : string
         * id : string
         * mobile : string
         * nickName : string
         * type : 0
         */
        private boolean isSelect= false;
        private String email;
        private String headPic;
        private String id;
        private String mobile;
        private String nickName;
        /**
         * Primitive int, defaulting to 0 when the data omits it.
         */
        private int type;

        public String getEmail() {
            return email;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public int getType() {
            return type;
        }

        /**
         * isSelect is the one field absent from the block comment's sample; it starts false and
         * changes only through setSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
