/*
 * Maps one attendance record from JSON by Gson into a student, a display format, an id and a
 * status.
 */
package com.miredor.smpwb.data.model.jadwal.kehadiran

import com.google.gson.annotations.SerializedName

data class ResponseKehadiran(
    @SerializedName("siswa")
    var siswa: Siswa? = null,

    @SerializedName("status_format")
    var statusFormat: StatusFormat? = null,

    @SerializedName("id")
    var id: Int? = null,

    var status: String? = null,
)
