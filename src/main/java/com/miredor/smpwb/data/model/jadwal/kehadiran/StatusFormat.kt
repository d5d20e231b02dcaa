/*
 * Carries how an attendance status is shown: a hex color, a color and a label, each null when
 * absent.
 */
package com.miredor.smpwb.data.model.jadwal.kehadiran

import com.google.gson.annotations.SerializedName

data class StatusFormat(

    @SerializedName("hexColor")
    var hexColor: String? = null,

    @SerializedName("color")
    var color: String? = null,

    @SerializedName("label")
    var label: String? = null,

    )
