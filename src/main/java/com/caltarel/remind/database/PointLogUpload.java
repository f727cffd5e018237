package com.caltarel.remind.database;

import io.realm.e1_2;
import io.realm.p0_2;

import java.io.Serializable;

import kc.k_2;

import org.bson.types.ObjectId;

/**
 * One log entry with a type, an optional sec and a recordTime timestamp. Every constructor creates
 * a new oid.
 */
public class PointLogUpload extends p0_2 implements Serializable,e1_2{
	private ObjectId oid;
	private Integer type;
	private Integer sec;
	private long recordTime;	//timeStamp

	/**
	 * This form leaves type and sec null and recordTime at 0.
	 */
	public PointLogUpload(){
		if (this instanceof k_2) {
			((k_2) this).w();
		}
		realmSet$oid(new ObjectId());
	}

	public PointLogUpload(Integer type, Integer sec, long recordTime) {
		if (this instanceof k_2) {
			((k_2) this).w();
		}
		realmSet$oid(new ObjectId());
		realmSet$type(type);
		// A sec of 0 is not stored, so sec stays null and getSec returns null rather than 0. Type
		// is stored exactly as given, including null.
		if (sec != 0)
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

	@Override
	public ObjectId realmGet$oid() {
		return oid;
	}

	@Override
	public long realmGet$recordTime() {
		return recordTime;
	}

	@Override
	public Integer realmGet$sec() {
		return sec;
	}

	@Override
	public Integer realmGet$type() {
		return type;
	}

	@Override
	public void realmSet$oid(ObjectId id) {
		oid = id;
	}

	@Override
	public void realmSet$recordTime(long recordTime) {
		this.recordTime = recordTime;
	}

	@Override
	public void realmSet$sec(Integer sec) {
		this.sec = sec;
	}

	@Override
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
