/*
 * Holds a label with its member count, names, head images, user ids and per-member details, and
 * acts as an item for a multi-type list adapter from the BaseRecyclerViewAdapterHelper library.
 * MultiItemEntity's getItemType returns viewColumn, so the layout an adapter chooses follows the
 * column setting: TwoColumn unless setViewColumn was called. isSelect is a selection flag kept
 * only on this object and starts false. The list setters store the references they are given and
 * the getters return those same references, so a change made through either side shows up in this
 * object.
 */
package com.caltarel.remind.bean.label;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caltarel.remind.bean.BaseRQ;

import java.util.List;

public class LabelInfo extends BaseRQ implements MultiItemEntity {

    /**
     * 一行一列
     */
    public static final int OneColumn = 1;

    /**
     * 一行两列
     */
    public static final int TwoColumn = 2;

    private Integer count;
    private String des;
    private Integer labelId;
    private List<String> memberHeadList;
    private String memberNames;
    private String name;
    private String pic;
    private List<String> userIdList;
    private List<UserInfoListDTO> userInfoList;
    /**
     * Starts at TwoColumn (2), so a label that is never passed to setViewColumn reports item type
     * 2. setViewColumn takes any int without checking it against OneColumn or TwoColumn.
     */
    private int viewColumn = TwoColumn;
    /**
     * Defaults to false; only setSelect changes it, and isSelect reads it back.
     */
    private boolean isSelect = false;

    public Integer getCount() {
        return count;
    }

    public String getDes() {
        return des;
    }

    /**
     * Reports viewColumn as the item type, so a label set to OneColumn yields 1 and the default
     * yields 2; there is no separate getter for viewColumn.
     */
    @Override
    public int getItemType() {
        return viewColumn;
    }

    public Integer getLabelId() {
        return labelId;
    }

    public List<String> getMemberHeadList() {
        return memberHeadList;
    }

    public String getMemberNames() {
        return memberNames;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public List<String> getUserIdList() {
        return userIdList;
    }

    public List<UserInfoListDTO> getUserInfoList() {
        return userInfoList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setLabelId(Integer labelId) {
        this.labelId = labelId;
    }

    public void setMemberHeadList(List<String> memberHeadList) {
        this.memberHeadList = memberHeadList;
    }

    public void setMemberNames(String memberNames) {
        this.memberNames = memberNames;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUserIdList(List<String> userIdList) {
        this.userIdList = userIdList;
    }

    public void setUserInfoList(List<UserInfoListDTO> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public void setViewColumn(int viewColumn) {
        this.viewColumn = viewColumn;
    }

    /**
     * Per-member details inside userInfoList. Each instance is a plain holder whose string fields
     * stay null until set.
     */
    public static class UserInfoListDTO {
        private String email;
        private String headPic;
        private String nickName;
        private String remarks;
        private String userId;

        public String getEmail() {
            return email;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getUserId() {
            return userId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
