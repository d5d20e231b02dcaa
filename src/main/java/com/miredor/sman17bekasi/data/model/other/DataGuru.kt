package com.miredor.sman17bekasi.data.model.other

import com.google.gson.annotations.SerializedName
import com.miredor.sman17bekasi.data.model.jadwal.presence.Status
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A teacher in the teachers list, with today's presence (its hexColor tints the row).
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
