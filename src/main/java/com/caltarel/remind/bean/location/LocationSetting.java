/*
 * Settings request carrying three Integer flags and three lists of user ids. The lists are stored
 * and returned by reference, and nothing here checks that an id appears in only one of them.
 */
package com.caltarel.remind.bean.location;

import com.caltarel.remind.bean.BaseRQ;

import java.util.List;

public class LocationSetting extends BaseRQ {


    /**
     * 黑洞通知
     */
    private Integer blackNotice;

    /**
     * 冻结列表
     */
    private List<String> freezeList;

    /**
     * 位置推荐朋友开关
     */
    private Integer friendRecommendFlag;

    /**
     * Bean property named isStealth, since its accessors are getIsStealth and setIsStealth. It is
     * boxed, so it stays null until set.
     */
    private Integer isStealth;

    /**
     * 可见好友列表
     */
    private List<String> normalList;

    /**
     * 模糊显示好友列表
     */
    private List<String> vagueList;

    public Integer getBlackNotice() {
        return blackNotice;
    }

    public List<String> getFreezeList() {
        return freezeList;
    }

    public Integer getFriendRecommendFlag() {
        return friendRecommendFlag;
    }

    public Integer getIsStealth() {
        return isStealth;
    }

    public List<String> getNormalList() {
        return normalList;
    }

    public List<String> getVagueList() {
        return vagueList;
    }

    public void setBlackNotice(Integer blackNotice) {
        this.blackNotice = blackNotice;
    }

    public void setFreezeList(List<String> freezeList) {
        this.freezeList = freezeList;
    }

    public void setFriendRecommendFlag(Integer friendRecommendFlag) {
        this.friendRecommendFlag = friendRecommendFlag;
    }

    public void setIsStealth(Integer isStealth) {
        this.isStealth = isStealth;
    }

    public void setNormalList(List<String> normalList) {
        this.normalList = normalList;
    }

    public void setVagueList(List<String> vagueList) {
        this.vagueList = vagueList;
    }
}
