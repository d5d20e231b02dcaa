/*
 * Pairs a role string with a nullable active flag; both are mutable.
 */
package com.miredor.sman17bekasi.data.model.other

class Role (
    var role: String?,
    var active: Boolean?
)
