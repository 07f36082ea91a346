// Stand-in for Realm (see Realm.java): the rows a query found.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override public E get(int index) {
        return rows.get(index);
    }

    @Override public int size() {
        return rows.size();
    }

    public boolean deleteAllFromRealm() {
        // Needs no transaction here; Realm throws IllegalStateException outside one.
        realm.remove(rows);
        boolean deleted = !rows.isEmpty();
        rows.clear();
        return deleted;
    }
}
