// Stand-in for io.realm.RealmList of Realm Java (the Android database); see stubs/io/realm/Realm.java.
package io.realm;

import java.util.ArrayList;

/**
 * A plain list held in a model field (e.g. a list of role names). The no-arg constructor lets
 * Gson build it while reading JSON.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
