/*
 * Gson maps each leave request of the history list into this class, and isApproveFormated turns
 * the numeric approval code into the label shown to the user.
 */
package com.miredor.smkputrapena.data.model.history

import com.google.gson.annotations.SerializedName
import com.miredor.smkputrapena.data.model.jadwal.kehadiran.Siswa

/**
 * One leave request in the history list. siswa is null for a teacher's own request.
 */
class ResponsePerizinan(

    @SerializedName("siswa")
    val siswa: Siswa? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("created_at")
    val createdAt: String? = null,

    /**
     * 0 (or absent) while waiting, 1 when approved, 2 when rejected.
     */
    @SerializedName("is_approve")
    val isApprove: Int? = null

) {
    /**
     * Any value other than 1 or 2, including null, 0 and unknown codes, falls to the waiting
     * label.
     */
    fun isApproveFormated(): String? = when (isApprove) {
        1 -> "Disetujui"
        2 -> "Ditolak"
        else -> "Menunggu Persetujuan"
    }
}
