// Stand-in for Realm Java's io.realm.RealmResults: the objects a query found, in order. They are the
// stored instances themselves, so they act as managed objects; the list does not refresh itself.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = new ArrayList<>(rows);
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes every object of these results from the Realm; true when there was any. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        for (E row : rows) {
            realm.store.remove((RealmModel) row);
        }
        boolean deleted = !rows.isEmpty();
        rows.clear();
        return deleted;
    }
}
