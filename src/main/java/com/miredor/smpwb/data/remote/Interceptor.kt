/*
 * Rebuilds each outgoing request with an Accept: application/json header and, when the check on
 * the stored Hawk token passes, a Bearer Authorization header. It then hands the request to the
 * rest of the OkHttp chain.
 */
package com.miredor.smpwb.data.remote

import com.orhanobut.hawk.Hawk
import okhttp3.Response

class Interceptor : okhttp3.Interceptor {

    override fun intercept(chain: okhttp3.Interceptor.Chain?): Response {
        // menambahkan header Accept dan Authorization
        val original = chain!!.request()
        // header() replaces any existing Accept value, while addHeader below appends, so an
        // Authorization set earlier would stay beside this one.
        val newRequest = original.newBuilder()
                .header("Accept", "application/json")
                .method(original.method(), original.body())

        if (Hawk.get<String>("token", "") != null) {
            newRequest.addHeader(
                    "Authorization",
                    "Bearer ${Hawk.get<String>("token")}"
            )
        }

        val request = newRequest.build()
        return chain.proceed(request)
    }
}
