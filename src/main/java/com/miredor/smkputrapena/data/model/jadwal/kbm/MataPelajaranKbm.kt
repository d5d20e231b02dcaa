/*
 * Stores a subject's code, name and id, all nullable, as a nested Realm object that JadwalKbm
 * references through its mata_pelajaran key.
 */
package com.miredor.smkputrapena.data.model.jadwal.kbm

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class MataPelajaranKbm(
    code: String? = null,
    name: String? = null,
    id: Int? = null
) : RealmObject() {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("id")
    var id: Int? = null

    init {
        this.code = code
        this.name = name
        this.id = id
    }
}
