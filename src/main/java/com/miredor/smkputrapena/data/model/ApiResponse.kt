package com.miredor.smkputrapena.data.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every API response: {"meta": {"message": ...}, "data": ...}. Declared covariant with
 * read-only members, so a response of a list type also counts as one of a nullable list type.
 */
class ApiResponse<out T>(

    @SerializedName("meta")
    val meta: Meta? = null,

    @SerializedName("data")
    val data: T? = null

)
