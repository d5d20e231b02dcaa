package com.miredor.smkputrapena.data.model.other

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Details of the user in the current role. Only one of nip (staff), nipd (student) or nik
 * (parent) is usually set. Stored with insert, so no primary key is needed.
 */
open class ResponseDetailRoles(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("nip")
    var nip: String? = null,

    @SerializedName("nipd")
    var nipd: Int? = null,

    @SerializedName("nik")
    var nik: String? = null,

    @SerializedName("photo")
    var photo: String? = null

) : RealmObject()
