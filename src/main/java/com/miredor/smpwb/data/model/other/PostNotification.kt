/*
 * Gson body for device notification registration; the property names already match the JSON keys,
 * and any field left unset stays null.
 */
package com.miredor.smpwb.data.model.other

import com.google.gson.annotations.SerializedName

/**
 * Body of notification/set: type is "reg" or "unreg".
 */
class PostNotification {
    @SerializedName("type")
    var type: String? = null

    @SerializedName("province_id")
    var province_id: Int? = null

    @SerializedName("city_id")
    var city_id: Int? = null

    @SerializedName("player_id")
    var player_id: String? = null
}
