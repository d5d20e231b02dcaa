/*
 * Mutable holder for the leave form's values, filled field by field; nothing here validates or
 * requires any field.
 */
package com.miredor.sman17bekasi.data.model.other;

import java.io.File;

/**
 * Form of a leave request. A Java bean, because callers use both the setters and the property
 * form of the getters. siswa_id and surat (the attachment) may be null.
 */
public class PostPerizinan {

    private String siswa_id;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String status;
    private String keterangan;
    /**
     * Holds only a File reference; nothing here opens or reads the file.
     */
    private File surat;

    public String getSiswa_id() {
        return siswa_id;
    }

    public void setSiswa_id(String siswa_id) {
        this.siswa_id = siswa_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public File getSurat() {
        return surat;
    }

    public void setSurat(File surat) {
        this.surat = surat;
    }
}
