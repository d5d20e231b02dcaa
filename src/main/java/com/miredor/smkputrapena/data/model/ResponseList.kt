package com.miredor.smkputrapena.data.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a paged list. nextPageUrl is null on the last page.
 */
class ResponseList<T>(

    @SerializedName("data")
    val data: List<T>? = null,

    @SerializedName("next_page_url")
    val nextPageUrl: String? = null

)
