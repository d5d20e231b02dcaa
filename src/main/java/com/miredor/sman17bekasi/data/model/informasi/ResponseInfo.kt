/*
 * Gson fills these three nullable text fields from JSON keys of the same names, and a missing key
 * leaves its field null.
 */
package com.miredor.sman17bekasi.data.model.informasi

import com.google.gson.annotations.SerializedName

data class ResponseInfo(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("content")
    val content: String? = null
)
