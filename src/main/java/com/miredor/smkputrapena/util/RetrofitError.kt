/*
 * Turns a failed request into a message and hands it to the view's onFailed.
 */
package com.miredor.smkputrapena.util

import com.miredor.smkputrapena.base.MvpView
import com.miredor.smkputrapena.data.model.ApiResponse

object RetrofitError {

    fun handlerErrorPresenter(mvpView: MvpView, throwable: Throwable?){
        mvpView.onFailed(handleError(throwable))
    }

    private fun handleError(e: Throwable?): String? {
        // A throwable that is not a RetrofitException, or a body without meta, ends in the catch,
        // which returns the throwable's own message, possibly null.
        try {
            val apiError: ApiResponse<*>? = (e as RetrofitException).getErrorBodyAs(ApiResponse::class.java)
            return if (apiError != null) {
                apiError.meta!!.message
            }else{
                "Network Error, Please Try Again"
            }
        } catch (ex: Exception) {
            return e?.message
        }
    }
}
