package com.miredor.sman17bekasi.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A parent's child. Stored by id; checked is local state only and is not part of the JSON.
 */
open class Child(
    @PrimaryKey
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("nipd")
    var nipd: Int? = null,
    @SerializedName("photo")
    var photo: String? = null,
    var checked: Boolean? = null
) : RealmObject()
