/*
 * Drives the home screen: a profile card, a presence status list, a role-dependent grid menu and a
 * fixed horizontal row of information links. The injected presenter fetches role details and
 * presence, and its results come back through the HomeView callbacks, which write into views and
 * adapters. Preferences is the shared state: its status string picks which presence request is
 * made, which menu is built and which cards show, and its cached presence and profile fill the
 * screen before fresh data arrives. initData runs once after the activity is created, while
 * setRole runs on every resume and on each Role event, so views are wired before the first menu
 * build.
 */
package com.miredor.smkputrapena.ui.fragmentHome

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View

import com.bumptech.glide.Glide
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.base.BaseFragment
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.jadwal.presence.ResponsePresence
import com.miredor.smkputrapena.data.model.menu.MainMenu
import com.miredor.smkputrapena.data.model.other.ResponseDetailRoles
import com.miredor.smkputrapena.data.model.other.Role
import com.miredor.smkputrapena.ui.activityFriendTeach.FriendActivity
import com.miredor.smkputrapena.ui.activityInformasi.ListInformationActivity
import com.miredor.smkputrapena.ui.activityJadwal.JadwalActivity
import com.miredor.smkputrapena.ui.activityKbm.KbmActivity
import com.miredor.smkputrapena.ui.activityPerizinan.HistoryPerizinanActivity
import com.miredor.smkputrapena.ui.fragmentHome.adapter.MainAdapter
import com.miredor.smkputrapena.ui.fragmentHome.adapter.MoreAdapter
import com.miredor.smkputrapena.ui.fragmentHome.adapter.StatusAdapter
import com.miredor.smkputrapena.ui.main.MainActivity
import com.miredor.smkputrapena.util.DialogFactory

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_home.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's HomeView and as the swipe layout's own refresh listener, so one object
 * receives both pull gestures and their results.
 */
class HomeFragment : BaseFragment(), HomeView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * The lateinit fields are filled by the inject call in onCreate; reading any of them before
     * that, or when fragmentComponent() returns null, throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferences: Preferences
    @Inject
    lateinit var homePresenter: HomePresenter
    @Inject
    lateinit var mainAdapter: MainAdapter
    @Inject
    lateinit var statusAdapter: StatusAdapter
    @Inject
    lateinit var moreAdapter: MoreAdapter
    /**
     * Built in initDialog and read only by the two loading-dialog callbacks, whose !! throws if
     * they run before initData.
     */
    private var dialog: BottomSheetDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentComponent()?.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Deferred to this callback because initData reads view properties from the synthetic
        // fragment_home import, which need the fragment's view to exist.
        initData()
    }

    private fun initData() {
        // Attaching first lets every later presenter request reach this view through its
        // callbacks.
        homePresenter.attachView(this)
        initDialog()

        swipe.setOnRefreshListener(this)
        rvStatus.setUpAsList()
        rvStatus.adapter = statusAdapter

        rvMore.setUpAsHorizontal()
        rvMore.adapter = moreAdapter

        // The main menu is a grid with 4 columns.
        rvContent.setUpAsGrid(4)
        rvContent.setUpItemDecoration(4,4,true)
        rvContent.adapter = mainAdapter
        // Shows cached presence and identity at once, before onResume triggers the network
        // requests in setRole.
        getDataLocal()
        // Dispatch is by exact title match, so only "Guru", "Teman" and "Jadwal" open a screen.
        // Other titles do nothing, for example "Guru & Struktural" from the kepsek menu or any
        // "comingsoon" item.
        mainAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener{
            override fun onItemClick(view: View?, i: Int) {
                if (mainAdapter.getData()[i].title.equals("Guru")){
                    startActivity(Intent(getMActivity(), FriendActivity::class.java).putExtra("status", "Guru"))
                }else if (mainAdapter.getData()[i].title.equals("Teman")){
                    startActivity(Intent(getMActivity(), FriendActivity::class.java).putExtra("status", "Teman"))
                }else if (mainAdapter.getData()[i].title.equals("Jadwal")){
                    startActivity(Intent(getMActivity(), JadwalActivity::class.java))
                }
            }

        })

        cardAbsen.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                startActivity(Intent(getMActivity(), KbmActivity::class.java))
            }

        })

        cardPerizinan.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                startActivity(Intent(getMActivity(), HistoryPerizinanActivity::class.java))
            }

        })

        // Each of the first three titles maps to its own status extra. Every other title falls
        // into the else branch, which with the fixed four-item list means "Informasi Pendidikan"
        // opens with "Pendidikan".
        moreAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener{
            override fun onItemClick(view: View?, i: Int) {
                if (moreAdapter.getData()[i].title.equals("Informasi Provinsi")){
                    startActivity(Intent(getMActivity(), ListInformationActivity::class.java).putExtra("status", "Province"))
                }else if (moreAdapter.getData()[i].title.equals("Informasi Kabupaten")){
                    startActivity(Intent(getMActivity(), ListInformationActivity::class.java).putExtra("status", "Kabupaten"))
                }else if (moreAdapter.getData()[i].title.equals("Informasi Sekolah")){
                    startActivity(Intent(getMActivity(), ListInformationActivity::class.java).putExtra("status", "Sekolah"))
                }else{
                    startActivity(Intent(getMActivity(), ListInformationActivity::class.java).putExtra("status", "Pendidikan"))
                }
            }

        })
    }

    private fun initDialog(){
        // With a null parent, the root view's layout params are not applied; the sheet is
        // non-cancelable, so back presses and outside taps do not dismiss it.
        val view = layoutInflater.inflate(R.layout.dialog_kelas, null)
        dialog = BottomSheetDialog(getMActivity()!!)
        dialog!!.setContentView(view)
        dialog!!.setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits Role events to the time the fragment
        // is started.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into views after the fragment is gone.
        homePresenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        setRole()
    }

    /**
     * The event's contents are ignored; it only triggers a full rebuild. ThreadMode.MAIN is
     * required because setRole touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Role) {
        setRole()
    }

    override fun onDataRoles(data: ResponseDetailRoles) {
        (activity as MainActivity).initDataHeader()
        // For "orangtua-wali", the server's role details are not shown; the cached selected child
        // is redrawn instead.
        if (!preferences.status.equals("orangtua-wali")){
            textName.text = data.name
            // Identity falls back from nip to nipd to nik. For example, with nip null and nipd
            // 1234, the text becomes "1234".
            if (data.nip != null){
                textNip.text = data.nip
            }else if (data.nipd != null){
                textNip.text = data.nipd?.toString()
            }else{
                textNip.text = data.nik
            }
            if (data.photo != null){
                Glide.with(getMActivity()!!).load(data.photo).into(imageProfile)
            }
        }else{
            getDataLocal()
        }
    }

    /**
     * Repeats the request half of setRole without rebuilding menus or cards; status!! throws if no
     * status is stored.
     */
    override fun onRefresh() {
        homePresenter.getDetailRoles(preferences.status!!)
        if (preferences.status.equals("orangtua-wali")){
            // A parent with no selected child gets only the role-details request and no presence
            // data.
            if (preferences.childId != null){
                homePresenter.getPresence(preferences.childId!!)
            }
        }else if (preferences.status.equals("siswa")){
            homePresenter.getPresenceSiswa()
        }else if (preferences.status.equals("guru") || preferences.status.equals("staff")){
            homePresenter.getPresenceTeacher()
        }
    }

    override fun onDismissLoading() {
        swipe.isRefreshing = false
    }

    override fun onShowLoading() {
        swipe.isRefreshing = true
    }

    /**
     * Each failure reported by the presenter opens a new error dialog.
     */
    override fun onFailed(message: String?) {
        DialogFactory.createGenericErrorDialog(getMActivity(), message, preferences).show()
    }

    override fun getLayout(): Int = R.layout.fragment_home

    // Loads presence data and builds the menus for the current role.
    @SuppressLint("SetTextI18n")
    private fun setRole(){
        // These requests are issued before the menus are built; their results arrive later through
        // onDataRoles and onDataPresence. "kepsek" gets no presence request, and "staff" shares
        // the teacher request.
        homePresenter.getDetailRoles(preferences.status!!)
        if (preferences.status.equals("orangtua-wali")){
            if (preferences.childId != null){
                homePresenter.getPresence(preferences.childId!!)
            }
        }else if (preferences.status.equals("siswa")){
            homePresenter.getPresenceSiswa()
        }else if (preferences.status.equals("guru") || preferences.status.equals("staff")){
            homePresenter.getPresenceTeacher()
        }
        // Menu size depends on role: 12 items for "kepsek", 12 for "staff" and 8 for every other
        // status.
        var arrayList : ArrayList<MainMenu> = arrayListOf()
        // "kepsek" and "staff" hide the point and status cards and keep attendance and permission
        // cards visible.
        if (preferences.status.equals("kepsek")){
            cardPoint.visibility = View.GONE
            cardStatus.visibility = View.GONE
            cardAbsen.visibility = View.VISIBLE
            cardPerizinan.visibility = View.VISIBLE
            arrayList.add(MainMenu("Jadwal", "open", resources.getDrawable(R.drawable.ic_logo_jadwal)))
            arrayList.add(MainMenu("Guru & Struktural", "open", resources.getDrawable(R.drawable.ic_logo_guru_struktur)))
            arrayList.add(MainMenu("Surat Menyurat", "comingsoon", resources.getDrawable(R.drawable.ic_logo_surat_menyurat_coming_soon)))
            arrayList.add(MainMenu("Informasi", "comingsoon", resources.getDrawable(R.drawable.ic_logo_informasi_coming_soon)))
            arrayList.add(MainMenu("Kehadiran Guru", "open", resources.getDrawable(R.drawable.ic_logo_kehadiran_guru)))
            arrayList.add(MainMenu("Kehadiran Siswa", "open", resources.getDrawable(R.drawable.ic_logo_kehadiran_siswa)))
            arrayList.add(MainMenu("Saldo", "comingsoon", resources.getDrawable(R.drawable.ic_logo_saldo_coming_soon)))
            arrayList.add(MainMenu("Kuisioner", "comingsoon", resources.getDrawable(R.drawable.ic_logo_kuisioner_coming_soon)))
            arrayList.add(MainMenu("Tunggakan Pembayaran", "comingsoon", resources.getDrawable(R.drawable.ic_logo_tunggakan_pembayaran_coming_soon)))
            arrayList.add(MainMenu("Media Pembelajaran", "comingsoon", resources.getDrawable(R.drawable.ic_logo_media_pembelajaran_coming_soon)))
            arrayList.add(MainMenu("CCTV", "comingsoon", resources.getDrawable(R.drawable.ic_logo_cctv_coming_soon)))
            arrayList.add(MainMenu("Poin", "comingsoon", resources.getDrawable(R.drawable.ic_logo_poin_coming_soon)))
        }else if (preferences.status.equals("staff")){
            cardPoint.visibility = View.GONE
            cardStatus.visibility = View.GONE
            cardAbsen.visibility = View.VISIBLE
            cardPerizinan.visibility = View.VISIBLE
            arrayList.add(MainMenu("Jadwal", "open", resources.getDrawable(R.drawable.ic_logo_jadwal)))
            arrayList.add(MainMenu("Kehadiran Guru", "open", resources.getDrawable(R.drawable.ic_logo_kehadiran_guru)))
            arrayList.add(MainMenu("Kehadiran Siswa", "open", resources.getDrawable(R.drawable.ic_logo_kehadiran_siswa)))
            arrayList.add(MainMenu("Informasi", "open", resources.getDrawable(R.drawable.ic_logo_informasi)))
            arrayList.add(MainMenu("Surat Menyurat", "open", resources.getDrawable(R.drawable.ic_logo_surat_menyurat)))
            arrayList.add(MainMenu("Wali Kelas", "open", resources.getDrawable(R.drawable.ic_logo_wali_kelas)))
            arrayList.add(MainMenu("Poin Guru", "open", resources.getDrawable(R.drawable.ic_logo_poin_guru)))
            arrayList.add(MainMenu("Poin Siswa", "open", resources.getDrawable(R.drawable.ic_logo_poin_siswa)))
            arrayList.add(MainMenu("Saldo", "open", resources.getDrawable(R.drawable.ic_logo_saldo)))
            arrayList.add(MainMenu("Tunggakan Pembayaran", "open", resources.getDrawable(R.drawable.ic_logo_tunggakan_pembayaran)))
            arrayList.add(MainMenu("Lager", "open", resources.getDrawable(R.drawable.ic_logo_leger)))
            arrayList.add(MainMenu("Buku Induk", "open", resources.getDrawable(R.drawable.ic_logo_buku_induk)))
        }else{
            // This branch covers "siswa", "guru", "orangtua-wali" and any unknown status. All four
            // cards are made visible and the point card is reset first, then the two checks below
            // override them. For example, "siswa" ends with the status and point cards shown and
            // the other two hidden.
            cardStatus.visibility = View.VISIBLE
            cardAbsen.visibility = View.VISIBLE
            cardPerizinan.visibility = View.VISIBLE
            cardPoint.visibility = View.VISIBLE
            imagePoint.setImageDrawable(resources.getDrawable(R.drawable.ic_logo_poin_guru))
            textPoint.text = "Point"
            arrayList.add(MainMenu("Jadwal", "open", resources.getDrawable(R.drawable.ic_logo_jadwal)))
            arrayList.add(MainMenu("Guru", "open", resources.getDrawable(R.drawable.ic_logo_guru)))
            arrayList.add(MainMenu("Teman", "open", resources.getDrawable(R.drawable.ic_logo_teman)))
            arrayList.add(MainMenu("Informasi", "open", resources.getDrawable(R.drawable.ic_logo_informasi)))
            arrayList.add(MainMenu("Ujian", "comingsoon", resources.getDrawable(R.drawable.ic_logo_ujian_coming_soon)))
            arrayList.add(MainMenu("Media Pembelajaran", "comingsoon", resources.getDrawable(R.drawable.ic_logo_media_pembelajaran_coming_soon)))
            arrayList.add(MainMenu("Saldo", "comingsoon", resources.getDrawable(R.drawable.ic_logo_saldo_coming_soon)))
            arrayList.add(MainMenu("Nilai", "comingsoon", resources.getDrawable(R.drawable.ic_logo_nilai_coming_soon)))

            if (preferences.status.equals("orangtua-wali")){
                // For a parent, the point card is repurposed to show payment arrears.
                imagePoint.setImageDrawable(resources.getDrawable(R.drawable.ic_logo_tunggakan_pembayaran_coming_soon))
                textPoint.text = "Tunggakan Pembayaran"
                cardAbsen.visibility = View.GONE
            }
            if (preferences.status.equals("siswa")){
                imagePoint.setImageDrawable(resources.getDrawable(R.drawable.ic_logo_poin))
                cardAbsen.visibility = View.GONE
                cardPerizinan.visibility = View.GONE
            }
        }

        // Clearing before adding keeps repeated resumes and events from duplicating menu items.
        mainAdapter.clear()
        mainAdapter.addAll(arrayList)

        // The information row is identical for every role but is rebuilt on each call, like the
        // main menu.
        var arrayListMore : ArrayList<MainMenu> = arrayListOf()
        arrayListMore.add(MainMenu("Informasi Provinsi", "open", resources.getDrawable(R.drawable.ic_logo_informasi_provinsi)))
        arrayListMore.add(MainMenu("Informasi Kabupaten", "open", resources.getDrawable(R.drawable.ic_logo_informasi_kabupaten_kota)))
        arrayListMore.add(MainMenu("Informasi Sekolah", "open", resources.getDrawable(R.drawable.ic_logo_informasi_sekolah)))
        arrayListMore.add(MainMenu("Informasi Pendidikan", "open", resources.getDrawable(R.drawable.ic_logo_informasi_pendidikan)))

        moreAdapter.clear()
        moreAdapter.addAll(arrayListMore)
    }

    override fun onDataPresence(data: List<ResponsePresence>) {
        // Server presence replaces the whole list, including any rows loaded from the cache.
        statusAdapter.clear()
        statusAdapter.addAll(data)
    }

    override fun onShowLoadingDialog() {
        // The dialog layout must contain swipeKelas; if it does not, findViewById returns null and
        // !! throws.
        dialog!!.findViewById<SwipeRefreshLayout>(R.id.swipeKelas)!!.isRefreshing = true
    }

    override fun onDismissLoadingDialog() {
        dialog!!.findViewById<SwipeRefreshLayout>(R.id.swipeKelas)!!.isRefreshing = false
    }

    private fun getDataLocal(){
        // An empty cache leaves the current rows untouched instead of clearing them.
        if (!preferences.presence.isEmpty()){
            statusAdapter.clear()
            statusAdapter.addAll(preferences.presence)
        }

        if (!preferences.status.equals("orangtua-wali")){
            // Cached role details take priority for name and number, with only the nip then nipd
            // fallback (unlike onDataRoles, there is no nik step). The cached profile supplies the
            // name only when role details are missing, but it supplies the photo whenever it has
            // one.
            if (preferences.detailRoles != null){
                textName.text = preferences.detailRoles?.name
                if (preferences.detailRoles?.nip != null){
                    textNip.text = preferences.detailRoles?.nip
                }else{
                    textNip.text = preferences.detailRoles?.nipd?.toString()
                }
            }else if (preferences.detailProfile != null){
                textName.text = preferences.detailProfile?.name
            }

            if (preferences.detailProfile != null){
                if (preferences.detailProfile?.photo != null){
                    Glide.with(this).load(preferences.detailProfile?.photo).into(imageProfile)
                }
            }

        }else if (preferences.status.equals("orangtua-wali")){
            if (preferences.childId != null){
                // The selected child is looked up from the stored children by id; if the lookup
                // returns null, the name and number are set to null and no photo is loaded.
                val student = preferences.getChildrenSelected(preferences.childId)
                textName.text = student?.name
                textNip.text = student?.nipd?.toString()

                if (student?.photo != null){
                    Glide.with(this).load(student.photo).into(imageProfile)
                }
            }
        }
    }
}
