/*
 * Same three JSON fields as StatusFormat, but a RealmObject so ResponsePresence can hold it in
 * Realm.
 */
package com.miredor.smkputrapena.data.model.jadwal.presence

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class Status(

    @SerializedName("hexColor")
    var hexColor: String? = null,

    @SerializedName("color")
    var color: String? = null,

    @SerializedName("label")
    var label: String? = null

) : RealmObject()
