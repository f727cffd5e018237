/*
 * Realm-persisted record that pairs a userId with a friendId and an int count. Each public getter
 * and setter goes through a realmGet$ or realmSet$ accessor instead of touching the field, so a
 * subclass that overrides those accessors sees every read and write.
 */
package com.caltarel.remind.database;

import io.realm.RealmObject;

import java.io.Serializable;

import org.bson.types.ObjectId;

public class CommonContacts extends RealmObject implements Serializable {
	private ObjectId id;
	private String friendId;
	private String userId;
	private int count;

	/**
	 * Each new object gets its own ObjectId and a count of 0. friendId and userId stay null until
	 * their setters run.
	 */
	public CommonContacts() {
		realmSet$id(new ObjectId());
		realmSet$count(0);
	}

	public int getCount() {
		return realmGet$count();
	}

	public String getFriendId() {
		return realmGet$friendId();
	}

	public ObjectId getId() {
		return realmGet$id();
	}

	public String getUserId() {
		return realmGet$userId();
	}

	public int realmGet$count() {
		return count;
	}

	public String realmGet$friendId() {
		return friendId;
	}

	public ObjectId realmGet$id() {
		return id;
	}

	public String realmGet$userId() {
		return userId;
	}

	public void realmSet$count(int count) {
		this.count = count;
	}

	public void realmSet$friendId(String friendId) {
		this.friendId = friendId;
	}

	public void realmSet$id(ObjectId id) {
		this.id = id;
	}

	public void realmSet$userId(String userId) {
		this.userId = userId;
	}

	public void setCount(int count) {
		realmSet$count(count);
	}

	public void setFriendId(String friendId) {
		realmSet$friendId(friendId);
	}

	public void setId(ObjectId id) {
		realmSet$id(id);
	}

	public void setUserId(String userId) {
		realmSet$userId(userId);
	}
}
