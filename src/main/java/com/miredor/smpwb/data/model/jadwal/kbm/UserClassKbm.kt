/*
 * Holds a class's name and id from JSON and stores them through Realm.
 */
package com.miredor.smpwb.data.model.jadwal.kbm

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * Realm needs an open class with a no-argument constructor, which the defaults on every parameter
 * supply.
 */
open class UserClassKbm(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("id")
    var id: Int? = null
) : RealmObject()
