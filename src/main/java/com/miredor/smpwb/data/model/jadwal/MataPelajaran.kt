/*
 * Subject model that Realm stores and Android parcels; the parcel order is code, name, id on both
 * sides.
 */
package com.miredor.smpwb.data.model.jadwal

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Subject of a timetable entry, stored in Realm as part of its ResponseJadwal.
 */
open class MataPelajaran(
    @SerializedName("code")
    var code: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("id")
    var id: Int? = null
) : RealmObject(), Parcelable {

    /**
     * Builds a new object through the primary constructor, so the result is unmanaged and not tied
     * to any Realm.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        // id uses writeValue, so a null id round-trips as null.
        parcel.writeValue(id)
    }

    override fun describeContents(): Int = 0

    /**
     * readParcelable in ResponseJadwal finds this static CREATOR to rebuild the nested subject.
     */
    companion object CREATOR : Parcelable.Creator<MataPelajaran> {
        override fun createFromParcel(parcel: Parcel): MataPelajaran {
            return MataPelajaran(parcel)
        }

        override fun newArray(size: Int): Array<MataPelajaran?> {
            return arrayOfNulls(size)
        }
    }
}
