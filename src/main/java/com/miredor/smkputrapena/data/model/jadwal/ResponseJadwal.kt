package com.miredor.smkputrapena.data.model.jadwal

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One schedule entry. id is the primary key, so saving a day's list replaces rows by id.
 */
open class ResponseJadwal(

    @SerializedName("start_time")
    var startTime: String? = null,

    @SerializedName("end_time")
    var endTime: String? = null,

    @PrimaryKey
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("day")
    var day: String? = null,

    @SerializedName("mata_pelajaran")
    var mataPelajaran: MataPelajaran? = null,

    /**
     * The JSON key is class, a reserved word, so the property is named userClass.
     */
    @SerializedName("class")
    var userClass: UserClass? = null,

    @SerializedName("desc")
    var desc: String? = null

) : RealmObject()
