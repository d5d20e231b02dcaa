/*
 * Pairs a role string with a nullable active flag.
 */
package com.miredor.smpwb.data.model.other

class Role(var role: String?, var active: Boolean?)
