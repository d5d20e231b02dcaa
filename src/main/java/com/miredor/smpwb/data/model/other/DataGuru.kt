package com.miredor.smpwb.data.model.other

import com.google.gson.annotations.SerializedName
import com.miredor.smpwb.data.model.jadwal.presence.Status
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One teacher of the directory, cached in Realm by id. presenceGuru carries today's presence
 * colour and label.
 */
open class DataGuru(
    @PrimaryKey
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("nip")
    var nip: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("photo")
    var photo: String? = null,

    @SerializedName("presenceGuru")
    var presenceGuru: Status? = null
) : RealmObject()
