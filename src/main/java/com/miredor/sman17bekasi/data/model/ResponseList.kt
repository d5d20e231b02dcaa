package com.miredor.sman17bekasi.data.model

import com.google.gson.annotations.SerializedName

/**
 * One page of a paginated list. A null nextPageUrl means this is the last page.
 */
class ResponseList<T>(
    @SerializedName("data")
    var data: List<T>? = null,
    @SerializedName("next_page_url")
    var nextPageUrl: String? = null
)
