/*
 * Pairs a schedule id with lesson material text; both may be null.
 */
package com.miredor.smkputrapena.data.model.jadwal.kbm

class PostKbm(var jadwal_id: Int?, var materi_ajar: String?)
