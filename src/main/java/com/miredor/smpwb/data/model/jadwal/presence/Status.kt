/*
 * Holds the same hex color, color and label fields as StatusFormat, but as a RealmObject, so it
 * can be persisted.
 */
package com.miredor.smpwb.data.model.jadwal.presence

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class Status(

    @SerializedName("hexColor")
    var hexColor: String? = null,

    @SerializedName("color")
    var color: String? = null,

    @SerializedName("label")
    var label: String? = null,

    ) : RealmObject()
