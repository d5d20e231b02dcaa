/*
 * Schedule entry that Gson reads from JSON and Realm can store, with its subject and class held as
 * nested Realm objects.
 */
package com.miredor.sman17bekasi.data.model.jadwal.kbm

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * No field is marked as primary key, so Realm cannot update a stored row of this type in place by
 * id.
 */
open class JadwalKbm (
    @SerializedName("start_time")
    var `startTime`: String? = null,
    @SerializedName("end_time")
    var `endTime`: String? = null,
    @SerializedName("id")
    var `id`: Int? = null,
    @SerializedName("day")
    var `day`: String? = null,
    @SerializedName("mata_pelajaran")
    var `mataPelajaran`: MataPelajaranKbm? = null,
    @SerializedName("class")
    var `userClass`: UserClassKbm? = null,
    @SerializedName("desc")
    var `desc`: String? = null
) : RealmObject()
