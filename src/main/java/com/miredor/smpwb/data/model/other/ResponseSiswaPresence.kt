/*
 * Gson model for one student's presence entry, with name, presence id and nipd read from JSON
 * keys; statusKehadiran and status have no annotation, so Gson matches them by field name.
 */
package com.miredor.smpwb.data.model.other

import com.google.gson.annotations.SerializedName

data class ResponseSiswaPresence(
    @SerializedName("nama")
    var nama: String? = null,
    @SerializedName("presence_id")
    var presenceId: Int? = null,
    @SerializedName("nipd")
    var nipd: Int? = null,
    var statusKehadiran: String? = null,
    var status: Boolean? = false
)
