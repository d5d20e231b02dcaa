/*
 * Models one information entry that Gson fills from JSON, Realm stores keyed by id, and Android
 * passes between components as a Parcelable. Fields stay private behind get/set methods. The
 * Parcel constructor and writeToParcel must agree on field order, and CREATOR is how Android
 * rebuilds instances.
 */
package com.miredor.sman17bekasi.data.model.informasi

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Open with an empty primary constructor because Realm needs to subclass model classes and create
 * them without arguments.
 */
open class ResponseInformasi() : RealmObject(), Parcelable {

    @SerializedName("is_active")
    private var isActive: Int? = null

    @SerializedName("updated_at")
    private var updatedAt: String? = null

    @SerializedName("province_id")
    private var provinceId: Int? = null

    @SerializedName("author")
    private var author: Int? = null

    @SerializedName("created_at")
    private var createdAt: String? = null

    /**
     * Realm primary key, so no two stored entries share an id; the key is a nullable Int here.
     */
    @PrimaryKey
    @SerializedName("id")
    private var id: Int? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("content")
    private var content: String? = null

    @SerializedName("city_id")
    private var cityId: String? = null

    @SerializedName("date")
    private var date: String? = null

    /**
     * Each read must match writeToParcel in order and kind; id is the sixth value, so adding a
     * field on one side only shifts every later field into the wrong property.
     */
    constructor(parcel: Parcel) : this() {
        // readValue gives back null for a written null, and as? Int also yields null for a non-Int
        // value.
        isActive = parcel.readValue(Int::class.java.classLoader) as? Int
        updatedAt = parcel.readString()
        provinceId = parcel.readValue(Int::class.java.classLoader) as? Int
        author = parcel.readValue(Int::class.java.classLoader) as? Int
        createdAt = parcel.readString()
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        content = parcel.readString()
        cityId = parcel.readString()
        date = parcel.readString()
    }

    /**
     * All parameters default to null so callers can name just the fields they have.
     */
    constructor(
        isActive: Int? = null,
        updatedAt: String? = null,
        provinceId: Int? = null,
        author: Int? = null,
        createdAt: String? = null,
        id: Int? = null,
        title: String? = null,
        content: String? = null,
        cityId: String? = null,
        date: String? = null
    ) : this() {
        this.isActive = isActive
        this.updatedAt = updatedAt
        this.provinceId = provinceId
        this.author = author
        this.createdAt = createdAt
        this.id = id
        this.title = title
        this.content = content
        this.cityId = cityId
        this.date = date
    }

    /**
     * Named isActive rather than getIsActive and returns the Int flag itself, not a Boolean; its
     * setter is setActive.
     */
    fun isActive(): Int? = isActive

    fun setActive(isActive: Int?) {
        this.isActive = isActive
    }

    fun getUpdatedAt(): String? = updatedAt

    fun setUpdatedAt(updatedAt: String?) {
        this.updatedAt = updatedAt
    }

    fun getProvinceId(): Int? = provinceId

    fun setProvinceId(provinceId: Int?) {
        this.provinceId = provinceId
    }

    fun getAuthor(): Int? = author

    fun setAuthor(author: Int?) {
        this.author = author
    }

    fun getCreatedAt(): String? = createdAt

    fun setCreatedAt(createdAt: String?) {
        this.createdAt = createdAt
    }

    fun getId(): Int? = id

    fun setId(id: Int?) {
        this.id = id
    }

    fun getTitle(): String? = title

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getContent(): String? = content

    fun setContent(content: String?) {
        this.content = content
    }

    fun getCityId(): String? = cityId

    fun setCityId(cityId: String?) {
        this.cityId = cityId
    }

    fun getDate(): String? = date

    fun setDate(date: String?) {
        this.date = date
    }

    /**
     * Ints go through writeValue so a null survives the round trip; strings go through
     * writeString.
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

    override fun describeContents(): Int = 0

    /**
     * Android looks this object up by the name CREATOR; newArray returns an array of nulls for the
     * framework to fill.
     */
    companion object CREATOR : android.os.Parcelable.Creator<ResponseInformasi> {
        override fun createFromParcel(parcel: Parcel): ResponseInformasi {
            return ResponseInformasi(parcel)
        }

        override fun newArray(size: Int): Array<ResponseInformasi?> {
            return arrayOfNulls(size)
        }
    }
}
