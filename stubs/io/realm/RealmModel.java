// Stand-in for Realm Java's io.realm.RealmModel: the mark of a class that the in-memory store keeps.
package io.realm;

public interface RealmModel {
}
