/*
 * Pairs parallel lists of presence ids and statuses, serialized under presence_id and
 * presence_status.
 */
package com.miredor.smkputrapena.data.model.jadwal.kbm

import com.google.gson.annotations.SerializedName

data class PostPresence(
    @SerializedName("presence_id")
    val presenseId: List<Int>? = null,
    @SerializedName("presence_status")
    val presenseStatus: List<String>? = null
)
