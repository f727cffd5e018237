/*
 * Record of one friend application: applicant id, nickname and avatar, receiving user id, creation
 * time and status, each read and written directly.
 */
package com.caltarel.remind.bean.friend;

public class FriendAudit {
  /**id*/
  private String  reviewId;
  /** 申请用户id*/
  private String  applyUserId;
  /** 申请用户昵称*/
  private String  nickName;
  /** 申请用户头像*/
  private String  headPic;
  /** 接收用户ID*/
  private String  acceptUserId;
  /** 申请时间*/
  private Long  createTimestamp;
  /** 状态*/
  private Integer  status;

  /**
   * The only constructor, so every instance is created with a status while all other fields stay
   * null until set; there is no no-argument constructor.
   */
  public FriendAudit(Integer status) {
    this.status = status;
  }

  public String getAcceptUserId() {
    return acceptUserId;
  }

  public String getApplyUserId() {
    return applyUserId;
  }

  public Long getCreateTimestamp() {
    return createTimestamp;
  }

  public String getHeadPic() {
    return headPic;
  }

  public String getNickName() {
    return nickName;
  }

  public String getReviewId() {
    return reviewId;
  }

  public Integer getStatus() {
    return status;
  }

  public void setAcceptUserId(String acceptUserId) {
    this.acceptUserId = acceptUserId;
  }

  public void setApplyUserId(String applyUserId) {
    this.applyUserId = applyUserId;
  }

  public void setCreateTimestamp(Long createTimestamp) {
    this.createTimestamp = createTimestamp;
  }

  public void setHeadPic(String headPic) {
    this.headPic = headPic;
  }

  public void setNickName(String nickName) {
    this.nickName = nickName;
  }

  public void setReviewId(String reviewId) {
    this.reviewId = reviewId;
  }

  /**
   * Status is a boxed Integer and may be set back to null; the codes it takes are not defined in
   * this class.
   */
  public void setStatus(Integer status) {
    this.status = status;
  }
}
