/*
 * Uses the same three JSON keys as StatusFormat but extends RealmObject, so ResponsePresence can
 * store it as its linked status.
 */
package com.miredor.sman17bekasi.data.model.jadwal.presence

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class Status(
    @SerializedName("hexColor") var hexColor: String? = null,
    @SerializedName("color") var color: String? = null,
    @SerializedName("label") var label: String? = null
): RealmObject()
