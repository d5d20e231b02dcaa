/*
 * Declares the school API as Retrofit endpoints and builds a client for them.
 * Creator.newRestService assembles an OkHttp client, where Interceptor adds the JSON Accept header
 * and bearer token. It then binds this interface to the school.api.url system property, or to
 * ENDPOINT when that is unset. Each method maps to one relative path, and every call returns an
 * Observable of an ApiResponse that wraps the parsed body. Several paths take a roles segment, so
 * one method serves different kinds of user.
 */
package com.miredor.sman17bekasi.data.remote

import android.content.Context

import com.google.gson.GsonBuilder
import com.miredor.sman17bekasi.data.model.ApiResponse
import com.miredor.sman17bekasi.data.model.Child
import com.miredor.sman17bekasi.data.model.Dummy
import com.miredor.sman17bekasi.data.model.ResponseList
import com.miredor.sman17bekasi.data.model.auth.ResponseDetailProfile
import com.miredor.sman17bekasi.data.model.auth.ResponseLogin
import com.miredor.sman17bekasi.data.model.history.ResponsePerizinan
import com.miredor.sman17bekasi.data.model.informasi.ResponseInformasi
import com.miredor.sman17bekasi.data.model.jadwal.ResponseJadwal
import com.miredor.sman17bekasi.data.model.jadwal.kbm.PostKbm
import com.miredor.sman17bekasi.data.model.jadwal.kbm.PostPresence
import com.miredor.sman17bekasi.data.model.jadwal.kbm.ResponseKbm
import com.miredor.sman17bekasi.data.model.jadwal.kbm.UpdateKbm
import com.miredor.sman17bekasi.data.model.jadwal.kehadiran.ResponseKehadiran
import com.miredor.sman17bekasi.data.model.jadwal.presence.ResponsePresence
import com.miredor.sman17bekasi.data.model.other.DataGuru
import com.miredor.sman17bekasi.data.model.other.DataTeman
import com.miredor.sman17bekasi.data.model.other.PostNotification
import com.miredor.sman17bekasi.data.model.other.ResponseDetailRoles
import com.miredor.sman17bekasi.util.RxErrorHandlingCallAdapterFactory
import com.readystatesoftware.chuck.ChuckInterceptor

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface RestService {

    companion object {

        /**
         * Ends in a slash because every path below is relative, with no leading slash; getJadwal
         * with roles r and day d resolves to ENDPOINT + "r/jadwal-pelajaran/d".
         */
        const val ENDPOINT             = "https://school-portal.example/api/"

    }

    /**
     * Sends username and password as a form-encoded body, not JSON; the bearer token that
     * Interceptor attaches is read from Hawk, not taken from this call.
     */
    @FormUrlEncoded
    @POST("login")
    fun postLogin(
        @Field("username") username: String,
        @Field("password") password: String
    ) : Observable<ApiResponse<ResponseLogin>>

    @GET("detail-profile")
    fun getDetailProfile() : Observable<ApiResponse<ResponseDetailProfile>>

    @GET("detail-profile/{roles}")
    fun getDetailRoles(
        @Path("roles") roles: String?
    ) : Observable<ApiResponse<ResponseDetailRoles>>

    @GET("orangtua-wali/children/jadwal-pelajaran")
    fun getJadwalChildren(
        @Query("siswa_id") idSiswa: Int?,
        @Query("day") day: String?
    ) : Observable<ApiResponse<List<ResponseJadwal>>>

    @GET("{roles}/jadwal-pelajaran/{day}")
    fun getJadwal(
        @Path("roles") roles: String?,
        @Path("day") day: String?
    ) : Observable<ApiResponse<List<ResponseJadwal>>>

    @GET("children-presence/{id_child}")
    fun getPresence(
        @Path("id_child") id_child: Int
    ) : Observable<ApiResponse<List<ResponsePresence>>>

    @GET("list-children")
    fun getChildren() : Observable<ApiResponse<List<Child>>>

    @GET("{roles}/perizinan/history")
    fun getPerizinanHistory(
        @Path("roles") roles: String?
    ) : Observable<ApiResponse<List<ResponsePerizinan>>>

    @GET("guru/presence/today")
    fun getPresenceTeacher() : Observable<ApiResponse<List<ResponsePresence>>>

    @GET("siswa/presence")
    fun getPresenceSiswa() : Observable<ApiResponse<List<ResponsePresence>>>

    /**
     * All three query values are optional; a null category is dropped from the query string, while
     * per_page and page still page the list.
     */
    @GET("information")
    fun getInformationSekolah(
        @Query("per_page") per_page: Int?,
        @Query("page") page: Int?,
        @Query("category") category: String?

    ) : Observable<ApiResponse<ResponseList<ResponseInformasi>>>

    @GET("list-teman")
    fun getListTeman(
        @Query("per_page") per_page: Int?,
        @Query("page") page: Int?
    ) : Observable<ApiResponse<ResponseList<DataTeman>>>

    @GET("list-guru")
    fun getListGuru(
        @Query("per_page") per_page: Int?,
        @Query("page") page: Int?
    ) : Observable<ApiResponse<ResponseList<DataGuru>>>

    @GET("guru/kbm")
    fun getHistoryKbm(
        @Query("per_page") per_page: Int?,
        @Query("page") page: Int?
    ) : Observable<ApiResponse<ResponseList<ResponseKbm>>>

    @GET("guru/kbm/{id_kbm}/kehadiran-siswa")
    fun getKehadiranSiswa(
        @Path("id_kbm") id_kbm: Int
    ) : Observable<ApiResponse<List<ResponseKehadiran>>>

    /**
     * The UpdateKbm body is written as JSON by the Gson converter built in Creator; the same holds
     * for createKbm, postKehadiranSiswa and postNotification.
     */
    @POST("guru/kbm/{id_jadwal}/update")
    fun updateKbm(
        @Path("id_jadwal") idJadwal: Int,
        @Body updateKbm: UpdateKbm
    ) : Observable<ApiResponse<ResponseKbm>>

    @POST("guru/kbm/create")
    fun createKbm(
        @Body postKbm: PostKbm
    ) : Observable<ApiResponse<ResponseKbm>>

    @POST("guru/kbm/{id_kbm}/delete")
    fun deleteKbm(
        @Path("id_kbm") id_kbm: Int
    ) : Observable<ApiResponse<ResponseKbm>>

    @POST("guru/kbm/{id_kbm}/update-kehadiran-siswa")
    fun postKehadiranSiswa(
        @Path("id_kbm") id_kbm: Int,
        @Body postPresence: PostPresence
    ) : Observable<ApiResponse<List<ResponseKehadiran>>>

    /**
     * The password goes as a named text part, while the image part carries its own name and
     * filename; Retrofit skips null parts, so either one may be sent alone.
     */
    @Multipart
    @POST("profile-update")
    fun postChangeProfile(
        @Part("password") password: RequestBody?,
        @Part image: MultipartBody.Part?
    ) : Observable<ApiResponse<Dummy>>

    /**
     * Mixes a roles path segment with text parts and an optional file part in one multipart
     * request.
     */
    @Multipart
    @POST("{roles}/perizinan/create")
    fun postPerizinan(
        @Path("roles") roles: String?,
        @Part("siswa_id") siswa_id: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("keterangan") keterangan: RequestBody?,
        @Part file: MultipartBody.Part?
    ) : Observable<ApiResponse<Any>>

    @POST("notification/set")
    fun postNotification(
        @Body postNotification: PostNotification
    ) : Observable<ApiResponse<Dummy>>

    /**
     * Sends the id as a form field; the ApiResponse<Any> result leaves the data field untyped for
     * callers.
     */
    @FormUrlEncoded
    @POST("guru/kbm/confirm/kehadiran-guru")
    fun postQrCode(
        @Field("id") id: String?
    ) : Observable<ApiResponse<Any>>

    object Creator {

        fun newRestService(context: Context): RestService {

            // The 'Z' is a quoted literal, so dates are parsed in the JVM's default time zone.
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create()

            val httpClient = OkHttpClient().newBuilder()
            val logging = HttpLoggingInterceptor()
            logging.setLevel(HttpLoggingInterceptor.Level.NONE)
            httpClient.addInterceptor(logging).build()
            // Interceptors run in the order they are added: logging, then the token Interceptor,
            // then Chuck, so Chuck records the headers that Interceptor set.
            httpClient.addInterceptor(Interceptor())
            httpClient.addInterceptor(ChuckInterceptor(context))
            httpClient.connectTimeout(30, TimeUnit.SECONDS)
            httpClient.readTimeout(30, TimeUnit.SECONDS)
            httpClient.writeTimeout(30, TimeUnit.SECONDS)

            // The Observable return types rely on RxErrorHandlingCallAdapterFactory, the only call
            // adapter registered; each call to this method builds a new client and service.
            return Retrofit.Builder()
                .baseUrl(System.getProperty("school.api.url", ENDPOINT))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(httpClient.build())
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()).build()
                .create(RestService::class.java)
        }
    }

}
