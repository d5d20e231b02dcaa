package com.miredor.smpwb.data.model.other

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Profile of the current role: teachers and staff have nip, students nipd, others nik.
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
