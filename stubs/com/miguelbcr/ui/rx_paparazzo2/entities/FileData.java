// Stand-in for com.miguelbcr.ui.rx_paparazzo2.entities.FileData (RxPaparazzo for RxJava 2); see stubs/com/miguelbcr/ui/rx_paparazzo2/RxPaparazzo.java.
package com.miguelbcr.ui.rx_paparazzo2.entities;

import java.io.File;

/** A picked, taken or cropped file, kept in the app's cache dir. */
public class FileData {

    private final File file;

    public FileData(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    @Override
    public String toString() {
        return "FileData{file=" + file + "}";
    }
}
