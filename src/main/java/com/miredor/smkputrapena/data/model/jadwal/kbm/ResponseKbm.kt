/*
 * Records a lesson report with its material, kendala, anecdotal notes, timestamps and schedule. It
 * is a Realm object keyed by id, and Gson fills it from snake_case JSON keys. Because every
 * constructor argument defaults to null, Kotlin also emits a no-argument constructor.
 */
package com.miredor.smkputrapena.data.model.jadwal.kbm

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ResponseKbm(
    anecdotal: String? = null,
    jadwal: JadwalKbm? = null,
    updatedAt: String? = null,
    materiAjar: String? = null,
    kendala: String? = null,
    createdAt: String? = null,
    id: Int? = null
) : RealmObject() {
    @SerializedName("anecdotal")
    var anecdotal: String? = null
    @SerializedName("jadwal")
    var jadwal: JadwalKbm? = null
    @SerializedName("updated_at")
    var updatedAt: String? = null
    @SerializedName("materi_ajar")
    var materiAjar: String? = null
    @SerializedName("kendala")
    var kendala: String? = null
    @SerializedName("created_at")
    var createdAt: String? = null
    /**
     * As the Realm primary key, id must be unique among stored ResponseKbm objects, and Realm
     * indexes it for lookups.
     */
    @PrimaryKey
    @SerializedName("id")
    var id: Int? = null

    init {
        this.anecdotal = anecdotal
        this.jadwal = jadwal
        this.updatedAt = updatedAt
        this.materiAjar = materiAjar
        this.kendala = kendala
        this.createdAt = createdAt
        this.id = id
    }
}
