package com.miredor.smpwb.data.model.other

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One classmate of the directory, cached in Realm by nipd.
 */
open class DataTeman(
    @PrimaryKey
    @SerializedName("nipd")
    var nipd: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("class_name")
    var className: String? = null,

    @SerializedName("photo")
    var photo: String? = null
) : RealmObject()
