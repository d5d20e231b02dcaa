package com.miredor.sman17bekasi.data.model.other

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A classmate in the classmates list.
 */
open class DataTeman(
    @PrimaryKey
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("nipd")
    var nipd: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("className")
    var className: String? = null,
    @SerializedName("photo")
    var photo: String? = null
) : RealmObject()
