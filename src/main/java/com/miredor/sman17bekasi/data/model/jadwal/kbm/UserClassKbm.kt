/*
 * Holds a class's name and numeric id that Gson reads from JSON and Realm can store.
 */
package com.miredor.sman17bekasi.data.model.jadwal.kbm

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class UserClassKbm(
    @SerializedName("name") var name: String? = null,
    @SerializedName("id") var id: Int? = null
) : RealmObject()
