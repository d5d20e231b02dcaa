package com.miredor.smpwb.data.model.auth

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The signed-in account, cached in Realm; listRole holds every role the account may switch to.
 */
open class ResponseDetailProfile(
    @PrimaryKey
    @SerializedName("username")
    var username: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("photo")
    var photo: String? = null,

    @SerializedName("listRole")
    var listRole: RealmList<String>? = null
) : RealmObject()
