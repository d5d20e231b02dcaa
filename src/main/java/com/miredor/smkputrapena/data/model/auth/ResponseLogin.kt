package com.miredor.smkputrapena.data.model.auth

import com.google.gson.annotations.SerializedName

/**
 * Login result: the bearer token and the user's roles, the first of which becomes the status.
 */
class ResponseLogin(

    @SerializedName("token")
    var token: String? = null,

    @SerializedName("roles")
    var roles: List<String>? = null

)
