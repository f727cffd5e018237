/*
 * Serializable bean summarising one vote, with its creator, counts, deadline and status stored as
 * plain values that the getters return exactly as a setter or constructor left them.
 */
package com.caltarel.remind.bean.event;

import java.io.Serializable;

public class VoteData implements Serializable {

    private String createTime;
    private String headPic;
    /**
     * hits and total are separate stored ints; nothing here keeps hits within total or derives one
     * from the other.
     */
    private int hits;
    private int id;
    private String increateUserId;
    private String name;
    private String nickName;
    private int total;
    /**
     * Kept as a String, as in VoteCreateRQ, so neither bean parses it as a date.
     */
    private String voteDeadline;
    private int voteStatus;


    /**
     * Leaves every String null and every int 0 until setters fill them.
     */
    public VoteData() {
    }

    /**
     * Sets only name; all other fields keep their defaults, so a VoteData built this way reports
     * id 0 and voteStatus 0.
     */
    public VoteData(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getHeadPic() {
        return this.headPic;
    }

    public int getHits() {
        return this.hits;
    }

    public int getId() {
        return this.id;
    }

    public String getIncreateUserId() {
        return this.increateUserId;
    }

    public String getName() {
        return this.name;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getTotal() {
        return this.total;
    }

    public String getVoteDeadline() {
        return this.voteDeadline;
    }

    public int getVoteStatus() {
        return this.voteStatus;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncreateUserId(String increateUserId) {
        this.increateUserId = increateUserId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVoteDeadline(String voteDeadline) {
        this.voteDeadline = voteDeadline;
    }

    public void setVoteStatus(int voteStatus) {
        this.voteStatus = voteStatus;
    }
}
