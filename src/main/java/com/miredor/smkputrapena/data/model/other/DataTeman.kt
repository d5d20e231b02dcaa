package com.miredor.smkputrapena.data.model.other

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One classmate in the friend list, keyed by nipd in Realm.
 */
open class DataTeman(

    @PrimaryKey
    @SerializedName("nipd")
    var nipd: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("className")
    var className: String? = null,

    @SerializedName("photo")
    var photo: String? = null

) : RealmObject()
