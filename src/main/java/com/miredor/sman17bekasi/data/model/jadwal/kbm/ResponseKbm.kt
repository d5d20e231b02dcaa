/*
 * Teaching record stored in Realm and read from JSON by its SerializedName keys; jadwal nests the
 * schedule it belongs to.
 */
package com.miredor.sman17bekasi.data.model.jadwal.kbm

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * id is the primary key, so Realm holds at most one record per id; the class is open so that Realm
 * can subclass it.
 */
open class ResponseKbm (
        @SerializedName("anecdotal")
        var `anecdotal`: String? = null,
        @SerializedName("jadwal")
        var `jadwal`: JadwalKbm? = null,
        @SerializedName("updated_at")
        var `updatedAt`: String? = null,
        @SerializedName("materi_ajar")
        var `materiAjar`: String? = null,
        @SerializedName("kendala")
        var `kendala`: String? = null,
        @SerializedName("created_at")
        var `createdAt`: String? = null,
        @PrimaryKey
        @SerializedName("id")
        var `id`: Int? = null

) : RealmObject()
