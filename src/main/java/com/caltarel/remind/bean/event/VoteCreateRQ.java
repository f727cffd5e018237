/*
 * Request bean built on BaseRQ with the data for creating a vote: a name, a team, a deadline and
 * the candidate meeting times.
 */
package com.caltarel.remind.bean.event;

import com.caltarel.remind.bean.BaseRQ;

import java.util.List;

public class VoteCreateRQ extends BaseRQ {

    /**
     * The fields are public as well as having accessors, so they can be written directly and the
     * setters are not the only way in; nothing copies or checks the meetingTimes list.
     */
    public List<String> meetingTimes;
    public String meetingUserId;
    public String name;
    public String teamId;
    public String voteDeadline;

    public List<String> getMeetingTimes() {
        return this.meetingTimes;
    }

    public String getMeetingUserId() {
        return this.meetingUserId;
    }

    public String getName() {
        return this.name;
    }

    public String getTeamId() {
        return this.teamId;
    }

    public String getVoteDeadline() {
        return this.voteDeadline;
    }

    public void setMeetingTimes(List<String> meetingTimes) {
        this.meetingTimes = meetingTimes;
    }

    public void setMeetingUserId(String meetingUserId) {
        this.meetingUserId = meetingUserId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setVoteDeadline(String voteDeadline) {
        this.voteDeadline = voteDeadline;
    }
}
