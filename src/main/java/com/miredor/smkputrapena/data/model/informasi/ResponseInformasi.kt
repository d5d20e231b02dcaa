/*
 * Gson maps an information article from JSON, Realm stores it keyed by id, and the Parcelable part
 * flattens it so it can travel in an Intent. The Parcel constructor and writeToParcel must list
 * the ten fields in the same order, each with a matching read and write call, because a Parcel
 * stores no field names. A change to one side without the other shifts every later field. CREATOR
 * is what Android calls to rebuild the object on the receiving side.
 */
package com.miredor.smkputrapena.data.model.informasi

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One information article. It is passed to DetailArticleActivity as a Parcelable extra.
 */
open class ResponseInformasi(

    @SerializedName("is_active")
    var isActive: Int? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null,

    @SerializedName("province_id")
    var provinceId: Int? = null,

    @SerializedName("author")
    var author: Int? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @PrimaryKey
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("content")
    var content: String? = null,

    @SerializedName("city_id")
    var cityId: String? = null,

    @SerializedName("date")
    var date: String? = null

) : RealmObject(), Parcelable {

    /**
     * Reads in the order writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The Int? fields use writeValue because it writes a type tag and can therefore carry null.
     * readValue gives that null back and as? Int keeps it. writeString accepts null as well.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isActive)
        parcel.writeString(updatedAt)
        parcel.writeValue(provinceId)
        parcel.writeValue(author)
        parcel.writeString(createdAt)
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(cityId)
        parcel.writeString(date)
    }

    /**
     * 0 tells Android that the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up a static field named CREATOR, and naming the companion object CREATOR makes
     * Kotlin emit exactly that static field on ResponseInformasi.
     */
    companion object CREATOR : Parcelable.Creator<ResponseInformasi> {
        override fun createFromParcel(parcel: Parcel): ResponseInformasi {
            return ResponseInformasi(parcel)
        }

        /**
         * The array only needs the right size and element type; Android fills it when it reads a
         * typed array.
         */
        override fun newArray(size: Int): Array<ResponseInformasi?> {
            return arrayOfNulls(size)
        }
    }
}
