/*
 * Gives the app one place to reach the backend: every method returns the service's Observable, and
 * only getInformation uses mRestServiceInfo while all others use mRestService. Most methods
 * forward their arguments unchanged. postChangeProfile and postPerizinan first wrap strings and
 * files as OkHttp text/plain bodies or image multipart parts. The class keeps no state beyond the
 * two injected services, so calls need no particular order.
 */
package com.miredor.smkputrapena.data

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
import com.miredor.smkputrapena.data.model.other.PostPerizinan
import com.miredor.smkputrapena.data.model.other.ResponseDetailRoles
import com.miredor.smkputrapena.data.remote.RestService
import com.miredor.smkputrapena.data.remote.RestServiceInfo

import io.reactivex.Observable

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

@Singleton
class DataManager @Inject constructor(
    val mRestService: RestService,
    val mRestServiceInfo: RestServiceInfo
){

    /**
     * AUTHENTICATION
     */
    fun postLogin(username: String, password: String):
            Observable<ApiResponse<ResponseLogin>> = mRestService.postLogin(username, password)

    /**
     * OTHER
     */
    fun getListGuru(per_page: Int, page: Int):
            Observable<ApiResponse<ResponseList<DataGuru>>> = mRestService.getListGuru(per_page, page)

    /**
     * Paging values go through as given, with no checks on range or zero here.
     */
    fun getListTeman(per_page: Int, page: Int):
            Observable<ApiResponse<ResponseList<DataTeman>>> = mRestService.getListTeman(per_page, page)

    fun getDetailProfile():
            Observable<ApiResponse<ResponseDetailProfile>> = mRestService.getDetailProfile()

    fun getDetailRoles(roles: String):
            Observable<ApiResponse<ResponseDetailRoles>> = mRestService.getDetailRoles(roles)

    fun postNotification(postNotification: PostNotification):
            Observable<ApiResponse<Dummy>> = mRestService.postNotification(postNotification)

    /**
     * Chooses one of three request shapes depending on which arguments are non-null, and passes
     * null to the service for the part that is missing.
     */
    fun postChangeProfile(password: String?, photo: File?):
            Observable<ApiResponse<Dummy>> {
        var request: Observable<ApiResponse<Dummy>>

        if (photo != null && password != null){
            val requestFile = RequestBody.create(MediaType.parse("image/*"), photo)
            val parts = MultipartBody.Part.createFormData("photo", photo.name, requestFile)
            val passwords = RequestBody.create(MediaType.parse("text/plain"), password)
            request = mRestService.postChangeProfile(passwords, parts)
        } else if (photo != null && password == null){
            val requestFile = RequestBody.create(MediaType.parse("image/*"), photo)
            val parts = MultipartBody.Part.createFormData("photo", photo.name, requestFile)
            request = mRestService.postChangeProfile(null, parts)
        } else {
            val passwords = RequestBody.create(MediaType.parse("text/plain"), password!!)
            request = mRestService.postChangeProfile(passwords, null)
        }

        // request is assigned on every branch, so it is always set here.
        return request
    }

    /**
     * JADWAL PELAJARAN
     */
    fun getJadwal(role: String?, day: String?): Observable<ApiResponse<List<ResponseJadwal>>> = mRestService.getJadwal(role, day)

    /**
     * Like getJadwal, but the schedule is looked up by student id instead of role. Both id and day
     * may be null and are passed on unchanged.
     */
    fun getJadwalChildren(idSiswa: Int?, day: String?): Observable<ApiResponse<List<ResponseJadwal>>>
            = mRestService.getJadwalChildren(idSiswa, day)

    /**
     * KBM
     */
    fun getHistoryKbm(per_page: Int?, page: Int?): Observable<ApiResponse<ResponseList<ResponseKbm>>>
            = mRestService.getHistoryKbm(per_page, page)

    fun updateKbm(idJadwal: Int, updateKbm: UpdateKbm): Observable<ApiResponse<ResponseKbm>>
            = mRestService.updateKbm(idJadwal, updateKbm)

    fun createKbm(postKbm: PostKbm): Observable<ApiResponse<ResponseKbm>> = mRestService.createKbm(postKbm)

    fun deleteKbm(idKbm: Int): Observable<ApiResponse<ResponseKbm>> = mRestService.deleteKbm(idKbm)

    fun getKehadiranSiswa(idKbm: Int): Observable<ApiResponse<List<ResponseKehadiran>>>
            = mRestService.getKehadiranSiswa(idKbm)

    fun postKehadiranSiswa(idKbm: Int, postPresence: PostPresence): Observable<ApiResponse<List<ResponseKehadiran>>>
            = mRestService.postKehadiranSiswa(idKbm, postPresence)

    /**
     * INFORMASI
     */
    fun getInformation(province_id: Int?, city_id: Int?, per_page: Int?, page: Int?):
            Observable<ApiResponse<ResponseList<ResponseInformasi>>> =
        mRestServiceInfo.getInformation(province_id, city_id, per_page, page)

    /**
     * INFORMASI (SEKOLAH)
     */
    fun getInformationSekolah(perPage: Int?, page: Int?, category: String?):
            Observable<ApiResponse<ResponseList<ResponseInformasi>>> =
        mRestService.getInformationSekolah(perPage, page, category)

    /**
     * ABSENSI
     */
    fun getChildren(): Observable<ApiResponse<List<Child>>> = mRestService.getChildren()

    /**
     * status and keterangan are required: a null postPerizinan, status or keterangan throws
     * NullPointerException at the !! before any request is built. siswa_id and surat are optional.
     */
    fun postPerizinan(roles: String?, postPerizinan: PostPerizinan?): Observable<ApiResponse<Any>> {
        val status: RequestBody = RequestBody
            .create(MediaType.parse("text/plain"), postPerizinan?.status!!)
        val keterangan: RequestBody = RequestBody
            .create(MediaType.parse("text/plain"), postPerizinan.keterangan!!)
        // siswa_id stays null when absent, so the service receives no body for it.
        var siswa_id: RequestBody? = null

        if (postPerizinan.siswa_id != null){
            siswa_id = RequestBody
                .create(MediaType.parse("text/plain"), postPerizinan.siswa_id!!)
        }

        var parts: MultipartBody.Part? = null

        if (postPerizinan.surat != null){
            val requestSurat = RequestBody
                .create(MediaType.parse("image/*"), postPerizinan.surat!!)
            parts = MultipartBody.Part
                .createFormData("photo", postPerizinan.surat?.name, requestSurat)
        }

        // roles is passed through as is and may be null, like the other optional parts.
        return mRestService
            .postPerizinan(roles, siswa_id, status, keterangan, parts)
    }

    fun getPresence(id_child: Int): Observable<ApiResponse<List<ResponsePresence>>>
            = mRestService.getPresence(id_child)

    /**
     * Unlike getPresence, this takes no id, so which records come back is decided entirely by the
     * service.
     */
    fun getPresenceSiswa(): Observable<ApiResponse<List<ResponsePresence>>>
            = mRestService.getPresenceSiswa()

    fun getPerizinanHistory(roles: String?): Observable<ApiResponse<List<ResponsePerizinan>>>
            = mRestService.getPerizinanHistory(roles)

    /**
     * The id is forwarded unchecked, so null reaches the service.
     */
    fun postQrCode(id: String?): Observable<ApiResponse<Any>>
            = mRestService.postQrCode(id)

    fun getPresenceTeacher(): Observable<ApiResponse<List<ResponsePresence>>>
            = mRestService.getPresenceTeacher()

}
