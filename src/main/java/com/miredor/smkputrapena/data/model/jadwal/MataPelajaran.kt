package com.miredor.smkputrapena.data.model.jadwal

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * The subject of a schedule entry. No primary key: it is stored as part of its ResponseJadwal.
 */
open class MataPelajaran(

    @SerializedName("code")
    var code: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("id")
    var id: Int? = null

) : RealmObject()
