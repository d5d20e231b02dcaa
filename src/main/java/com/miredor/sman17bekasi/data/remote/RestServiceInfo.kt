/*
 * Declares one information endpoint on a second host and builds its client. Creator sets up OkHttp
 * with an inline interceptor in place of Interceptor, so requests carry only the JSON Accept
 * header. It then binds the interface to the school.info.url system property, or to ENDPOINT when
 * that is unset. Results come back as a paged ResponseList of ResponseInformasi, the same shape
 * RestService.getInformationSekolah returns.
 */
package com.miredor.sman17bekasi.data.remote

import android.content.Context

import com.google.gson.GsonBuilder
import com.miredor.sman17bekasi.data.model.ApiResponse
import com.miredor.sman17bekasi.data.model.ResponseList
import com.miredor.sman17bekasi.data.model.informasi.ResponseInformasi
import com.miredor.sman17bekasi.util.RxErrorHandlingCallAdapterFactory
import com.readystatesoftware.chuck.ChuckInterceptor

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Same Accept header as RestService, but a different host, so the school API token is not sent.
 */
interface RestServiceInfo {

    companion object {

        /**
         * Unlike RestService.ENDPOINT, this is a plain val rather than a const; it still needs its
         * trailing slash for the relative information path.
         */
        val ENDPOINT = "https://info-portal.example/api/"

    }

    /**
     * Any null among the four query values is left out of the URL, so filtering by province or
     * city is optional.
     */
    @GET("information")
    fun getInformation(
        @Query("province_id") province_id: Int?,
        @Query("city_id") city_id: Int?,
        @Query("per_page") per_page: Int?,
        @Query("page") page: Int?
    ) : Observable<ApiResponse<ResponseList<ResponseInformasi>>>

    object Creator {

        // Builds a new client per call, with the same Gson, Accept header and 30 s timeouts as
        // RestService.
        fun newRestService(context: Context): RestServiceInfo {

            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create()

            val httpClient = OkHttpClient().newBuilder()
            val logging = HttpLoggingInterceptor()
            logging.setLevel(HttpLoggingInterceptor.Level.NONE)
            httpClient.addInterceptor(logging).build()
            // header replaces any Accept value already on the request rather than adding a second
            // one.
            httpClient.addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
            }
            // Chuck comes after it, so it records the Accept header added there.
            httpClient.addInterceptor(ChuckInterceptor(context))
            httpClient.connectTimeout(30, TimeUnit.SECONDS)
            httpClient.readTimeout(30, TimeUnit.SECONDS)
            httpClient.writeTimeout(30, TimeUnit.SECONDS)

            return Retrofit.Builder()
                .baseUrl(System.getProperty("school.info.url", RestServiceInfo.ENDPOINT))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()).build()
                .create(RestServiceInfo::class.java)
        }
    }

}
