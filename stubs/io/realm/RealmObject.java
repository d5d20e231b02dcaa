// Stand-in for io.realm.RealmObject of Realm Java (the Android database); see stubs/io/realm/Realm.java.
package io.realm;

/**
 * Base class of the app's stored models. It holds no state, so Gson and toString see only the
 * model's own fields.
 */
public abstract class RealmObject implements RealmModel {
}
