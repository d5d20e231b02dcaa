/*
 * With Gson's default settings, fields left null are omitted from the JSON body.
 */
package com.miredor.smkputrapena.data.model.other

/**
 * Body of notification/set. Without SerializedName, Gson uses these property names as the keys.
 */
class PostNotification {
    var type: String? = null
    var province_id: Int? = null
    var city_id: Int? = null
    var player_id: String? = null
}
