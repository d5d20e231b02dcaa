/*
 * Holds a student's name and numeric nipd as Gson reads them from JSON.
 */
package com.miredor.sman17bekasi.data.model.jadwal.kehadiran

import com.google.gson.annotations.SerializedName

data class Siswa(
    @SerializedName("name") var name: String? = null,
    @SerializedName("nipd") var nipd: Int? = null
)
