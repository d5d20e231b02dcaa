/*
 * Persists the app's session values and cached server data on the device, using Hawk for small
 * values and Realm for lists of model objects. Token, status, child id and the OneSignal player id
 * go through Hawk keys, and their getters return null when nothing has been saved under the key.
 * Each Realm-backed type has a pair of members: a save method that replaces every stored row of
 * that type in one transaction, and a getter that queries all rows. Getters return live Realm
 * results tied to the instance they open, so those results are only usable while that instance
 * stays open on the calling thread. The logout method clears only the Hawk session keys.
 */
package com.miredor.smkputrapena.data.local

import android.util.Log
import com.miredor.smkputrapena.data.model.Child
import com.miredor.smkputrapena.data.model.auth.ResponseDetailProfile
import com.miredor.smkputrapena.data.model.jadwal.ResponseJadwal
import com.miredor.smkputrapena.data.model.jadwal.kbm.ResponseKbm
import com.miredor.smkputrapena.data.model.jadwal.presence.ResponsePresence
import com.miredor.smkputrapena.data.model.other.DataGuru
import com.miredor.smkputrapena.data.model.other.DataTeman
import com.miredor.smkputrapena.data.model.other.ResponseDetailRoles
import com.onesignal.OneSignal
import com.orhanobut.hawk.Hawk
import io.realm.Realm
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Preferences @Inject constructor() {

    /**
     * Shared by every Realm method below and reassigned on each call, so it always holds the
     * instance from the most recent save or read.
     */
    var mRealm: Realm? = null

    fun	saveToken(token : String?) {
        Hawk.put("token",token)
    }

    //  Get saved token
    val token: String?
        get() = Hawk.get("token")

    fun saveStatus(status : String?) {
        Hawk.put("status",status)
    }

    //  Get saved status
    val status: String?
        get() = Hawk.get("status")

    fun saveChildId(id_child : Int?) {
        Hawk.put("id_child",id_child)
    }

    val childId : Int?
        get() = Hawk.get("id_child")

    /**
     * This class only reads and deletes the id_qr_code key; it has no method that saves it.
     */
    val idQrCode : Int?
        get() = Hawk.get("id_qr_code")

    /**
     * Reads the OneSignal subscription state and stores its user id under player_id. A null state
     * makes the !! throw before anything is stored.
     */
    fun setPlayerIdOneSignal() {
        val deviceState = OneSignal.getPermissionSubscriptionState()

        deviceState!!.permissionStatus.enabled

        // The player id is stored whether or not notifications are enabled
        val playerId = deviceState.subscriptionStatus.userId
        Hawk.put("player_id",playerId)
    }

    val playerIdOneSignal : String?
        get() = Hawk.get("player_id")

    /**
     * Deleting every ResponsePresence row before copying inside one transaction leaves exactly the
     * given list stored. An empty list therefore clears the table. The same replace pattern is
     * used by every other save method here.
     */
    fun savePresence(data: List<ResponsePresence>) {
        mRealm = Realm.getDefaultInstance()

        mRealm!!.beginTransaction()

        mRealm!!.delete(ResponsePresence::class.java)

        mRealm!!.copyToRealmOrUpdate(data)

        // Changes become visible to other Realm instances only after this commit. The instance is
        // closed afterwards because the method returns nothing that depends on it.
        mRealm!!.commitTransaction()

        mRealm!!.close()
    }

    /**
     * Returns every stored row, or an empty list when none have been saved. Each access opens a
     * new default instance and assigns it to mRealm.
     */
    val presence: MutableList<ResponsePresence> get() {
        mRealm = Realm.getDefaultInstance()

        val response = mRealm!!.where(ResponsePresence::class.java).findAll()

        Log.i("Data Realm : ", response.toString())

        return response
    }

    fun saveChildren(data: List<Child>) {
        mRealm = Realm.getDefaultInstance()

        mRealm!!.beginTransaction()

        mRealm!!.delete(Child::class.java)

        mRealm!!.copyToRealmOrUpdate(data)

        mRealm!!.commitTransaction()

        mRealm!!.close()
    }

    val children: MutableList<Child> get() {
        mRealm = Realm.getDefaultInstance()

        val response = mRealm!!.where(Child::class.java).findAll()

        Log.i("Data Realm : ", response.toString())

        return response
    }

    /**
     * Filters Child rows on the id field and returns the first match, or null when no row has that
     * id.
     */
    fun getChildrenSelected(id : Int?): Child? {
        mRealm = Realm.getDefaultInstance()

        val response = mRealm!!.where(Child::class.java).equalTo("id",id).findAll()

        Log.i("Data Realm : ", response.toString())

        return if (response.isNotEmpty()) response[0] else null
    }

    fun saveHistoryKbm(data: List<ResponseKbm>) {
        mRealm = Realm.getDefaultInstance()

        mRealm!!.beginTransaction()

        mRealm!!.delete(ResponseKbm::class.java)

        mRealm!!.copyToRealmOrUpdate(data)

        mRealm!!.commitTransaction()

        mRealm!!.close()
    }

    val historyKbm: MutableList<ResponseKbm> get() {
        mRealm = Realm.getDefaultInstance()

        val response = mRealm!!.where(ResponseKbm::class.java).findAll()

        Log.i("Data Realm : ", response.toString())

        return response
    }

    fun saveJadwalCurrentDate(data: List<ResponseJadwal>) {
        mRealm = Realm.getDefaultInstance()

        mRealm!!.beginTransaction()

        mRealm!!.delete(ResponseJadwal::class.java)

        mRealm!!.copyToRealmOrUpdate(data)

        mRealm!!.commitTransaction()

        mRealm!!.close()
    }

    val jadwalCurrentDate: MutableList<ResponseJadwal> get() {
        mRealm = Realm.getDefaultInstance()

        val response = mRealm!!.where(ResponseJadwal::class.java).findAll()

        Log.i("Data Realm : ", response.toString())

        return response
    }

    /**
     * Uses insert instead of copyToRealmOrUpdate. Because the delete runs first, the table ends up
     * holding just this one object.
     */
    fun saveDetailRoles(data : ResponseDetailRoles) {
        mRealm = Realm.getDefaultInstance()

        mRealm!!.beginTransaction()

        mRealm!!.delete(ResponseDetailRoles::class.java)

        mRealm!!.insert(data)

        mRealm!!.commitTransaction()

        mRealm!!.close()
    }

    /**
     * Returns the first stored row, or null when the table is empty. After saveDetailRoles the
     * table holds a single row, so this returns the last saved value.
     */
    val detailRoles : ResponseDetailRoles? get() {
        mRealm = Realm.getDefaultInstance()

        val response = mRealm!!.where(ResponseDetailRoles::class.java).findAll()

        Log.i("Data Realm : ", response.toString())

        return if (response.isNotEmpty()) response[0] else null
    }

    /**
     * Replaces the whole ResponseDetailProfile table with this one object, so detailProfile later
     * returns it as the only row.
     */
    fun saveDetailProfile(detailProfile: ResponseDetailProfile) {

        mRealm = Realm.getDefaultInstance()

        mRealm!!.beginTransaction()

        mRealm!!.delete(ResponseDetailProfile::class.java)

        mRealm!!.copyToRealmOrUpdate(detailProfile)

        mRealm!!.commitTransaction()

        mRealm!!.close()

    }

    /**
     * Returns null until a profile has been saved.
     */
    val detailProfile: ResponseDetailProfile? get() {
        mRealm = Realm.getDefaultInstance()

        val response = mRealm!!.where(ResponseDetailProfile::class.java).findAll()

        Log.i("Data Realm : ", response.toString())

        return if (response.isNotEmpty()) response[0] else null
    }

    fun saveDataFriend(data: List<DataTeman>) {
        mRealm = Realm.getDefaultInstance()

        mRealm!!.beginTransaction()

        mRealm!!.delete(DataTeman::class.java)

        mRealm!!.copyToRealmOrUpdate(data)

        mRealm!!.commitTransaction()

        mRealm!!.close()
    }

    val dataFriend: MutableList<DataTeman> get() {
        mRealm = Realm.getDefaultInstance()

        val response = mRealm!!.where(DataTeman::class.java).findAll()

        Log.i("Data Realm : ", response.toString())

        return response
    }

    fun saveDataGuru(data: List<DataGuru>) {
        mRealm = Realm.getDefaultInstance()

        mRealm!!.beginTransaction()

        mRealm!!.delete(DataGuru::class.java)

        mRealm!!.copyToRealmOrUpdate(data)

        mRealm!!.commitTransaction()

        mRealm!!.close()
    }

    val dataGuru: MutableList<DataGuru> get() {
        mRealm = Realm.getDefaultInstance()

        val response = mRealm!!.where(DataGuru::class.java).findAll()

        Log.i("Data Realm : ", response.toString())

        return response
    }

    /**
     * Removes the four Hawk session keys. The player_id value and all Realm tables are kept, so
     * cached lists and profile data remain readable afterwards.
     */
    fun logout(){
        Hawk.delete("token")
        Hawk.delete("status")
        Hawk.delete("id_child")
        Hawk.delete("id_qr_code")
    }

}
