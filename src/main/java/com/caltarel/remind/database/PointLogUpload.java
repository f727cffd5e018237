/*
 * Realm-persisted log entry of an Integer type, an optional Integer sec and a long recordTime.
 * Each object gets a fresh ObjectId oid when it is built. Getters and setters go through the
 * realmGet$/realmSet$ accessors rather than the fields.
 */
package com.caltarel.remind.database;

import io.realm.RealmObject;

import java.io.Serializable;

import org.bson.types.ObjectId;

public class PointLogUpload extends RealmObject implements Serializable {
	private ObjectId oid;
	private Integer type;
	private Integer sec;
	private long recordTime;	//timeStamp

	/**
	 * Leaves type and sec null and recordTime at 0 until the setters run.
	 */
	public PointLogUpload(){
		realmSet$oid(new ObjectId());
	}

	public PointLogUpload(Integer type, Integer sec, long recordTime) {
		realmSet$oid(new ObjectId());
		realmSet$type(type);
		// A sec of null or 0 is not stored, so new PointLogUpload(1, 0, t).getSec() returns null
		// rather than 0. The null test must come first because sec != 0 unboxes sec.
		if (sec != null && sec != 0)
			realmSet$sec(sec);
		realmSet$recordTime(recordTime);
	}

	public ObjectId getOid() {
		return realmGet$oid();
	}

	public long getRecordTime() {
		return realmGet$recordTime();
	}

	public Integer getSec() {
		return realmGet$sec();
	}

	public Integer getType() {
		return realmGet$type();
	}

	public ObjectId realmGet$oid() {
		return oid;
	}

	public long realmGet$recordTime() {
		return recordTime;
	}

	public Integer realmGet$sec() {
		return sec;
	}

	public Integer realmGet$type() {
		return type;
	}

	public void realmSet$oid(ObjectId id) {
		oid = id;
	}

	public void realmSet$recordTime(long recordTime) {
		this.recordTime = recordTime;
	}

	public void realmSet$sec(Integer sec) {
		this.sec = sec;
	}

	public void realmSet$type(Integer type) {
		this.type = type;
	}

	public void setOid(ObjectId id) {
		realmSet$oid(id);
	}

	public void setRecordTime(long recordTime) {
		realmSet$recordTime(recordTime);
	}

	public void setSec(Integer sec) {
		realmSet$sec(sec);
	}

	public void setType(Integer type) {
		realmSet$type(type);
	}
}
