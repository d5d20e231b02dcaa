/*
 * Request body that sends presence ids and presence statuses as two lists under snake_case JSON
 * keys.
 */
package com.miredor.sman17bekasi.data.model.jadwal.kbm

import com.google.gson.annotations.SerializedName

data class PostPresence(
    @SerializedName("presence_id")
    val presenseId: List<Int>? = null,
    @SerializedName("presence_status")
    val presenseStatus: List<String>? = null
)
