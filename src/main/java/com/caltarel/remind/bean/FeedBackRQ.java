/*
 * Feedback request body whose fields are public and also exposed through getters and setters.
 * feedbackType starts as "1" and isAllow is a nullable Integer.
 */
package com.caltarel.remind.bean;

public class FeedBackRQ extends BaseRQ {

    /**
     * title : 123456
     * content : 123
     * pic : fhtB6NreJpA=
     * mobile :
     * isAllow : 1
     * feedbackType : 0
     */

    public String title;
    public String content;
    public String pic;
    public String mobile;
    /**
     * Integer, so it stays null until set; unboxing it without a check throws
     * NullPointerException.
     */
    public Integer isAllow;
    /**
     * Defaults to "1" on every new instance; setFeedbackType or direct assignment replaces it.
     */
    public String feedbackType = "1";

    public String getContent() {
        return content;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public Integer getIsAllow() {
        return isAllow;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setIsAllow(Integer isAllow) {
        this.isAllow = isAllow;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
