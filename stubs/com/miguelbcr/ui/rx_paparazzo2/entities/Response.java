// Stand-in for com.miguelbcr.ui.rx_paparazzo2.entities.Response (RxPaparazzo for RxJava 2); see stubs/com/miguelbcr/ui/rx_paparazzo2/RxPaparazzo.java.
package com.miguelbcr.ui.rx_paparazzo2.entities;

/**
 * The outcome of one pick for the screen T: the result code of the started activity, and the
 * data when it is Activity.RESULT_OK (null otherwise).
 */
public class Response<T, D> {

    /**
     * No targetUI() here, unlike RxPaparazzo; the screen T is never kept.
     */
    private final D data;
    private final int resultCode;

    public Response(D data, int resultCode) {
        this.data = data;
        this.resultCode = resultCode;
    }

    public D data() {
        return data;
    }

    public int resultCode() {
        return resultCode;
    }
}
