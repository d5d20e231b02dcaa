/*
 * Rewrites each request before passing it on down the chain. It sets Accept to JSON and keeps the
 * original method and body. When the Hawk token lookup is non-null, it also adds an Authorization
 * header of the form "Bearer <token>".
 */
package com.miredor.sman17bekasi.data.remote

import com.orhanobut.hawk.Hawk

import java.io.IOException

import okhttp3.Response

/**
 * Added to the RestService client, so every call through it passes here.
 */
class Interceptor : okhttp3.Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: okhttp3.Interceptor.Chain?): Response {
        val original = chain!!.request()
        val requestBuilder = original.newBuilder()
                .header("Accept", "application/json")
                .method(original.method(), original.body())

        if (Hawk.get<String>("token","") != null) {
            requestBuilder.addHeader("Authorization", "Bearer " + Hawk.get<Any>("token"))
        }

        val request = requestBuilder.build()
        return chain.proceed(request)
    }

}
