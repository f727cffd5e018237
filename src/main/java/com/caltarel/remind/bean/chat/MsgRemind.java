/*
 * Holds the reminder payload of a chat message. It carries the reminder id, frequency, start time,
 * status, priority and title, plus a message id, audit id and join flag. It is Serializable, and
 * since no field is transient, the local isSend flag is written out with the rest.
 */
package com.caltarel.remind.bean.chat;

import java.io.Serializable;

//消息数据(闹铃)
public class MsgRemind implements Serializable {
	private String dataId;//	闹铃Id
	private Integer frequency;//		int	提醒频率
	/**
	 * startDate is a Long number rather than a date object, and it is null until set.
	 */
	private Long startDate;//		date	闹铃时间
	private Integer remindStatus;//	闹铃状态	int	
	private Integer priority;//		int	等级
	private String title;//	标题	string	

	/**
	 * msgId, auditId and isJoin carry no field notes and start null.
	 */
	private String msgId;
	private Integer auditId;
	private Integer isJoin;

	public Integer getAuditId() {
		return auditId;
	}

	public String getDataId() {
		return dataId;
	}

	public Integer getFrequency() {
		return frequency;
	}

	public Integer getIsJoin() {
		return isJoin;
	}

	public String getMsgId() {
		return msgId;
	}

	public Integer getPriority() {
		return priority;
	}

	public Integer getRemindStatus() {
		return remindStatus;
	}

	public Long getStartDate() {
		return startDate;
	}

	public String getTitle() {
		return title;
	}

	public boolean isSend() {
		return isSend;
	}

	public void setAuditId(Integer auditId) {
		this.auditId = auditId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public void setFrequency(Integer frequency) {
		this.frequency = frequency;
	}

	public void setIsJoin(Integer isJoin) {
		this.isJoin = isJoin;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setPriority(Integer priority) {
		this.priority = priority;
	}

	public void setRemindStatus(Integer remindStatus) {
		this.remindStatus = remindStatus;
	}

	public void setSend(boolean send) {
		isSend = send;
	}

	public void setStartDate(Long startDate) {
		this.startDate = startDate;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Although declared last, this is an ordinary field that starts false; isSend and setSend read
	 * and write it.
	 */
	private boolean isSend;//本地使用,是否已经分享过
}
