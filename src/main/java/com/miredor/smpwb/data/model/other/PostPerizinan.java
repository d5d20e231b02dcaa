/*
 * Mutable holder that a permit form fills field by field before its values become request parts.
 * Nothing here validates the values, so every getter may return null.
 */
package com.miredor.smpwb.data.model.other;

import java.io.File;

/**
 * Form of a permit request, sent as multipart parts. A Java bean because callers use both the
 * setters and the property reads.
 */
public class PostPerizinan {

    private String siswa_id;

    private String status;

    private String keterangan;

    /**
     * Holds only a File reference; this class never reads the file's contents.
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
