package com.miredor.smkputrapena.data.model

import com.google.gson.annotations.SerializedName

/**
 * Placeholder item (questionnaire rows) and the ignored data of responses that carry none.
 */
class Dummy(

    @SerializedName("name")
    var name: String? = null

)
