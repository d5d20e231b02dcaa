/*
 * Holds a status's display label with its color and hex color strings as Gson parses them.
 */
package com.miredor.sman17bekasi.data.model.jadwal.kehadiran

import com.google.gson.annotations.SerializedName

data class StatusFormat(
    @SerializedName("hexColor") var hexColor: String? = null,
    @SerializedName("color") var color: String? = null,
    @SerializedName("label") var label: String? = null
)
