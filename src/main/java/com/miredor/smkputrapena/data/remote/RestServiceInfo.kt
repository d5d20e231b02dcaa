/*
 * Declares a second Retrofit service, on its own host, for information listings filtered by
 * province and city. It is built with the same Gson date format, timeouts and Chuck recording as
 * the school service, but without the token Interceptor.
 */
package com.miredor.smkputrapena.data.remote

import android.content.Context

import com.google.gson.GsonBuilder
import com.miredor.smkputrapena.data.model.ApiResponse
import com.miredor.smkputrapena.data.model.ResponseList
import com.miredor.smkputrapena.data.model.informasi.ResponseInformasi
import com.miredor.smkputrapena.util.RxErrorHandlingCallAdapterFactory
import com.readystatesoftware.chuck.ChuckInterceptor

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface RestServiceInfo {

    /**
     * Province, city and paging go in the query. Any null value is left out, so passing all four
     * as null requests the bare information path.
     */
    @GET("information")
    fun getInformation(@Query("province_id") province_id: Int?,@Query("city_id") city_id: Int?,@Query("per_page") per_page: Int?,@Query("page") page: Int?)
            :Observable<ApiResponse<ResponseList<ResponseInformasi>>>

    companion object {
        // A plain val rather than a const, read through the companion as the default base URL.
        val ENDPOINT = "https://news.portal.example/api/"
    }

    object Creator {

        /**
         * Returns a new service on each call. The context is used by ChuckInterceptor.
         */
        fun newRestService(context: Context): RestServiceInfo{
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()

            val client = OkHttpClient().newBuilder()
            val loggingInterceptor = HttpLoggingInterceptor()
            // At level NONE, no traffic is logged.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            client.addInterceptor(loggingInterceptor).build()
            // Only the Accept header is added here: the school API token is not sent to this host.
            client.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
            }

            // Chuck is added after it, so it records requests with that header in place.
            client.addInterceptor(ChuckInterceptor(context))

            client.connectTimeout(30, TimeUnit.SECONDS)
            client.readTimeout(30, TimeUnit.SECONDS)
            client.writeTimeout(30, TimeUnit.SECONDS)

            // The base URL comes from the school.info.url system property, falling back to
            // ENDPOINT.
            val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("school.info.url", ENDPOINT))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client.build())
                    .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                    .build()

            return retrofit.create(RestServiceInfo::class.java)
        }
    }
}
