/*
 * Groups the nullable text fields materi_ajar, kendala and anecdotal.
 */
package com.miredor.smkputrapena.data.model.jadwal.kbm

class UpdateKbm(var materi_ajar: String?, var kendala: String?, var anecdotal: String?)
