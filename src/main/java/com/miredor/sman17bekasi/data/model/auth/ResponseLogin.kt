package com.miredor.sman17bekasi.data.model.auth

import com.google.gson.annotations.SerializedName

/**
 * The first role is taken as the current one after login.
 */
class ResponseLogin(
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("roles")
    var roles: List<String>? = null
)
