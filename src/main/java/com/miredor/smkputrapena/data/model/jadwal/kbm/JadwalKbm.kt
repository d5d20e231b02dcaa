/*
 * Describes one scheduled lesson slot, with its times, day, subject and class, as a Realm object
 * that Gson fills from JSON keys such as start_time and class.
 */
package com.miredor.smkputrapena.data.model.jadwal.kbm

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class JadwalKbm(
    startTime: String? = null,
    endTime: String? = null,
    id: Int? = null,
    day: String? = null,
    mataPelajaran: MataPelajaranKbm? = null,
    userClass: UserClassKbm? = null,
    desc: String? = null
) : RealmObject() {

    @SerializedName("start_time")
    var startTime: String? = null

    @SerializedName("end_time")
    var endTime: String? = null

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("day")
    var day: String? = null

    @SerializedName("mata_pelajaran")
    var mataPelajaran: MataPelajaranKbm? = null

    @SerializedName("class")
    var userClass: UserClassKbm? = null

    @SerializedName("desc")
    var desc: String? = null

    /**
     * Copies the constructor arguments into the annotated body properties; every argument defaults
     * to null, so Kotlin also emits a no-argument constructor.
     */
    init {
        this.startTime = startTime
        this.endTime = endTime
        this.id = id
        this.day = day
        this.mataPelajaran = mataPelajaran
        this.userClass = userClass
        this.desc = desc
    }
}
