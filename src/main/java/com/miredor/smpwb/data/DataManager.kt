/*
 * Gives the app one place to call its remote API, and returns each call as an RxJava Observable
 * instead of a finished result. Almost every method passes its arguments unchanged to the injected
 * RestService. Only getInformation uses RestServiceInfo. postChangeProfile and postPerizinan first
 * wrap strings and files into OkHttp request bodies and multipart parts. The class keeps no state
 * beyond the two service references, so calls need no particular order.
 */
package com.miredor.smpwb.data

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
import com.miredor.smpwb.data.model.other.PostPerizinan
import com.miredor.smpwb.data.model.other.ResponseDetailRoles
import com.miredor.smpwb.data.remote.RestService
import com.miredor.smpwb.data.remote.RestServiceInfo

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * One instance is injected with both services. Nothing here subscribes to the returned
 * Observables, so no request is made until the caller subscribes.
 */
@Singleton
class DataManager @Inject constructor(
    val mRestService: RestService,
    val mRestServiceInfo: RestServiceInfo
) {

    fun postLogin(
        username: String,
        password: String
    ): Observable<ApiResponse<ResponseLogin>> =
        mRestService.postLogin(username, password)

    /**
     * per_page and page reach the service exactly as passed, with no bounds check, and
     * getListTeman below does the same.
     */
    fun getListGuru(
        per_page: Int,
        page: Int
    ): Observable<ApiResponse<ResponseList<DataGuru>>> =
        mRestService.getListGuru(per_page, page)

    fun getListTeman(
        per_page: Int,
        page: Int
    ): Observable<ApiResponse<ResponseList<DataTeman>>> =
        mRestService.getListTeman(per_page, page)

    fun getDetailProfile(): Observable<ApiResponse<ResponseDetailProfile>> =
        mRestService.getDetailProfile()

    fun getDetailRoles(roles: String): Observable<ApiResponse<ResponseDetailRoles>> =
        mRestService.getDetailRoles(roles)

    fun postNotification(postNotification: PostNotification): Observable<ApiResponse<Dummy>> =
        mRestService.postNotification(postNotification)

    fun postChangeProfile(
        password: String?,
        photo: File?
    ): Observable<ApiResponse<Dummy>> {
        return if (photo != null && password != null) {
            val requestFile = RequestBody.create(MediaType.parse("image/*"), photo)
            val body = MultipartBody.Part.createFormData("photo", photo.name, requestFile)
            val passwords = RequestBody.create(MediaType.parse("text/plain"), password)
            mRestService.postChangeProfile(
                password = passwords,
                photo = body
            )
        } else if (photo != null && password == null) {
            // With only a photo, the password part is passed as null and only the file is
            // uploaded.
            val requestFile = RequestBody.create(MediaType.parse("image/*"), photo)
            val body = MultipartBody.Part.createFormData("photo", photo.name, requestFile)
            mRestService.postChangeProfile(
                password = null,
                photo = body
            )
        } else {
            // Reached when photo is null, for example with password "secret": one text part is
            // sent and the photo part is null.
            val passwords = RequestBody.create(MediaType.parse("text/plain"), password!!)
            mRestService.postChangeProfile(password = passwords, photo = null)
        }
    }

    /**
     * role and day are nullable and are forwarded with no checks or defaults, and
     * getJadwalChildren does the same with idSiswa.
     */
    fun getJadwal(
        role: String?,
        day: String?
    ): Observable<ApiResponse<List<ResponseJadwal>>> =
        mRestService.getJadwal(
            role = role,
            day = day
        )

    fun getJadwalChildren(
        idSiswa: Int?,
        day: String?
    ): Observable<ApiResponse<List<ResponseJadwal>>> =
        mRestService.getJadwalChildren(
            idSiswa = idSiswa,
            day = day
        )

    fun getHistoryKbm(
        per_page: Int?,
        page: Int?
    ): Observable<ApiResponse<ResponseList<ResponseKbm>>> =
        mRestService.getHistoryKbm(
            per_page = per_page,
            page = page
        )

    /**
     * idJadwal picks the schedule entry and updateKbm carries the new values. createKbm and
     * deleteKbm below return the same ResponseKbm type.
     */
    fun updateKbm(
        idJadwal: Int,
        updateKbm: UpdateKbm
    ): Observable<ApiResponse<ResponseKbm>> =
        mRestService.updateKbm(
            idJadwal = idJadwal,
            updateKbm = updateKbm
        )

    fun createKbm(postKbm: PostKbm): Observable<ApiResponse<ResponseKbm>> =
        mRestService.createKbm(postKbm)

    fun deleteKbm(idKbm: Int): Observable<ApiResponse<ResponseKbm>> =
        mRestService.deleteKbm(idKbm)

    fun getKehadiranSiswa(idKbm: Int): Observable<ApiResponse<List<ResponseKehadiran>>> =
        mRestService.getKehadiranSiswa(idKbm)

    fun postKehadiranSiswa(
        idKbm: Int,
        postPresence: PostPresence
    ): Observable<ApiResponse<List<ResponseKehadiran>>> =
        mRestService.postKehadiranSiswa(idKbm, postPresence)

    /**
     * This is the one call that goes through mRestServiceInfo. All four filters are nullable and
     * are passed in this order by position.
     */
    fun getInformation(
        province_id: Int?,
        city_id: Int?,
        per_page: Int?,
        page: Int?
    ): Observable<ApiResponse<ResponseList<ResponseInformasi>>> =
        mRestServiceInfo.getInformation(
            province_id,
            city_id,
            per_page,
            page
        )

    fun getChildren(): Observable<ApiResponse<List<Child>>> =
        mRestService.getChildren()

    /**
     * postPerizinan, its status and its keterangan must all be non-null, because the !! operators
     * throw a NullPointerException before any request is built. siswa_id and surat are optional.
     */
    fun postPerizinan(
        roles: String?,
        postPerizinan: PostPerizinan?
    ): Observable<ApiResponse<Any>> {
        var files: MultipartBody.Part? = null
        var childrenId: RequestBody? = null
        val status = RequestBody.create(MediaType.parse("text/plain"), postPerizinan?.status!!)
        val keterangan =
            RequestBody.create(MediaType.parse("text/plain"), postPerizinan.keterangan!!)
        // childrenId stays null unless siswa_id is set, and a null childrenId is passed on as it
        // is.
        if (postPerizinan.siswa_id != null) {
            childrenId =
                RequestBody.create(MediaType.parse("text/plain"), postPerizinan.siswa_id!!)
        }

        if (postPerizinan.surat != null) {
            val requestFile = RequestBody.create(MediaType.parse("image/*"), postPerizinan.surat!!)
            files =
                MultipartBody.Part.createFormData("photo", postPerizinan.surat?.name, requestFile)

        }
        // The parts are passed by position in this order: roles, child id, status, keterangan,
        // then the file.
        return mRestService.postPerizinan(
            roles,
            childrenId,
            status,
            keterangan,
            files
        )
    }

    fun getPresence(id_child: Int): Observable<ApiResponse<List<ResponsePresence>>> =
        mRestService.getPresence(id_child)

    /**
     * getPresence needs a child id, while getPresenceSiswa and getPresenceTeacher take none. All
     * three return lists of ResponsePresence.
     */
    fun getPresenceSiswa(): Observable<ApiResponse<List<ResponsePresence>>> =
        mRestService.getPresenceSiswa()

    fun getPerizinanHistory(roles: String?): Observable<ApiResponse<List<ResponsePerizinan>>> =
        mRestService.getPerizinanHistory(roles)

    fun postQrCode(id: String?): Observable<ApiResponse<Any>> = mRestService.postQrCode(id)

    fun getPresenceTeacher(): Observable<ApiResponse<List<ResponsePresence>>> =
        mRestService.getPresenceTeacher()

    /**
     * School information comes from mRestService with a category filter, not from mRestServiceInfo
     * as in getInformation.
     */
    fun getInformationSekolah(
        perPage: Int?,
        page: Int?,
        category: String?
    ): Observable<ApiResponse<ResponseList<ResponseInformasi>>> =
        mRestService.getInformationSekolah(perPage, page, category)

}
