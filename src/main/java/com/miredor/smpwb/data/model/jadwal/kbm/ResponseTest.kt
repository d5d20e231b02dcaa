/*
 * Holds presence statuses and ids, both as string lists, with no SerializedName mapping.
 */
package com.miredor.smpwb.data.model.jadwal.kbm

data class ResponseTest(
    val presenceStatus: List<String>? = null,
    val presenseId: List<String>? = null
)
