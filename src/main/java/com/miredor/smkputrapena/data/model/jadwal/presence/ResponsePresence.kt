/*
 * Realm-stored entry pairing a title with a nested Status, both read from JSON by Gson.
 */
package com.miredor.smkputrapena.data.model.jadwal.presence

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ResponsePresence(

    @SerializedName("title")
    @PrimaryKey
    var title: String? = null,

    @SerializedName("status")
    var status: Status? = null

) : RealmObject()
