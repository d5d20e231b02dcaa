/*
 * Holds a name and id read from JSON by Gson, stored in Realm without a primary key.
 */
package com.miredor.smkputrapena.data.model.jadwal.kbm

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class UserClassKbm(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("id")
    var id: Int? = null

) : RealmObject()
