/*
 * Holds one student's presence entry for Gson. statusKehadiran and status have no SerializedName,
 * so their JSON keys are the field names themselves.
 */
package com.miredor.smkputrapena.data.model.other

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
