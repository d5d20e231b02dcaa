/*
 * Error part of ApiResponse; message stays null when the server sends none.
 */
package com.miredor.smpwb.data.model

import com.google.gson.annotations.SerializedName

class Meta(
    @SerializedName("message")
    var message: String? = null
)
