/*
 * Holds the form values and the file exactly as set; nothing here checks for missing fields.
 */
package com.miredor.smkputrapena.data.model.other

import java.io.File

/**
 * A leave request as typed in PerizinanActivity. DataManager turns it into multipart parts; surat
 * is the optional attachment.
 */
class PostPerizinan {
    var siswa_id: String? = null
    var status: String? = null
    var keterangan: String? = null
    var surat: File? = null
}
