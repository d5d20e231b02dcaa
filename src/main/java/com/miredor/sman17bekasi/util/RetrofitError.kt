/*
 * Turns a failed request's throwable into a message string and passes it to the view's onFailed
 * callback.
 */
package com.miredor.sman17bekasi.util

import com.miredor.sman17bekasi.base.MvpView
import com.miredor.sman17bekasi.data.model.ApiResponse

object RetrofitError {


    fun handlerErrorPresenter(mvpView: MvpView, throwable: Throwable?) {
        mvpView.onFailed(handleError(throwable))
    }

    /**
     * Uses the error body's meta message, or a fixed network text when no body is present; any
     * thrown exception, such as a failed cast or missing meta, falls back to e?.message.
     */
    private fun handleError(e: Throwable?): String? {
        return try {
            val errorBodyAs =
                (e as RetrofitException).getErrorBodyAs(ApiResponse::class.java)
            if (errorBodyAs != null) {
                errorBodyAs.meta!!.message
            } else {
                "Network Error, Please Try Again"
            }
        } catch (ex: Exception) {
            e?.message
        }

    }

}
