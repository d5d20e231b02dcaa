/*
 * Subject nested in a JadwalKbm, read from its mata_pelajaran member and stored inside it in
 * Realm.
 */
package com.miredor.sman17bekasi.data.model.jadwal.kbm

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class MataPelajaranKbm (
    @SerializedName("code")
    var `code`: String? = null,
    @SerializedName("name")
    var `name`: String? = null,
    @SerializedName("id")
    var `id`: Int? = null
) : RealmObject()
