/*
 * Wraps two injected remote services behind one class. RestService serves nearly every call, and
 * RestServiceInfo serves only the general information list. Most methods pass their arguments
 * straight through and return the service's RxJava Observable unchanged, so subscribing, threading
 * and error handling are up to callers. Only postChangeProfile and postPerizinan build OkHttp
 * request bodies and a multipart "photo" part before delegating. The class keeps no state between
 * calls beyond the two service references.
 */
package com.miredor.sman17bekasi.data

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
import com.miredor.sman17bekasi.data.model.other.PostPerizinan
import com.miredor.sman17bekasi.data.model.other.ResponseDetailRoles
import com.miredor.sman17bekasi.data.remote.RestService
import com.miredor.sman17bekasi.data.remote.RestServiceInfo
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

    fun postLogin(username: String, password: String): Observable<ApiResponse<ResponseLogin>> {
        return mRestService.postLogin(username, password)
    }

    /**
     * Paging values are forwarded as given, with no range check, so page numbering and defaults
     * follow whatever the service expects.
     */
    fun getListGuru(per_page: Int, page: Int): Observable<ApiResponse<ResponseList<DataGuru>>> {
        return mRestService.getListGuru(per_page, page)
    }

    fun getListTeman(per_page: Int, page: Int): Observable<ApiResponse<ResponseList<DataTeman>>> {
        return mRestService.getListTeman(per_page, page)
    }

    fun getDetailProfile(): Observable<ApiResponse<ResponseDetailProfile>> {
        return mRestService.getDetailProfile()
    }

    fun getDetailRoles(roles: String): Observable<ApiResponse<ResponseDetailRoles>> {
        return mRestService.getDetailRoles(roles)
    }

    fun postNotification(postNotification: PostNotification): Observable<ApiResponse<Dummy>> {
        return mRestService.postNotification(postNotification)
    }

    /**
     * The branch is chosen by which arguments are non-null. For example, photo set with password
     * null takes the second branch and sends a null password part. Photo null with a password
     * takes the else branch.
     */
    fun postChangeProfile(password: String?, photo: File?): Observable<ApiResponse<Dummy>> {
        return when {
            photo != null && password != null -> {

                val requestFile =
                    RequestBody.create(MediaType.parse("image/*"), photo)

                // The server receives the file under the form field "photo", with the file's own
                // name as the filename.
                val fileToUpload =
                    MultipartBody.Part.createFormData("photo", photo.name, requestFile)

                // The password travels as a text/plain part so it can share one multipart request
                // with the photo.
                val passUpload = RequestBody.create(MediaType.parse("text/plain"), password)

                mRestService.postChangeProfile(passUpload, fileToUpload)
            }
            photo != null && password == null -> {

                val requestFile =
                    RequestBody.create(MediaType.parse("image/*"), photo)

                val fileToUpload =
                    MultipartBody.Part.createFormData("photo", photo.name, requestFile)

                mRestService.postChangeProfile(null, fileToUpload)
            }
            else -> {
                val passUpload = RequestBody.create(MediaType.parse("text/plain"), password!!)
                mRestService.postChangeProfile(passUpload, null)
            }
        }
    }

    fun getJadwal(role: String?, day: String?): Observable<ApiResponse<List<ResponseJadwal>>> {
        return mRestService.getJadwal(role, day)
    }

    /**
     * A null idSiswa or day is forwarded as is, so how a missing value is treated depends on the
     * service.
     */
    fun getJadwalChildren(idSiswa: Int?, day: String?): Observable<ApiResponse<List<ResponseJadwal>>> {
        return mRestService.getJadwalChildren(idSiswa, day)
    }

    fun getHistoryKbm(
        per_page: Int?,
        page: Int?
    ): Observable<ApiResponse<ResponseList<ResponseKbm>>> {
        return mRestService.getHistoryKbm(per_page, page)
    }

    fun updateKbm(idJadwal: Int, updateKbm: UpdateKbm): Observable<ApiResponse<ResponseKbm>> {
        return mRestService.updateKbm(idJadwal, updateKbm)
    }

    fun createKbm(postKbm: PostKbm): Observable<ApiResponse<ResponseKbm>> {
        return mRestService.createKbm(postKbm)
    }

    fun deleteKbm(idKbm: Int): Observable<ApiResponse<ResponseKbm>> {
        return mRestService.deleteKbm(idKbm)
    }

    fun getKehadiranSiswa(idKbm: Int): Observable<ApiResponse<List<ResponseKehadiran>>> {
        return mRestService.getKehadiranSiswa(idKbm)
    }

    fun postKehadiranSiswa(idKbm: Int, postPresence: PostPresence): Observable<ApiResponse<List<ResponseKehadiran>>> {
        return mRestService.postKehadiranSiswa(idKbm, postPresence)
    }

    fun getInformation(province_id: Int?, city_id: Int?,per_page: Int?,  page: Int?): Observable<ApiResponse<ResponseList<ResponseInformasi>>> {
        // This is the only call routed through mRestServiceInfo, and its arguments are passed in
        // the same order they are received.
        return mRestServiceInfo.getInformation(province_id, city_id, per_page, page)
    }

    fun getChildren(): Observable<ApiResponse<List<Child>>> {
        return mRestService.getChildren()
    }

    fun postPerizinan(roles: String?, postPerizinan: PostPerizinan?): Observable<ApiResponse<Any>> {

        // A null postPerizinan or a null status throws here. After this line postPerizinan is
        // smart-cast to non-null, which is why the later accesses need no safe call.
        val status =
            RequestBody.create(MediaType.parse("text/plain"), postPerizinan?.status!!)

        // keterangan is required as well, and a null value throws before the request is sent.
        val keterangan =
            RequestBody.create(MediaType.parse("text/plain"), postPerizinan.keterangan!!)

        // siswa_id is optional. When it is absent, a null part is passed and nothing is added for
        // it.
        val siswaId  = if (postPerizinan.siswa_id != null) RequestBody.create(MediaType.parse("text/plain"), postPerizinan.siswa_id!!) else null

        val surat = if (postPerizinan.surat != null) {

            val photo =
                RequestBody.create(MediaType.parse("image/*"), postPerizinan.surat!!)

            MultipartBody.Part.createFormData("photo", postPerizinan.surat?.name, photo)

        } else null

        // roles is forwarded untouched alongside the parts built above.
        return mRestService.postPerizinan(roles, siswaId, status, keterangan, surat)
    }

    fun getPresence(id_child: Int): Observable<ApiResponse<List<ResponsePresence>>> {
        return mRestService.getPresence(id_child)
    }

    fun getPresenceSiswa(): Observable<ApiResponse<List<ResponsePresence>>> {
        return mRestService.getPresenceSiswa()
    }

    fun getPerizinanHistory(roles: String?): Observable<ApiResponse<List<ResponsePerizinan>>> {
        return mRestService.getPerizinanHistory(roles)
    }

    /**
     * The QR identifier is passed through without parsing, and null is allowed.
     */
    fun postQrCode(id: String?): Observable<ApiResponse<Any>> {
        return mRestService.postQrCode(id)
    }

    fun getPresenceTeacher(): Observable<ApiResponse<List<ResponsePresence>>> {
        return mRestService.getPresenceTeacher()
    }

    /**
     * perPage and page come before category here, and the call goes to RestService rather than
     * RestServiceInfo.
     */
    fun getInformationSekolah(perPage: Int?, page: Int?, category: String?): Observable<ApiResponse<ResponseList<ResponseInformasi>>> {
        return mRestService.getInformationSekolah(perPage, page, category)
    }
}
