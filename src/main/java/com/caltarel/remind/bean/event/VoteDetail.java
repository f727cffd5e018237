/*
 * Serializable bean for a vote's detail view: the creator's name and picture, the candidate
 * meeting times with their hit counts, the listed meeting users, and a voted value. Both lists are
 * stored and returned by reference, so the caller and the bean share the same list objects.
 */
package com.caltarel.remind.bean.event;

import java.io.Serializable;
import java.util.List;

public class VoteDetail implements Serializable {


    private String increateUserName;
    private String increateUserPic;
    /**
     * Null until set, so a caller iterating getMeetingTimeList() or getMeetingUserList() must
     * handle null as well as an empty list.
     */
    private List<MeetingTimeListDTO> meetingTimeList;
    private List<MeetingUserListDTO> meetingUserList;
    /**
     * A plain int, so it reads 0 when never set.
     */
    private int voted;

    public String getIncreateUserName() {
        return this.increateUserName;
    }

    public String getIncreateUserPic() {
        return this.increateUserPic;
    }

    public List<MeetingTimeListDTO> getMeetingTimeList() {
        return this.meetingTimeList;
    }

    public List<MeetingUserListDTO> getMeetingUserList() {
        return this.meetingUserList;
    }

    public int getVoted() {
        return this.voted;
    }

    public void setIncreateUserName(String increateUserName) {
        this.increateUserName = increateUserName;
    }

    public void setIncreateUserPic(String increateUserPic) {
        this.increateUserPic = increateUserPic;
    }

    public void setMeetingTimeList(List<MeetingTimeListDTO> meetingTimeList) {
        this.meetingTimeList = meetingTimeList;
    }

    public void setMeetingUserList(List<MeetingUserListDTO> meetingUserList) {
        this.meetingUserList = meetingUserList;
    }

    public void setVoted(int voted) {
        this.voted = voted;
    }

    /**
     * One entry of meetingUserList: a user id and a nickname, both Strings.
     */
    public static class MeetingUserListDTO {

        private String id;
        private String nickName;


        public String getId() {
            return this.id;
        }

        public String getNickName() {
            return this.nickName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    /**
     * One entry of meetingTimeList: the option's id, its text in content, its hit count and a
     * choice value, all ints except content and all defaulting to 0.
     */
    public static class MeetingTimeListDTO {

        private int choice;
        private String content;
        private int hits;
        /**
         * An int here but a String in MeetingUserListDTO, so the two kinds of id cannot be
         * compared without conversion.
         */
        private int id;


        public int getChoice() {
            return this.choice;
        }

        public String getContent() {
            return this.content;
        }

        public int getHits() {
            return this.hits;
        }

        public int getId() {
            return this.id;
        }

        public void setChoice(int choice) {
            this.choice = choice;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
