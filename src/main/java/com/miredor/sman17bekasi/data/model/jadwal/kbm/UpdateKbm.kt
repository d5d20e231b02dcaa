/*
 * Request body whose property names serve directly as JSON keys under Gson's default naming.
 */
package com.miredor.sman17bekasi.data.model.jadwal.kbm

class UpdateKbm (
    var materi_ajar : String?,
    var kendala : String?,
    var anecdotal : String?
)
