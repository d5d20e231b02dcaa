package com.miredor.smkputrapena.data.model

import com.google.gson.annotations.SerializedName

/**
 * The meta part of ApiResponse. Errors such as "Unauthenticated." come back in message.
 */
class Meta(

    @SerializedName("message")
    val message: String? = null

)
