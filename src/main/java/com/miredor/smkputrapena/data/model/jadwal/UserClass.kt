/*
 * Holds a class name and id that Gson maps by serialized name, that Realm stores as a RealmObject
 * and that Android passes as a Parcelable. The parcel constructor must read fields in the same
 * order that writeToParcel writes them.
 */
package com.miredor.smkputrapena.data.model.jadwal

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class UserClass(
    name: String? = null,
    id: Int? = null
) : RealmObject(), Parcelable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("id")
    var id: Int? = null

    init {
        this.name = name
        this.id = id
    }

    /**
     * Reads name, then id; writeValue keeps a null id, and a value that is not an Int becomes
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeValue(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserClass> {
        override fun createFromParcel(parcel: Parcel): UserClass {
            return UserClass(parcel)
        }

        override fun newArray(size: Int): Array<UserClass?> {
            return arrayOfNulls(size)
        }
    }
}
