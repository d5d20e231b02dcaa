package com.miredor.sman17bekasi.data.model.other

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * The account's details for its current role: nip for staff, nipd for a student, nik otherwise.
 * Only one row is kept, so no primary key is needed.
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
