/*
 * Gson-parsed display format with hexColor, color and label strings; a plain data class, unlike
 * the Realm-backed Status.
 */
package com.miredor.smkputrapena.data.model.jadwal.kehadiran

import com.google.gson.annotations.SerializedName

data class StatusFormat(

    @SerializedName("hexColor")
    var hexColor: String? = null,

    @SerializedName("color")
    var color: String? = null,

    @SerializedName("label")
    var label: String? = null

)
