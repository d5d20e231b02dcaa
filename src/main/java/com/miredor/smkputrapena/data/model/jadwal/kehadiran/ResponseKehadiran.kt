/*
 * Gson-parsed entry combining a Siswa, a StatusFormat, an id and a status string.
 */
package com.miredor.smkputrapena.data.model.jadwal.kehadiran

import com.google.gson.annotations.SerializedName

data class ResponseKehadiran(

    @SerializedName("siswa")
    var siswa: Siswa? = null,

    @SerializedName("status_format")
    var statusFormat: StatusFormat? = null,

    @SerializedName("id")
    var id: Int? = null,

    var status: String? = null

)
