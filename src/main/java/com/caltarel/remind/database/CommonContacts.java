package com.caltarel.remind.database;

import io.realm.c1_2;
import io.realm.p0_2;

import java.io.Serializable;

import kc.k_2;

import org.bson.types.ObjectId;

/**
 * Links a userId to a friendId and keeps a count. The public accessors go through the
 * realmGet$/realmSet$ pair, so a subclass overriding that pair sees every read and write.
 */
public class CommonContacts extends p0_2 implements Serializable, c1_2 {
	private ObjectId id;
	private String friendId;
	private String userId;
	private int count;

	public CommonContacts() {
		// This check runs before any field is assigned, so w() always comes before the defaults
		// below.
		if (this instanceof k_2) {
			((k_2) this).w();
		}
		// Each instance gets its own new ObjectId, and count starts at 0.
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

	@Override
	public int realmGet$count() {
		return count;
	}

	@Override
	public String realmGet$friendId() {
		return friendId;
	}

	@Override
	public ObjectId realmGet$id() {
		return id;
	}

	@Override
	public String realmGet$userId() {
		return userId;
	}

	@Override
	public void realmSet$count(int count) {
		this.count = count;
	}

	@Override
	public void realmSet$friendId(String friendId) {
		this.friendId = friendId;
	}

	@Override
	public void realmSet$id(ObjectId id) {
		this.id = id;
	}

	@Override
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
