/*
 * Keeps the app's session values and cached server data on the device: small scalar values (token,
 * status, child id, notification player id) go to Hawk key-value storage, while lists and records
 * go to Realm. Each Realm save opens the default instance, deletes every stored object of that
 * class, writes the new data in one transaction and closes, so a save replaces the cache rather
 * than merging into it. Each Realm read opens a fresh default instance, keeps it in mRealm and
 * returns query results without closing it. The read-only properties just call the matching
 * getters, so every property access repeats the read. logout clears only Hawk keys, and the Realm
 * caches stay.
 */
package com.miredor.smpwb.data.local

import android.util.Log
import com.miredor.smpwb.data.model.Child
import com.miredor.smpwb.data.model.auth.ResponseDetailProfile
import com.miredor.smpwb.data.model.jadwal.ResponseJadwal
import com.miredor.smpwb.data.model.jadwal.kbm.ResponseKbm
import com.miredor.smpwb.data.model.jadwal.presence.ResponsePresence
import com.miredor.smpwb.data.model.other.DataGuru
import com.miredor.smpwb.data.model.other.DataTeman
import com.miredor.smpwb.data.model.other.ResponseDetailRoles
import com.onesignal.OSPermissionSubscriptionState
import com.onesignal.OneSignal
import com.orhanobut.hawk.Hawk
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Preferences @Inject constructor(){

    /**
     * Holds whichever Realm instance the most recent save or get opened. Every call overwrites it,
     * and after a save it points at an instance that has already been closed.
     */
    var mRealm: Realm? = null
    /**
     * JvmName gives each property getter a JVM name distinct from the explicit getToken, getStatus
     * and similar methods, which would otherwise clash with the getters Kotlin generates for these
     * properties.
     */
    @get:JvmName("tokenValue") val token: String? get() = getToken()
    @get:JvmName("statusValue") val status: String? get() = getStatus()
    @get:JvmName("childIdValue") val childId: Int? get() = getChildId()
    @get:JvmName("playerIdOneSignalValue") val playerIdOneSignal: String? get() = getPlayerIdOneSignal()
    @get:JvmName("presenceValue") val presence: List<ResponsePresence> get() = getPresence()
    @get:JvmName("historyKbmValue") val historyKbm: List<ResponseKbm> get() = getHistoryKbm()
    @get:JvmName("jadwalCurrentDateValue") val jadwalCurrentDate: List<ResponseJadwal> get() = getJadwalCurrentDate()
    @get:JvmName("detailRolesValue") val detailRoles: ResponseDetailRoles? get() = getDetailRoles()
    @get:JvmName("detailProfileValue") val detailProfile: ResponseDetailProfile? get() = getDetailProfile()
    @get:JvmName("dataFriendValue") val dataFriend: List<DataTeman> get() = getDataFriend()
    @get:JvmName("dataGuruValue") val dataGuru: List<DataGuru> get() = getDataGuru()

    fun saveToken(token: String?) {
        Hawk.put("token", token)
    }

    fun getToken(): String? {
        return Hawk.get<String>("token")
    }

    fun saveStatus(status: String?){
        Hawk.put("status", status)
    }

    fun getStatus(): String?{
        return Hawk.get<String>("status")
    }

    fun saveChildId(id_child : Int?){
        Hawk.put("id_child", id_child)
    }

    fun getChildId(): Int?{
        return Hawk.get<Int>("id_child")
    }

    /**
     * Reads the "id_qr_code" key, which logout deletes along with the other session keys.
     */
    fun getIdQrCode(): Int? {
        return Hawk.get<Int>("id_qr_code")
    }

    // save player id from OneSignal
    fun setPlayerIdOneSignal(){
        val status: OSPermissionSubscriptionState = OneSignal.getPermissionSubscriptionState()
        status.permissionStatus.enabled // Permission of notification
        val userId = status.subscriptionStatus.userId
        // Stores the OneSignal subscription user id under "player_id", where getPlayerIdOneSignal
        // reads it back. logout does not remove this key.
        Hawk.put("player_id", userId)
    }

    fun getPlayerIdOneSignal(): String?{
        return Hawk.get<String>("player_id")
    }

    fun savePresence(data: List<ResponsePresence>){
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        // Deleting first means records missing from the new list do not linger.
        // copyToRealmOrUpdate then upserts by primary key, which Realm requires the model class to
        // declare.
        mRealm!!.delete(ResponsePresence::class.java)
        mRealm!!.copyToRealmOrUpdate(data)
        mRealm!!.commitTransaction()
        // The objects passed in are copied, not returned as managed objects, so closing right
        // after commit leaves the caller holding only its own unmanaged list.
        mRealm!!.close()
    }

    fun getPresence(): List<ResponsePresence>{
        mRealm = Realm.getDefaultInstance()
        // findAll returns live RealmResults tied to this still-open instance. Callers must use
        // them on the same thread, and they reflect later writes made through other instances.
        val data = mRealm!!.where(ResponsePresence::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        return data
    }

    fun saveChildren(data: List<Child>){
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(Child::class.java)
        mRealm!!.copyToRealmOrUpdate(data)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    fun getChildren(): List<Child>{
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(Child::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        return data
    }

    fun getChildrenSelected(id: Int?): Child?{
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(Child::class.java)
            .equalTo("id", id).findAll()
        Log.i("Data Realm : ", data.toString())
        // Returns the first child whose id matches, or null when none does, for example before
        // saveChildren has run.
        return if(data.isNotEmpty()) {
            data[0]
        } else {
            null
        }
    }

    fun saveHistoryKbm(data: List<ResponseKbm>){
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(ResponseKbm::class.java)
        mRealm!!.copyToRealmOrUpdate(data)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    fun getHistoryKbm(): List<ResponseKbm>{
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(ResponseKbm::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        return data
    }

    fun saveJadwalCurrentDate(data: List<ResponseJadwal>){
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(ResponseJadwal::class.java)
        mRealm!!.copyToRealmOrUpdate(data)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    fun getJadwalCurrentDate(): List<ResponseJadwal>{
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(ResponseJadwal::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        return data
    }

    fun saveDetailRoles(data: ResponseDetailRoles){
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(ResponseDetailRoles::class.java)
        // insert writes the object without returning a managed copy and does not need a primary
        // key. Because delete runs first, at most one ResponseDetailRoles is ever stored.
        mRealm!!.insert(data)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    fun getDetailRoles(): ResponseDetailRoles?{
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(ResponseDetailRoles::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        // The save leaves at most one record, so index 0 is that record, and null means nothing
        // has been saved yet.
        return if(data.isNotEmpty()) {
            data[0]
        } else {
            null
        }
    }

    fun saveDetailProfile(detailProfile: ResponseDetailProfile) {
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(ResponseDetailProfile::class.java)
        // As with the roles, delete followed by a single copy keeps exactly one profile, which
        // getDetailProfile returns as element 0.
        mRealm!!.copyToRealmOrUpdate(detailProfile)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    fun getDetailProfile(): ResponseDetailProfile? {
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(ResponseDetailProfile::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        return if(data.isNotEmpty()) {
            data[0]
        } else {
            null
        }
    }

    fun saveDataFriend(data: List<DataTeman>) {
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(DataTeman::class.java)
        mRealm!!.copyToRealmOrUpdate(data)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    fun getDataFriend(): List<DataTeman> {
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(DataTeman::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        return data
    }

    fun saveDataGuru(data: List<DataGuru>) {
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(DataGuru::class.java)
        mRealm!!.copyToRealmOrUpdate(data)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    fun getDataGuru(): List<DataGuru> {
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(DataGuru::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        return data
    }

    /**
     * Removes only the four session keys. The OneSignal player id and all Realm caches (presence,
     * children, schedule, KBM history, roles, profile, friends, teachers) remain until their save
     * methods overwrite them.
     */
    fun logout(){
        Hawk.delete("token")
        Hawk.delete("status")
        Hawk.delete("id_child")
        Hawk.delete("id_qr_code")
    }
}
