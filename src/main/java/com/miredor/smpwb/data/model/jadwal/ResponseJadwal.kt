/*
 * Timetable entry that Gson fills, Realm caches and Android parcels, with its subject and class
 * nested inside. Both nested types go through writeParcelable, so each must provide its own
 * CREATOR.
 */
package com.miredor.smpwb.data.model.jadwal

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One timetable entry, cached in Realm by id. The JSON key "class" maps to userClass.
 */
open class ResponseJadwal(
    @SerializedName("start_time")
    var startTime: String? = null,

    @SerializedName("end_time")
    var endTime: String? = null,

    @PrimaryKey
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("day")
    var day: String? = null,

    @SerializedName("mata_pelajaran")
    var mataPelajaran: MataPelajaran? = null,

    @SerializedName("class")
    var userClass: UserClass? = null,

    @SerializedName("desc")
    var desc: String? = null
) : RealmObject(), Parcelable {

    /**
     * The order must match writeToParcel exactly: start, end, id, day, subject, class, desc.
     * readParcelable needs the nested class's loader to find its CREATOR, and a nested null
     * written below reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readParcelable(MataPelajaran::class.java.classLoader),
        parcel.readParcelable(UserClass::class.java.classLoader),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeValue(id)
        parcel.writeString(day)
        // writeParcelable records the class name before the contents, and readParcelable uses that
        // name to pick the CREATOR; flags pass through to the nested write.
        parcel.writeParcelable(mataPelajaran, flags)
        parcel.writeParcelable(userClass, flags)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResponseJadwal> {
        override fun createFromParcel(parcel: Parcel): ResponseJadwal {
            return ResponseJadwal(parcel)
        }

        override fun newArray(size: Int): Array<ResponseJadwal?> {
            return arrayOfNulls(size)
        }
    }
}
