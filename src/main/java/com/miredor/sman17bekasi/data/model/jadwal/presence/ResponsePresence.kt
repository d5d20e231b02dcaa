/*
 * Realm stores one presence entry per title, since title is the primary key. Its status is held as
 * a linked Status object.
 */
package com.miredor.sman17bekasi.data.model.jadwal.presence

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ResponsePresence(
    @SerializedName("title") @PrimaryKey var title: String? = null,
    @SerializedName("status") var status: Status? = null
): RealmObject()
