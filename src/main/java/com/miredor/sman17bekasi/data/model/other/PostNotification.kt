/*
 * Unset properties stay null, and Gson leaves nulls out of the JSON by default.
 */
package com.miredor.sman17bekasi.data.model.other

/**
 * Body of notification/set. Without SerializedName, the property names are the JSON keys.
 */
class PostNotification {
    var type: String? = null
    var province_id: Int? = null
    var city_id: Int? = null
    var player_id: String? = null
}
