/*
 * Holds presence statuses and ids as string lists, without serialized-name annotations.
 */
package com.miredor.smkputrapena.data.model.jadwal.kbm

data class ResponseTest(
    val presenceStatus: List<String>? = null,
    val presenseId: List<String>? = null
)
