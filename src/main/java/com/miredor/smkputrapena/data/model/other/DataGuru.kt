package com.miredor.smkputrapena.data.model.other

import com.google.gson.annotations.SerializedName
import com.miredor.smkputrapena.data.model.jadwal.presence.Status

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One teacher in the teacher list, keyed by nip in Realm.
 */
open class DataGuru(

    @PrimaryKey
    @SerializedName("nip")
    var nip: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("photo")
    var photo: String? = null,

    /**
     * Today's presence of the teacher; hexColor tints the status dot.
     */
    @SerializedName("presenceGuru")
    var presenceGuru: Status? = null

) : RealmObject()
