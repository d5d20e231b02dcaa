/*
 * Stores a presence entry in Realm, keyed by its title, with a linked status object.
 */
package com.miredor.smpwb.data.model.jadwal.presence

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ResponsePresence(

    @PrimaryKey
    @SerializedName("title")
    var title: String? = null,

    @SerializedName("status")
    var status: Status? = null,

    ) : RealmObject()
