/*
 * Class reference stored in Realm and passed between screens as a Parcelable. The Parcel
 * constructor and writeToParcel form one round trip, and Android calls CREATOR to rebuild
 * instances from a Parcel.
 */
package com.miredor.sman17bekasi.data.model.jadwal

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Realm needs an open class with a no-argument constructor, which the all-null defaults provide.
 */
open class UserClass(
    @SerializedName("name")
    var `name`: String? = null,
    @SerializedName("id")
    var `id`: Int? = null
) : Parcelable, RealmObject() {
    // Parcelable
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * name is written before id, and the Parcel constructor reads them in that same order, so both
     * must change together. writeValue keeps a null id null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(id)
    }

    override fun describeContents(): Int {
        // 0, because no file descriptors are written.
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
