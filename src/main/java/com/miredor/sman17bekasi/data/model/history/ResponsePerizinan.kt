/*
 * Gson model of one leave request, read by its SerializedName keys; its only logic turns the
 * approval code into a display label.
 */
package com.miredor.sman17bekasi.data.model.history

import com.google.gson.annotations.SerializedName
import com.miredor.sman17bekasi.data.model.jadwal.kehadiran.Siswa

/**
 * One leave request. siswa is a val so callers can smart-cast it after a null check; it is absent
 * for a teacher's own request.
 */
class ResponsePerizinan(
    @SerializedName("siswa")
    val siswa: Siswa? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    /**
     * 0 (or absent) while waiting, 1 when approved, 2 when rejected.
     */
    @SerializedName("is_approve")
    var isApprove: Int? = null
) {
    /**
     * Any value other than 1 or 2, null included, reads as waiting; for example, 0 or 3 gives
     * "Menunggu Persetujuan".
     */
    fun isApproveFormated(): String? = when (isApprove) {
        1 -> "Disetujui"
        2 -> "Ditolak"
        else -> "Menunggu Persetujuan"
    }
}
