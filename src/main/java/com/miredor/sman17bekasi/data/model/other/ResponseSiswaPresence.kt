/*
 * Models one student's presence row. Gson fills nama, presence_id and nipd from those JSON keys,
 * and matches statusKehadiran and status by their Kotlin names; status starts as false.
 */
package com.miredor.sman17bekasi.data.model.other

import com.google.gson.annotations.SerializedName

data class ResponseSiswaPresence(
    @SerializedName("nama")
    var nama: String?       = null,
    @SerializedName("presence_id")
    var presenceId: Int?    = null,
    @SerializedName("nipd")
    var nipd: Int?          = null,

    var statusKehadiran: String?   = null,
    var status: Boolean?   = false
)
