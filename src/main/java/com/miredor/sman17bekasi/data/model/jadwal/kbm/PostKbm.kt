/*
 * Request body whose property names are themselves the JSON keys under Gson's default naming.
 */
package com.miredor.sman17bekasi.data.model.jadwal.kbm

class PostKbm (
    var jadwal_id : Int?,
    var materi_ajar : String?
)
