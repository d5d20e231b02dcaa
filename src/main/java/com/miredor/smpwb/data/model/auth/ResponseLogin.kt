/*
 * Login result holding the session token and the account's role names.
 */
package com.miredor.smpwb.data.model.auth

import com.google.gson.annotations.SerializedName

class ResponseLogin(
    @SerializedName("token")
    var token: String? = null,

    @SerializedName("roles")
    var roles: List<String>? = null
)
