/*
 * Declares the school API as Retrofit calls, each returning an Observable of ApiResponse, and
 * builds the client that serves them. Creator.newRestService sets up an OkHttp client with
 * logging, the token Interceptor and Chuck, in that order. It then points Retrofit at a base URL
 * taken from a system property, or ENDPOINT if that is unset. Relative paths in the annotations
 * resolve against that base, and Gson converts both request bodies and responses.
 */
package com.miredor.smkputrapena.data.remote

import android.content.Context

import com.google.gson.GsonBuilder
import com.miredor.smkputrapena.data.model.ApiResponse
import com.miredor.smkputrapena.data.model.Child
import com.miredor.smkputrapena.data.model.Dummy
import com.miredor.smkputrapena.data.model.ResponseList
import com.miredor.smkputrapena.data.model.auth.ResponseDetailProfile
import com.miredor.smkputrapena.data.model.auth.ResponseLogin
import com.miredor.smkputrapena.data.model.history.ResponsePerizinan
import com.miredor.smkputrapena.data.model.informasi.ResponseInformasi
import com.miredor.smkputrapena.data.model.jadwal.ResponseJadwal
import com.miredor.smkputrapena.data.model.jadwal.kbm.PostKbm
import com.miredor.smkputrapena.data.model.jadwal.kbm.PostPresence
import com.miredor.smkputrapena.data.model.jadwal.kbm.ResponseKbm
import com.miredor.smkputrapena.data.model.jadwal.kbm.UpdateKbm
import com.miredor.smkputrapena.data.model.jadwal.kehadiran.ResponseKehadiran
import com.miredor.smkputrapena.data.model.jadwal.presence.ResponsePresence
import com.miredor.smkputrapena.data.model.other.DataGuru
import com.miredor.smkputrapena.data.model.other.DataTeman
import com.miredor.smkputrapena.data.model.other.PostNotification
import com.miredor.smkputrapena.data.model.other.ResponseDetailRoles
import com.miredor.smkputrapena.util.RxErrorHandlingCallAdapterFactory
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

    /**
     * Sends username and password as form-urlencoded fields.
     */
    @FormUrlEncoded
    @POST("login")
    fun postLogin(@Field("username") username : String,
                  @Field("password") password : String) :
            Observable<ApiResponse<ResponseLogin>>

    @GET("detail-profile")
    fun getDetailProfile() :
            Observable<ApiResponse<ResponseDetailProfile>>

    /**
     * Multipart upload. Retrofit skips a null part, so either the password or the image may be
     * left out.
     */
    @Multipart
    @POST("profile-update")
    fun postChangeProfile(@Part("password")password: RequestBody?,@Part image: MultipartBody.Part?) :
            Observable<ApiResponse<Dummy>>

    /**
     * The roles value fills the path, so roles "guru" requests detail-profile/guru against the
     * base URL. Retrofit rejects a null path value.
     */
    @GET("detail-profile/{roles}")
    fun getDetailRoles(@Path("roles") roles : String?) :
            Observable<ApiResponse<ResponseDetailRoles>>

    /**
     * The role segment comes first here, so roles "siswa" gives siswa/perizinan/history.
     */
    @GET("{roles}/perizinan/history")
    fun getPerizinanHistory(@Path("roles") roles : String?) :
            Observable<ApiResponse<List<ResponsePerizinan>>>

    @GET("{roles}/jadwal-pelajaran/{day}")
    fun getJadwal(@Path("roles") roles: String?,@Path("day") day: String?)
            : Observable<ApiResponse<List<ResponseJadwal>>>

    /**
     * Query values are left out when null, so a null day sends only siswa_id.
     */
    @GET("orangtua-wali/children/jadwal-pelajaran")
    fun getJadwalChildren(@Query("siswa_id") idSiswa: Int?,@Query("day") day: String?)
            : Observable<ApiResponse<List<ResponseJadwal>>>

    /**
     * Paged list: per_page and page go in the query, and the result is wrapped in ResponseList.
     */
    @GET("guru/kbm")
    fun getHistoryKbm(@Query("per_page") per_page: Int?, @Query("page") page: Int?)
            : Observable<ApiResponse<ResponseList<ResponseKbm>>>

    @GET("children-presence/{id_child}")
    fun getPresence(@Path("id_child") id_child: Int)
            : Observable<ApiResponse<List<ResponsePresence>>>

    @GET("guru/presence/today")
    fun getPresenceTeacher()
            : Observable<ApiResponse<List<ResponsePresence>>>

    @GET("siswa/presence")
    fun getPresenceSiswa()
            : Observable<ApiResponse<List<ResponsePresence>>>

    /**
     * Posts the scanned id as a single form field. The payload type is left as Any.
     */
    @FormUrlEncoded
    @POST("guru/kbm/confirm/kehadiran-guru")
    fun postQrCode(@Field("id") id: String?)
            :Observable<ApiResponse<Any>>

    /**
     * The PostKbm body is turned into JSON by the Gson converter set up in Creator.
     */
    @POST("guru/kbm/create")
    fun createKbm(@Body postKbm: PostKbm)
            :Observable<ApiResponse<ResponseKbm>>

    @POST("guru/kbm/{id_jadwal}/update")
    fun updateKbm(@Path("id_jadwal") idJadwal : Int,@Body updateKbm: UpdateKbm)
            :Observable<ApiResponse<ResponseKbm>>

    @POST("guru/kbm/{id_kbm}/delete")
    fun deleteKbm(@Path("id_kbm") id_kbm : Int)
            :Observable<ApiResponse<ResponseKbm>>

    @GET("guru/kbm/{id_kbm}/kehadiran-siswa")
    fun getKehadiranSiswa(@Path("id_kbm") id_kbm : Int)
            :Observable<ApiResponse<List<ResponseKehadiran>>>

    /**
     * Uses the same id_kbm path as getKehadiranSiswa and returns the updated attendance list.
     */
    @POST("guru/kbm/{id_kbm}/update-kehadiran-siswa")
    fun postKehadiranSiswa(@Path("id_kbm") id_kbm : Int,@Body postPresence: PostPresence)
            :Observable<ApiResponse<List<ResponseKehadiran>>>

    @GET("information")
    fun getInformationSekolah(@Query("per_page") per_page: Int?,@Query("page") page: Int?,@Query("category") category: String?)
            :Observable<ApiResponse<ResponseList<ResponseInformasi>>>

    @GET("list-children")
    fun getChildren() :
            Observable<ApiResponse<List<Child>>>

    /**
     * Multipart form with three text parts plus an optional file part, posted under the role given
     * in the path.
     */
    @Multipart
    @POST("{roles}/perizinan/create")
    fun postPerizinan(@Path("roles") roles: String?,
                      @Part("siswa_id") siswa_id: RequestBody?,
                      @Part("status") status: RequestBody?,
                      @Part("keterangan") keterangan: RequestBody?,
                      @Part file: MultipartBody.Part?) :
            Observable<ApiResponse<Any>>

    @POST("notification/set")
    fun postNotification(@Body postNotification: PostNotification)
            :Observable<ApiResponse<Dummy>>

    @GET("list-teman")
    fun getListTeman(@Query("per_page") per_page: Int?,@Query("page") page: Int?)
            : Observable<ApiResponse<ResponseList<DataTeman>>>

    @GET("list-guru")
    fun getListGuru(@Query("per_page") per_page: Int?,@Query("page") page: Int?)
            : Observable<ApiResponse<ResponseList<DataGuru>>>

    /**
     * Default base URL, used when the school.api.url system property is unset.
     */
    companion object {
        const val ENDPOINT = "https://school.portal.example/api/"
    }

    object Creator {

        /**
         * Builds a new client and service on every call. The context is needed only by
         * ChuckInterceptor.
         */
        fun newRestService(context: Context): RestService{
            // Dates in responses are parsed with milliseconds and a literal Z suffix.
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").create()

            val client = OkHttpClient().newBuilder()
            val loggingInterceptor = HttpLoggingInterceptor()
            // At level NONE this interceptor passes traffic through without logging it.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            client.addInterceptor(loggingInterceptor).build()
            // Application interceptors run in the order they are added, so this one sets Accept
            // and Authorization before Chuck records the request.
            client.addInterceptor(Interceptor())

            client.addInterceptor(ChuckInterceptor(context))

            // Connect, read and write each time out after 30 seconds.
            client.connectTimeout(30, TimeUnit.SECONDS)
            client.readTimeout(30, TimeUnit.SECONDS)
            client.writeTimeout(30, TimeUnit.SECONDS)

            // The base URL comes from the school.api.url system property, else ENDPOINT. With
            // ENDPOINT as the base, the login path resolves to ENDPOINT followed by login.
            val retrofit = Retrofit.Builder()
                    .baseUrl(System.getProperty("school.api.url", ENDPOINT))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client.build())
                    .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                    .build()

            return retrofit.create(RestService::class.java)
        }
    }
}
