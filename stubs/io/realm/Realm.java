// Stand-in for io.realm.Realm of Realm Java (the Android database): Realm Java needs Android native
// libraries that do not load on the JVM. This is a small working in-memory store, one table per
// model class, with the members the apps call.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * An instance is a handle on the store, used on the thread that opened it. Writes happen between
 * {@link #beginTransaction()} and {@link #commitTransaction()}: one writer at a time, working on a
 * copy of the tables that replaces them on commit, so readers see the old or the new data only.
 * Objects are kept as given (not copied).
 */
public class Realm implements Closeable {

    /** The tables of one store; {@link #init(Context)} starts a new, empty one. */
    private static final class Store {
        final ReentrantLock writeLock = new ReentrantLock();
        volatile Map<Class<?>, List<Object>> tables = new HashMap<>();
    }

    private static volatile Store defaultStore;

    private final Store store;
    private final Thread owner = Thread.currentThread();
    private Map<Class<?>, List<Object>> pending;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    /** Starts a fresh, empty store (a new install has no data). */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        // Any earlier data is dropped, unlike Realm Java, whose data stays in a file on disk
        // across init calls and app restarts.
        defaultStore = new Store();
    }

    public static Realm getDefaultInstance() {
        Store store = defaultStore;
        if (store == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call makes a new handle, while Realm Java returns the same reference-counted
        // instance for repeated calls on one thread.
        return new Realm(store);
    }

    public void beginTransaction() {
        checkOpen();
        if (pending != null) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        Map<Class<?>, List<Object>> copy = new HashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : store.tables.entrySet()) {
            copy.put(e.getKey(), new ArrayList<>(e.getValue()));
        }
        pending = copy;
    }

    public void commitTransaction() {
        checkInTransaction();
        store.tables = pending;
        pending = null;
        store.writeLock.unlock();
    }

    /** Closes this handle; a transaction still open is dropped. */
    @Override
    public void close() {
        checkThread();
        if (closed) {
            return;
        }
        if (pending != null) {
            pending = null;
            store.writeLock.unlock();
        }
        closed = true;
    }

    /** Removes every stored object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        writeTable(clazz).clear();
    }

    /**
     * Stores the object, replacing the stored one whose @PrimaryKey field has an equal value.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Field key = primaryKeyField(object.getClass());
        if (key == null) {
            throw new IllegalArgumentException(
                    "A RealmObject with no @PrimaryKey cannot be updated: " + object.getClass());
        }
        List<Object> table = writeTable(object.getClass());
        Object value = read(key, object);
        for (int i = 0; i < table.size(); i++) {
            if (valuesEqual(read(key, table.get(i)), value)) {
                // The caller's own object goes into the table and is returned, so later changes to
                // it show in queries, even outside a transaction; Realm Java stores a copy and
                // returns a managed object instead.
                table.set(i, object);
                return object;
            }
        }
        table.add(object);
        return object;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    /** Adds the object; a class with a @PrimaryKey refuses a value already stored. */
    public void insert(RealmModel object) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null object cannot be inserted into Realm.");
        }
        List<Object> table = writeTable(object.getClass());
        Field key = primaryKeyField(object.getClass());
        if (key != null) {
            Object value = read(key, object);
            for (Object stored : table) {
                if (valuesEqual(read(key, stored), value)) {
                    throw new IllegalArgumentException("Primary key value already exists: " + value + " .");
                }
            }
        }
        table.add(object);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** The objects of the class as this handle sees them now (its open transaction included). */
    @SuppressWarnings("unchecked")
    <E> List<E> snapshot(Class<E> clazz) {
        checkOpen();
        Map<Class<?>, List<Object>> tables = pending != null ? pending : store.tables;
        List<Object> table = tables.get(clazz);
        return table == null ? new ArrayList<E>() : new ArrayList<>((List<E>) table);
    }

    private List<Object> writeTable(Class<?> clazz) {
        List<Object> table = pending.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            pending.put(clazz, table);
        }
        return table;
    }

    private void checkThread() {
        if (Thread.currentThread() != owner) {
            throw new IllegalStateException(
                    "Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    private void checkOpen() {
        checkThread();
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (pending == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    /** The field of that name, searched from the class up through its superclasses, or null. */
    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read field '" + field.getName() + "'", e);
        }
    }

    /** Equality as a query sees it: numbers by value, everything else by equals. */
    static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return ((Number) a).longValue() == ((Number) b).longValue();
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue()) == 0;
        }
        return Objects.equals(a, b);
    }

    private static boolean isIntegral(Object n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }
}
