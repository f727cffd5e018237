package com.caltarel.remind.bean;

/**
 * One team reminder in a list. createTime is text ("yyyy-MM-dd HH:mm:ss"), startDate is in
 * milliseconds; priority may be null. result is 0 while the member has not answered.
 */
public class TeamRemindResult {
    private String title;
    private Integer priority;
    private String headPic;
    private String createTime;
    private long startDate;
    private int userCount;
    private int result;

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public Integer getPriority() {
        return priority;
    }

    public int getResult() {
        return result;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public int getUserCount() {
        return userCount;
    }
}
