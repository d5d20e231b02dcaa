/*
 * Gson fills both classes by their SerializedName keys; keys the server omits stay null.
 */
package com.miredor.sman17bekasi.data.model

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every response, errors included: the payload under "data" and the server's message
 * under "meta".
 */
class ApiResponse<T>(
    @SerializedName("data")
    var data: T? = null,
    @SerializedName("meta")
    var meta: Meta? = null
)

/**
 * Keys other than message under meta are dropped.
 */
class Meta(
    @SerializedName("message")
    var message: String? = null
)
