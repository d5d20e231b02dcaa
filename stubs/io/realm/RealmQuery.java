// Stand-in for io.realm.RealmQuery of Realm Java (the Android database); see stubs/io/realm/Realm.java.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A query over one model class: the conditions are checked against the stored objects' fields
 * when {@link #findAll()} runs.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** Keeps the objects whose field of that name equals the value (numbers compared by value). */
    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        // Only this Integer form exists, while Realm Java's RealmQuery also has equalTo for
        // strings, booleans, longs and dates, plus sort and other conditions.
        Field field = Realm.field(clazz, fieldName);
        if (field == null) {
            throw new IllegalArgumentException(
                    "Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
        }
        fields.add(field);
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> matches = new ArrayList<>();
        for (E object : realm.snapshot(clazz)) {
            if (matches(object)) {
                matches.add(object);
            }
        }
        return new RealmResults<>(matches);
    }

    private boolean matches(E object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!Realm.valuesEqual(Realm.read(fields.get(i), object), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
