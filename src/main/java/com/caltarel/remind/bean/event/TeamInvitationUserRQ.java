package com.caltarel.remind.bean.event;

import com.caltarel.remind.bean.BaseRQ;

/**
 * Invites userId to the team teamId; an empty userId makes an open invitation.
 */
public class TeamInvitationUserRQ extends BaseRQ {
    private String userId;
    private String teamId;

    public String getTeamId() {
        return teamId;
    }

    public String getUserId() {
        return userId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
