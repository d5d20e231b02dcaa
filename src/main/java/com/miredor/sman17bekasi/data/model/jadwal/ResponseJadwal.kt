/*
 * Models one schedule entry with times, day, description, a nested MataPelajaran and a nested
 * UserClass, read by Gson, stored by Realm keyed on id, and sent between Android components as a
 * Parcelable. The two nested objects are parcelled inside this one, so their own parcel code runs
 * as part of writing and reading an entry. Reads in the Parcel constructor follow the exact order
 * of writeToParcel.
 */
package com.miredor.sman17bekasi.data.model.jadwal

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ResponseJadwal(
    startTime: String? = null,
    endTime: String? = null,
    id: Int? = null,
    day: String? = null,
    mataPelajaran: MataPelajaran? = null,
    userClass: UserClass? = null,
    desc: String? = null

) : RealmObject(), Parcelable {

    @SerializedName("start_time")
    private var startTime: String? = startTime

    @SerializedName("end_time")
    private var endTime: String? = endTime

    /**
     * Realm primary key, so at most one stored entry per id.
     */
    @PrimaryKey
    @SerializedName("id")
    private var id: Int? = id

    @SerializedName("day")
    private var day: String? = day

    @SerializedName("mata_pelajaran")
    private var mataPelajaran: MataPelajaran? = mataPelajaran

    /**
     * The JSON key is class, which Kotlin reserves, so the property takes another name.
     */
    @SerializedName("class")
    private var userClass: UserClass? = userClass

    @SerializedName("desc")
    private var desc: String? = desc


    /**
     * Nested objects are read with readParcelable using each type's class loader, and a null
     * written by writeParcelable comes back as null.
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

    companion object CREATOR : Parcelable.Creator<ResponseJadwal> {
        override fun createFromParcel(parcel: Parcel): ResponseJadwal {
            return ResponseJadwal(parcel)
        }

        override fun newArray(size: Int): Array<ResponseJadwal?> {
            return arrayOfNulls(size)
        }
    }


    fun getStartTime(): String? = startTime

    fun setStartTime(startTime: String?) {
        this.startTime = startTime
    }

    fun getEndTime(): String? = endTime

    fun setEndTime(endTime: String?) {
        this.endTime = endTime
    }

    fun getId(): Int? = id

    fun setId(id: Int?) {
        this.id = id
    }

    fun getDay(): String? = day

    fun setDay(day: String?) {
        this.day = day
    }

    fun getMataPelajaran(): MataPelajaran? = mataPelajaran

    fun setMataPelajaran(mataPelajaran: MataPelajaran?) {
        this.mataPelajaran = mataPelajaran
    }

    fun getUserClass(): UserClass? = userClass

    fun setUserClass(userClass: UserClass?) {
        this.userClass = userClass
    }

    fun getDesc(): String? = desc

    fun setDesc(desc: String?) {
        this.desc = desc
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeValue(id)
        parcel.writeString(day)
        // writeParcelable records the nested object's class name before its fields, which
        // readParcelable needs to find that type's CREATOR.
        parcel.writeParcelable(mataPelajaran, flags)
        parcel.writeParcelable(userClass, flags)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }


}
