/*
 * Adds a JSON Accept header to every request, plus a Bearer Authorization header built from the
 * token stored in Hawk, then sends the request on down the OkHttp chain.
 */
package com.miredor.smkputrapena.data.remote

import com.orhanobut.hawk.Hawk

import okhttp3.Response

class Interceptor : okhttp3.Interceptor{
    override fun intercept(chain: okhttp3.Interceptor.Chain?): Response {
        val original = chain!!.request()
        val method     = original.method()
        // header replaces any Accept value already set, while addHeader below appends a value.
        val requestBuilder = original.newBuilder()
            .header("Accept", "application/json")
            .method(
                    method,
                    original.body())

        if (Hawk.get("token","") != null) {
            val authorization = "Bearer ${Hawk.get<Any>("token")}"
            requestBuilder.addHeader("Authorization", authorization)
        }

        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
