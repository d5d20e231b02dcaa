package com.miredor.smpwb.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A child of a parent account, cached in Realm by id. checked is local state, not sent by the
 * API.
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
