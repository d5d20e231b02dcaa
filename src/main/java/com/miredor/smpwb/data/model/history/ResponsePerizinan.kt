/*
 * Permit record filled by Gson, with a helper that turns the approval code into display text.
 */
package com.miredor.smpwb.data.model.history

import com.google.gson.annotations.SerializedName
import com.miredor.smpwb.data.model.jadwal.kehadiran.Siswa

/**
 * One permit request. siswa is a val so a null check on it holds for the following read.
 * isApprove is 0 (or absent) while pending, 1 when approved and 2 when rejected.
 */
class ResponsePerizinan(
    @SerializedName("siswa")
    val siswa: Siswa? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("is_approve")
    var isApprove: Int? = null
) {
    fun isApproveFormated(): String? {
        // Any code other than 1 or 2, null included, gives the pending label; for example 3 also
        // reads as pending, so the result is never null.
        return when (isApprove) {
            1 -> "Disetujui"
            2 -> "Ditolak"
            else -> "Menunggu Persetujuan"
        }
    }
}
