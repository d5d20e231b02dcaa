/*
 * Gson maps one attendance record into student, status format, id and status. The status field has
 * no @SerializedName, so it is read from the key "status".
 */
package com.miredor.sman17bekasi.data.model.jadwal.kehadiran

import com.google.gson.annotations.SerializedName

data class ResponseKehadiran(
    @SerializedName("siswa") var siswa: Siswa? = null,
    @SerializedName("status_format") var statusFormat: StatusFormat? = null,
    @SerializedName("id") var id: Int? = null,
    var status: String? = null
)
