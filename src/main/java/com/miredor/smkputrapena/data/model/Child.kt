package com.miredor.smkputrapena.data.model

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A parent's child. id is the primary key, so saving the list again replaces rows by id.
 */
open class Child(

    @PrimaryKey
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("nipd")
    var nipd: Int? = null,

    @SerializedName("photo")
    var photo: String? = null,

    /**
     * Set on the app side when the child is picked in the drawer; not part of the JSON.
     */
    var isChecked: Boolean? = null

) : RealmObject()
