/*
 * Gson-parsed name and integer nipd; a plain data class, not a Realm object.
 */
package com.miredor.smkputrapena.data.model.jadwal.kehadiran

import com.google.gson.annotations.SerializedName

data class Siswa(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("nipd")
    var nipd: Int? = null

)
