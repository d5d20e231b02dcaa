/*
 * Caches the app's session values and downloaded data on the device. Small scalar values such as
 * the token, status, child id and OneSignal player id go into Hawk under fixed string keys. Lists
 * and profile records go into Realm. Every save method wipes the whole Realm table for its type
 * and then writes the new data, so each table holds only the most recent download. The getters
 * query the default Realm, and the logout method clears only the Hawk session keys.
 */
package com.miredor.sman17bekasi.data.local

import android.util.Log
import com.miredor.sman17bekasi.data.model.Child
import com.miredor.sman17bekasi.data.model.auth.ResponseDetailProfile
import com.miredor.sman17bekasi.data.model.jadwal.ResponseJadwal
import com.miredor.sman17bekasi.data.model.jadwal.kbm.ResponseKbm
import com.miredor.sman17bekasi.data.model.jadwal.presence.ResponsePresence
import com.miredor.sman17bekasi.data.model.other.DataGuru
import com.miredor.sman17bekasi.data.model.other.DataTeman
import com.miredor.sman17bekasi.data.model.other.ResponseDetailRoles
import com.onesignal.OneSignal
import com.orhanobut.hawk.Hawk
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Preferences @Inject constructor(){

    /**
     * Holds the Realm instance opened by the most recent call, because every method reassigns it.
     * Save methods close the instance they just opened. Getters leave theirs open so that the
     * results they return can still be read.
     */
    var mRealm : Realm? = null

    /**
     * The token and the status are both removed by logout.
     */
    fun saveToken(token: String?) { Hawk.put("token", token) }

    val token: String? get() = Hawk.get("token")

    fun saveStatus(status: String?) { Hawk.put("status", status) }

    val status: String? get() = Hawk.get("status")

    fun saveChildId(id_child: Int?) { Hawk.put("id_child", id_child) }

    val childId: Int? get() = Hawk.get("id_child")

    /**
     * This class never writes this key, but logout deletes it.
     */
    val idQrCode: Int? get() = Hawk.get("id_qr_code")

    /**
     * Reads the current OneSignal subscription state and stores its user id under "player_id",
     * which the playerIdOneSignal getter reads back.
     */
    fun setPlayerIdOneSignal(){
        val status = OneSignal.getPermissionSubscriptionState()
        val pushSubscribed = status.permissionStatus.enabled
        val userId = status.subscriptionStatus.userId
        Hawk.put("player_id",userId)
    }

    val playerIdOneSignal: String? get() = Hawk.get("player_id")

    /**
     * The delete and the copy run inside one transaction, so the stored set is swapped as a whole.
     * For example, saving 3 records over 5 existing ones leaves exactly those 3.
     * copyToRealmOrUpdate needs a primary key on the model, and entries in the list that share a
     * key end up as one row.
     */
    fun savePresence(data : List<ResponsePresence>){
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(ResponsePresence::class.java)
        mRealm!!.copyToRealmOrUpdate(data)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    /**
     * Returns live results backed by the instance opened here, which is still open when the getter
     * returns. The results are logged before they are returned.
     */
    val presence: List<ResponsePresence> get() {
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(ResponsePresence::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        return data
    }

    /**
     * Uses the same replace-all pattern as savePresence, so any child missing from the new list is
     * dropped.
     */
    fun saveChildren(data : List<Child>){
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(Child::class.java)
        mRealm!!.copyToRealmOrUpdate(data)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    val children: List<Child> get() {
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(Child::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        return data
    }

    /**
     * Queries the "id" field and returns the first match, or null when no row matches.
     */
    fun getChildrenSelected(id: Int?): Child?{
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(Child::class.java).equalTo("id", id).findAll()
        Log.i("Data Realm : ", data.toString())
        return if (data.isNotEmpty()) data[0] else null
    }

    fun saveHistoryKbm(data : List<ResponseKbm>){
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(ResponseKbm::class.java)
        mRealm!!.copyToRealmOrUpdate(data)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    val historyKbm: List<ResponseKbm> get() {
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(ResponseKbm::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        return data
    }

    fun saveJadwalCurrentDate(data : List<ResponseJadwal>){
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(ResponseJadwal::class.java)
        mRealm!!.copyToRealmOrUpdate(data)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    val jadwalCurrentDate: List<ResponseJadwal> get() {
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(ResponseJadwal::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        return data
    }

    /**
     * Writes with insert instead of a copy, so no managed object is produced. The delete just
     * before it keeps at most one roles row in the table.
     */
    fun saveDetailRoles(data : ResponseDetailRoles){
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(ResponseDetailRoles::class.java)
        mRealm!!.insert(data)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    /**
     * The table holds at most one row after a save, so the first result is the record, and null is
     * returned when nothing has been saved.
     */
    val detailRoles: ResponseDetailRoles? get() {
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(ResponseDetailRoles::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        return if (data.isNotEmpty()) data[0] else null
    }

    /**
     * Stores a single profile, replacing whatever profile was saved before.
     */
    fun saveDetailProfile(detailProfile : ResponseDetailProfile){
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(ResponseDetailProfile::class.java)
        mRealm!!.copyToRealmOrUpdate(detailProfile)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    /**
     * Returns null until a profile has been saved, and otherwise returns the first row.
     */
    val detailProfile: ResponseDetailProfile? get() {
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(ResponseDetailProfile::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        if (!data.isEmpty()){
            return data[0]
        }
        return null
    }

    fun saveDataFriend(data : List<DataTeman>){
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(DataTeman::class.java)
        mRealm!!.copyToRealmOrUpdate(data)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    /**
     * Returns every stored friend record as live results from the instance opened here.
     */
    fun getDataFriend(): List<DataTeman>{
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(DataTeman::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        return data
    }

    fun saveDataGuru(data : List<DataGuru>){
        mRealm = Realm.getDefaultInstance()
        mRealm!!.beginTransaction()
        mRealm!!.delete(DataGuru::class.java)
        mRealm!!.copyToRealmOrUpdate(data)
        mRealm!!.commitTransaction()
        mRealm!!.close()
    }

    fun getDataGuru(): List<DataGuru>{
        mRealm = Realm.getDefaultInstance()
        val data = mRealm!!.where(DataGuru::class.java).findAll()
        Log.i("Data Realm : ", data.toString())
        return data
    }

    /**
     * Removes only these four Hawk keys. The player id and every Realm table keep their contents
     * until a later save replaces them.
     */
    fun logout() {
        Hawk.delete("token")
        Hawk.delete("status")
        Hawk.delete("id_child")
        Hawk.delete("id_qr_code")
    }

}
