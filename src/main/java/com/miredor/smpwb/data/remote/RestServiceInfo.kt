/*
 * Declares one paged information endpoint, filtered by province and city, on a separate host, and
 * builds its Retrofit client. Creator reuses the main service's Gson date format, converter,
 * error-handling call adapter and 30-second timeouts. The base URL comes from the school.info.url
 * property or ENDPOINT.
 */
package com.miredor.smpwb.data.remote

import android.content.Context
import com.google.gson.GsonBuilder
import com.miredor.smpwb.data.model.ApiResponse
import com.miredor.smpwb.data.model.ResponseList
import com.miredor.smpwb.data.model.informasi.ResponseInformasi
import com.miredor.smpwb.util.RxErrorHandlingCallAdapterFactory
import com.readystatesoftware.chuck.ChuckInterceptor
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * This uses its own host, so only the Accept header is added here; the stored token is not sent.
 */
interface RestServiceInfo {

    /**
     * Null filters or paging values are dropped from the query, so passing all nulls requests
     * plain "information".
     */
    @GET("information")
    fun getInformation(
        @Query("province_id") province_id: Int?,
        @Query("city_id") city_id: Int?,
        @Query("per_page") per_page: Int?,
        @Query("page") page: Int?
    ): Observable<ApiResponse<ResponseList<ResponseInformasi>>>

    /**
     * This mirrors RestService.Creator, but without the token; keep timeouts and interceptor order
     * the same in both.
     */
    object Creator {
        fun newRestService(context: Context): RestServiceInfo {
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create()
            val httpClient = OkHttpClient().newBuilder()
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.NONE
            httpClient.addInterceptor(logging).build()
            // The only header added is Accept, set with header(), which replaces any value already
            // present.
            httpClient.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
            }
            // Chuck sits after the Accept interceptor, so it records requests that already carry
            // that header.
            httpClient.addInterceptor(ChuckInterceptor(context))
            httpClient.connectTimeout(30, TimeUnit.SECONDS)
            httpClient.readTimeout(30, TimeUnit.SECONDS)
            httpClient.writeTimeout(30, TimeUnit.SECONDS)
            // The info host is chosen independently of school.api.url, so the two services can
            // point at different servers.
            val retrofit =
                Retrofit.Builder().baseUrl(System.getProperty("school.info.url", ENDPOINT))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(httpClient.build())
                    .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                    .build()
            return retrofit.create(RestServiceInfo::class.java)
        }
    }

    companion object {
        /**
         * A plain val rather than const, so it is read through the companion at runtime; it still
         * serves as the getProperty default.
         */
        val ENDPOINT = "https://info.school.example/api/"
    }
}
