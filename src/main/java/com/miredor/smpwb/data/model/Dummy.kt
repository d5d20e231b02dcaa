package com.miredor.smpwb.data.model

import com.google.gson.annotations.SerializedName

/**
 * Placeholder item for the questionnaire lists, and the ignored body of some responses.
 */
class Dummy(
    @SerializedName("title")
    var title: String? = null
)
