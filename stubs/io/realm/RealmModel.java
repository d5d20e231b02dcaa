// Stand-in for io.realm.RealmModel of Realm Java (the Android database); see stubs/io/realm/Realm.java.
package io.realm;

/**
 * Marker for classes the in-memory {@link Realm} stand-in can store.
 */
public interface RealmModel {
}
