/*
 * Pairs a nullable role name with a nullable active flag.
 */
package com.miredor.smkputrapena.data.model.other

class Role(var role: String?, var active: Boolean?)
