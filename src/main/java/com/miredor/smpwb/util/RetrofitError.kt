/*
 * Turns a failed call's Throwable into a message and hands it to the view's onFailed.
 */
package com.miredor.smpwb.util

import com.miredor.smpwb.base.MvpView
import com.miredor.smpwb.data.model.ApiResponse

object RetrofitError
{
    fun handlerErrorPresenter(mvpView: MvpView, throwable: Throwable?)
    {
        val message: String? = handleError(throwable)
        mvpView.onFailed(message)
    }

    private fun handleError(e: Throwable?): String?
    {
        var message: String?
        try
        {
            // A null error body gives a generic network message. Any exception here, such as a
            // failed cast, falls back to the throwable's own message, or null.
            val apiResponseError: ApiResponse<*>? =
                (e as RetrofitException).getErrorBodyAs(ApiResponse::class.java)

            if (apiResponseError != null)
                message = apiResponseError.meta!!.message
            else
                message = "Network Error, Please Try Again"
        }
        catch (ex: Exception)
        {
            message = e?.message
        }

        return message
    }
}
