// Stand-in for io.realm.annotations.PrimaryKey of Realm Java (the Android database); see stubs/io/realm/Realm.java.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field whose value identifies a stored object; Realm.copyToRealmOrUpdate replaces the
 * stored object with an equal value. Field-only, so Kotlin puts it on a property's backing field;
 * kept at run time so the stand-in can find it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
