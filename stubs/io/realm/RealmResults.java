// Stand-in for io.realm.RealmResults of Realm Java (the Android database); see stubs/io/realm/Realm.java.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The result of {@link RealmQuery#findAll()}: a read-only snapshot of the matching objects, in the
 * order they were stored. Later writes do not change a snapshot already taken.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final List<E> items;

    RealmResults(List<E> items) {
        // Realm Java's RealmResults are live instead, following later commits.
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
