// Stand-in for Realm Java's io.realm.RealmObject, the base class of the stored models. An object is
// managed while the in-memory store holds that very instance (results of queries and copyToRealm).
package io.realm;

public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() {
        RealmStore store = RealmStore.holding(this);
        if (store == null) {
            throw new IllegalStateException("Only objects held by a Realm can be deleted from it.");
        }
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        store.remove(this);
    }
}
