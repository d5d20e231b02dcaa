/*
 * Declares the school API's Retrofit endpoints, each returning an RxJava Observable of
 * ApiResponse, and builds the client that serves them. Creator.newRestService layers logging, the
 * token-adding Interceptor and Chuck's inspector onto an OkHttp client. It then builds Retrofit
 * with a Gson converter and RxErrorHandlingCallAdapterFactory, and lets Retrofit generate the
 * implementation. Paths are relative, so "login" resolves to ENDPOINT plus login, under the /api/
 * segment.
 */
package com.miredor.smpwb.data.remote

import android.content.Context
import com.google.gson.GsonBuilder
import com.miredor.smpwb.data.model.ApiResponse
import com.miredor.smpwb.data.model.Child
import com.miredor.smpwb.data.model.Dummy
import com.miredor.smpwb.data.model.ResponseList
import com.miredor.smpwb.data.model.auth.ResponseDetailProfile
import com.miredor.smpwb.data.model.auth.ResponseLogin
import com.miredor.smpwb.data.model.history.ResponsePerizinan
import com.miredor.smpwb.data.model.informasi.ResponseInformasi
import com.miredor.smpwb.data.model.jadwal.ResponseJadwal
import com.miredor.smpwb.data.model.jadwal.kbm.PostKbm
import com.miredor.smpwb.data.model.jadwal.kbm.PostPresence
import com.miredor.smpwb.data.model.jadwal.kbm.ResponseKbm
import com.miredor.smpwb.data.model.jadwal.kbm.UpdateKbm
import com.miredor.smpwb.data.model.jadwal.kehadiran.ResponseKehadiran
import com.miredor.smpwb.data.model.jadwal.presence.ResponsePresence
import com.miredor.smpwb.data.model.other.DataGuru
import com.miredor.smpwb.data.model.other.DataTeman
import com.miredor.smpwb.data.model.other.PostNotification
import com.miredor.smpwb.data.model.other.ResponseDetailRoles
import com.miredor.smpwb.util.RxErrorHandlingCallAdapterFactory
import com.readystatesoftware.chuck.ChuckInterceptor
import io.reactivex.Observable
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
import java.util.concurrent.TimeUnit

interface RestService {

    /**
     * Form-encoded, so the credentials go in the body as username and password fields rather than
     * as JSON.
     */
    @FormUrlEncoded
    @POST("login")
    fun postLogin(
        @Field("username") username: String,
        @Field("password") password: String
    ): Observable<ApiResponse<ResponseLogin>>

    @GET("list-children")
    fun getChildren(): Observable<ApiResponse<List<Child>>>

    @GET("detail-profile")
    fun getDetailProfile(): Observable<ApiResponse<ResponseDetailProfile>>

    /**
     * roles fills the last path segment and is URL-encoded by Retrofit; a null value makes
     * Retrofit throw when the call is built.
     */
    @GET("detail-profile/{roles}")
    fun getDetailRoles(
        @Path("roles") roles: String?
    ): Observable<ApiResponse<ResponseDetailRoles>>

    /**
     * Paged; a null per_page or page is left out of the query string entirely.
     */
    @GET("guru/kbm")
    fun getHistoryKbm(
        @Query("per_page") per_page: Int?,
        @Query("page") page: Int?
    ): Observable<ApiResponse<ResponseList<ResponseKbm>>>

    @GET("information")
    fun getInformationSekolah(
        @Query("per_page") per_page: Int?,
        @Query("page") page: Int?,
        @Query("category") category: String?
    ): Observable<ApiResponse<ResponseList<ResponseInformasi>>>

    /**
     * Both values go in the path, e.g. role "guru" yields "guru/jadwal-pelajaran/" followed by the
     * day.
     */
    @GET("{roles}/jadwal-pelajaran/{day}")
    fun getJadwal(
        @Path("roles") role: String?,
        @Path("day") day: String?
    ): Observable<ApiResponse<List<ResponseJadwal>>>

    /**
     * Unlike getJadwal, the child id and day travel as query parameters under a fixed parent path.
     */
    @GET("orangtua-wali/children/jadwal-pelajaran")
    fun getJadwalChildren(
        @Query("siswa_id") idSiswa: Int?,
        @Query("day") day: String?
    ): Observable<ApiResponse<List<ResponseJadwal>>>

    @GET("guru/kbm/{id_kbm}/kehadiran-siswa")
    fun getKehadiranSiswa(
        @Path("id_kbm") id_kbm: Int
    ): Observable<ApiResponse<List<ResponseKehadiran>>>

    @GET("list-guru")
    fun getListGuru(
        @Query("per_page") per_page: Int?,
        @Query("page") page: Int?
    ): Observable<ApiResponse<ResponseList<DataGuru>>>

    @GET("list-teman")
    fun getListTeman(
        @Query("per_page") per_page: Int?,
        @Query("page") page: Int?
    ): Observable<ApiResponse<ResponseList<DataTeman>>>

    @GET("{roles}/perizinan/history")
    fun getPerizinanHistory(
        @Path("roles") roles: String?
    ): Observable<ApiResponse<List<ResponsePerizinan>>>

    /**
     * id_child is a non-null Int, so the path segment is always filled.
     */
    @GET("children-presence/{id_child}")
    fun getPresence(
        @Path("id_child") id_child: Int
    ): Observable<ApiResponse<List<ResponsePresence>>>

    @GET("siswa/presence")
    fun getPresenceSiswa(): Observable<ApiResponse<List<ResponsePresence>>>

    @GET("guru/presence/today")
    fun getPresenceTeacher(): Observable<ApiResponse<List<ResponsePresence>>>

    /**
     * Multipart; password is a named text part, and photo carries its own part name and file body.
     * A null part is skipped, so either can be updated alone.
     */
    @Multipart
    @POST("profile-update")
    fun postChangeProfile(
        @Part("password") password: RequestBody?,
        @Part photo: MultipartBody.Part?
    ): Observable<ApiResponse<Dummy>>

    /**
     * PostKbm is serialized to JSON by the Gson converter configured in Creator.
     */
    @POST("guru/kbm/create")
    fun createKbm(
        @Body postKbm: PostKbm
    ): Observable<ApiResponse<ResponseKbm>>

    /**
     * idJadwal fills the {id_jadwal} segment, and UpdateKbm is sent as the JSON body.
     */
    @POST("guru/kbm/{id_jadwal}/update")
    fun updateKbm(
        @Path("id_jadwal") idJadwal: Int,
        @Body updateKbm: UpdateKbm
    ): Observable<ApiResponse<ResponseKbm>>

    @POST("guru/kbm/{id_kbm}/delete")
    fun deleteKbm(
        @Path("id_kbm") id_kbm: Int
    ): Observable<ApiResponse<ResponseKbm>>

    /**
     * Returns the student attendance list for the kbm after the update.
     */
    @POST("guru/kbm/{id_kbm}/update-kehadiran-siswa")
    fun postKehadiranSiswa(
        @Path("id_kbm") id_kbm: Int,
        @Body postPresence: PostPresence
    ): Observable<ApiResponse<List<ResponseKehadiran>>>

    @POST("notification/set")
    fun postNotification(
        @Body postNotification: PostNotification
    ): Observable<ApiResponse<Dummy>>

    /**
     * Mixes a path role with four multipart parts; the caller must wrap siswa_id, status and
     * keterangan as RequestBody, and file names itself.
     */
    @Multipart
    @POST("{roles}/perizinan/create")
    fun postPerizinan(
        @Path("roles") roles: String?,
        @Part("siswa_id") siswa_id: RequestBody?,
        @Part("status") status: RequestBody?,
        @Part("keterangan") keterangan: RequestBody?,
        @Part file: MultipartBody.Part?
    ): Observable<ApiResponse<Any>>

    /**
     * With Any as the data type, Gson maps the payload to maps, lists or primitives.
     */
    @FormUrlEncoded
    @POST("guru/kbm/confirm/kehadiran-guru")
    fun postQrCode(
        @Field("id") id: String?
    ): Observable<ApiResponse<Any>>

    /**
     * Each call builds a fresh OkHttp client and Retrofit instance; nothing is cached here.
     */
    object Creator {
        fun newRestService(context: Context): RestService {
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .create()
            // Interceptors run in the order added: logging, then the token header, then Chuck.
            val httpClient = OkHttpClient().newBuilder()
            val logging = HttpLoggingInterceptor()
            // Level NONE makes this logger pass calls through without writing anything.
            logging.level = HttpLoggingInterceptor.Level.NONE
            httpClient.addInterceptor(logging).build()
            httpClient.addInterceptor(Interceptor())
            // Chuck runs after Interceptor, so the calls it records already carry the Accept and
            // Authorization headers.
            httpClient.addInterceptor(ChuckInterceptor(context))
            // Connect, read and write each wait up to 30 seconds before the call fails with a
            // timeout.
            httpClient.connectTimeout(30, TimeUnit.SECONDS)
            httpClient.readTimeout(30, TimeUnit.SECONDS)
            httpClient.writeTimeout(30, TimeUnit.SECONDS)
            // A set school.api.url system property overrides ENDPOINT; Retrofit requires the base
            // URL to end in / for the relative paths above.
            val retrofit =
                    Retrofit.Builder().baseUrl(System.getProperty("school.api.url", ENDPOINT))
                            .addConverterFactory(GsonConverterFactory.create(gson))
                            .client(httpClient.build())
                            .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                            .build()
            return retrofit.create(RestService::class.java)
        }
    }

    companion object {
        /**
         * Fallback base URL; const, so it is inlined wherever it is used.
         */
        const val ENDPOINT = "https://app.school.example/api/"
    }
}
