/*
 * Represents a subject with code, name and id that Gson fills, Realm stores and Android parcels,
 * for example nested in a schedule entry; the constructor parameters seed the private fields and
 * default to null so Realm can create it empty.
 */
package com.miredor.sman17bekasi.data.model.jadwal

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class MataPelajaran(
    code: String? = null,
    name: String? = null,
    id: Int? = null
) : RealmObject(), Parcelable {

    @SerializedName("code")
    private var code: String? = code

    @SerializedName("name")
    private var name: String? = name

    /**
     * With no primary key, Realm can hold several subjects with the same id.
     */
    @SerializedName("id")
    private var id: Int? = id

    /**
     * Reads in the order writeToParcel writes: code, name, then a nullable id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    fun getCode(): String? = code

    fun setCode(code: String?) {
        this.code = code
    }

    fun getName(): String? = name

    fun setName(name: String?) {
        this.name = name
    }

    fun getId(): Int? = id

    fun setId(id: Int?) {
        this.id = id
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeValue(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MataPelajaran> {
        override fun createFromParcel(parcel: Parcel): MataPelajaran {
            return MataPelajaran(parcel)
        }

        override fun newArray(size: Int): Array<MataPelajaran?> {
            return arrayOfNulls(size)
        }
    }
}
