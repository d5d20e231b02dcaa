/*
 * Holds a student's name and nipd read from JSON; nipd parses as an integer.
 */
package com.miredor.smpwb.data.model.jadwal.kehadiran

import com.google.gson.annotations.SerializedName

data class Siswa(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("nipd")
    var nipd: Int? = null,
)
