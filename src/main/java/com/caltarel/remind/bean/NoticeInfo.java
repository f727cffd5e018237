/*
 * Notice record with content, creation timestamp, read flag, notice id and title, exposed through
 * getters and setters. It extends BaseRQ, so it also carries every field BaseRQ defines.
 */
package com.caltarel.remind.bean;

public class NoticeInfo extends BaseRQ {

    /**
     * content : dgjh
     * createTimestamp : 1650609193000
     * isRead : 0
     * noticeId : 4
     * title : dgjh
     */

    private String content;
    private Long createTimestamp;
    /**
     * Nullable Integer; the sample shows 0, and unboxing a null value throws NullPointerException.
     */
    private Integer isRead;
    private Integer noticeId;
    private String title;

    public String getContent() {
        return content;
    }

    public Long getCreateTimestamp() {
        return createTimestamp;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public Integer getNoticeId() {
        return noticeId;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTimestamp(Long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public void setNoticeId(Integer noticeId) {
        this.noticeId = noticeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
