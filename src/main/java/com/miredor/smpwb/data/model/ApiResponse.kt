package com.miredor.smpwb.data.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every API response: data on success, meta.message on error.
 */
class ApiResponse<T>(
    @SerializedName("meta")
    var meta: Meta? = null,

    @SerializedName("data")
    var data: T? = null
)
