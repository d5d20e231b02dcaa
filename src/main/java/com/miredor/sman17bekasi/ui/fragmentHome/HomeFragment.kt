/*
 * Builds the home screen, whose header, presence list, card row, menu grid and information strip
 * all depend on the role string in preferences.status. The fragment is injected in onCreate. In
 * onActivityCreated it attaches itself to HomePresenter, wires the three adapters and click
 * listeners, and paints cached data from Preferences. On every onResume, and on every Role event
 * from EventBus, setRole asks the presenter for role details and presence, then rebuilds both
 * menus. The presenter answers through the HomeView callbacks: onDataRoles fills the header,
 * onDataPresence fills the status list, and the loading callbacks drive the swipe spinners.
 */
package com.miredor.sman17bekasi.ui.fragmentHome

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.CardView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.base.BaseFragment
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.jadwal.presence.ResponsePresence
import com.miredor.sman17bekasi.data.model.menu.MainMenu
import com.miredor.sman17bekasi.data.model.other.ResponseDetailRoles
import com.miredor.sman17bekasi.data.model.other.Role
import com.miredor.sman17bekasi.ui.activityFriendTeach.FriendActivity
import com.miredor.sman17bekasi.ui.activityInformasi.ListInformationActivity
import com.miredor.sman17bekasi.ui.activityJadwal.JadwalActivity
import com.miredor.sman17bekasi.ui.activityKbm.KbmActivity
import com.miredor.sman17bekasi.ui.activityPerizinan.HistoryPerizinanActivity
import com.miredor.sman17bekasi.ui.fragmentHome.adapter.MainAdapter
import com.miredor.sman17bekasi.ui.fragmentHome.adapter.MoreAdapter
import com.miredor.sman17bekasi.ui.fragmentHome.adapter.StatusAdapter
import com.miredor.sman17bekasi.ui.main.MainActivity
import com.miredor.sman17bekasi.util.DialogFactory
import com.miredor.sman17bekasi.util.customview.CustomRecyclerView
import com.miredor.sman17bekasi.util.customview.CustomRoundedImageView

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment(), HomeView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Bottom sheet built in initDialog. Its swipeKelas spinner is toggled by onShowLoadingDialog
     * and onDismissLoadingDialog, so those callbacks need initDialog to have run first, or the !!
     * throws.
     */
    private var dialog: BottomSheetDialog? = null

    /**
     * Presence rows. They are filled from the cache in getDataLocal and from the network in
     * onDataPresence, and each path clears the adapter first.
     */
    @Inject
    lateinit var statusAdapter: StatusAdapter

    @Inject
    lateinit var moreAdapter: MoreAdapter

    /**
     * Menu grid whose click listener matches on item title text, so renaming a title in setRole
     * silently breaks its navigation.
     */
    @Inject
    lateinit var mainAdapter: MainAdapter

    /**
     * Attached in initData and detached in onDestroy. Its callbacks reach this fragment only
     * between those two points.
     */
    @Inject
    lateinit var homePresenter: HomePresenter

    @Inject
    lateinit var preferences: Preferences

    override fun getLayout() = R.layout.fragment_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onActivityCreated, because initData reads the
        // lateinit fields. If fragmentComponent() returns null, nothing is injected and the first
        // field access throws UninitializedPropertyAccessException.
        fragmentComponent()?.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onCreateView, so view is already set when initData
        // dereferences it with !!.
        initData()
    }

    private fun initData() {

        // Attached before any presenter request below, so the responses have a view to call back
        // into.
        homePresenter.attachView(this)
        initDialog()

        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(this)
        view!!.findViewById<CustomRecyclerView>(R.id.rvStatus).setUpAsList()
        view!!.findViewById<CustomRecyclerView>(R.id.rvStatus).adapter = statusAdapter

        view!!.findViewById<CustomRecyclerView>(R.id.rvMore).setUpAsHorizontal()
        view!!.findViewById<CustomRecyclerView>(R.id.rvMore).adapter = moreAdapter

        view!!.findViewById<CustomRecyclerView>(R.id.rvContent).setUpAsGrid(4)
        view!!.findViewById<CustomRecyclerView>(R.id.rvContent).setUpItemDecoration(4, 4, true)
        view!!.findViewById<CustomRecyclerView>(R.id.rvContent).adapter = mainAdapter

        // Shows whatever Preferences cached, so the screen is populated before the network replies
        // arrive.
        getDataLocal()

        // Only the titles "Guru", "Teman" and "Jadwal" navigate. Any other entry, such as "Guru &
        // Struktural", "Kehadiran Siswa" or one marked "comingsoon", does nothing when tapped.
        mainAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                //Guru
                if (mainAdapter.data[position].title == "Guru") {
                    // Guru and Teman open the same activity, and only the "status" extra tells it
                    // which list to show.
                    startActivity(Intent(mActivity, FriendActivity::class.java).putExtra("status", "Guru"))
                }
                //Friend
                else if (mainAdapter.data[position].title == "Teman") {
                    startActivity(Intent(mActivity, FriendActivity::class.java).putExtra("status", "Teman"))

                } else if (mainAdapter.data[position].title == "Jadwal") {
                    startActivity(Intent(mActivity, JadwalActivity::class.java))

                }
            }
        })

        // setRole hides this card for the siswa and orangtua-wali roles, so this listener only
        // fires for the other roles.
        view!!.findViewById<CardView>(R.id.cardAbsen).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(mActivity, KbmActivity::class.java))
            }
        })

        view!!.findViewById<CardView>(R.id.cardPerizinan).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(mActivity, HistoryPerizinanActivity::class.java))
            }
        })

        // Any title not matched by the three explicit checks falls into the final else and opens
        // the "Pendidikan" list. At present that is only "Informasi Pendidikan".
        moreAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                //Information Province
                if (moreAdapter.data[position].title == "Informasi Provinsi") {

                    startActivity(Intent(mActivity, ListInformationActivity::class.java).putExtra("status", "Province"))

                }
                //Information Kebupaten
                else if (moreAdapter.data[position].title == "Informasi Kabupaten") {

                    startActivity(Intent(mActivity, ListInformationActivity::class.java).putExtra("status", "Kabupaten"))

                }
                //Information Sekolah
                else if (moreAdapter.data[position].title == "Informasi Sekolah") {

                    startActivity(Intent(mActivity, ListInformationActivity::class.java).putExtra("status", "Sekolah"))

                } else {

                    startActivity(Intent(mActivity, ListInformationActivity::class.java).putExtra("status", "Pendidikan"))
                }
            }

        })


    }

    private fun initDialog() {
        // Inflated without a parent because the bottom sheet becomes the container.
        val dialogBs = layoutInflater.inflate(R.layout.dialog_kelas, null)
        dialog = BottomSheetDialog(mActivity!!)
        dialog!!.setContentView(dialogBs)
        // Not cancelable, so back presses and outside taps do not dismiss the sheet.
        dialog!!.setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so Role events are delivered only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops presenter callbacks from touching a destroyed view.
        homePresenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen refetches roles and presence and
        // rebuilds both menus.
        setRole()
    }

    /**
     * The Role payload is ignored, and everything is recomputed from Preferences. MAIN thread mode
     * is needed because setRole touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: Role) {
        setRole()
    }

    /**
     * Example for status "siswa": getDetailRoles("siswa") and getPresenceSiswa() are requested.
     * The flow then takes the last branch, which makes cardStatus and cardPoint visible with the
     * ic_logo_poin icon and "Point" text, hides cardAbsen and cardPerizinan, and loads eight menu
     * items.
     */
    @SuppressLint("SetTextI18n")
    private fun setRole() {
        //Getting roles and presence first

        homePresenter.getDetailRoles(preferences.status!!)

        // A parent with no childId, or a kepsek, gets no presence request, and the status list
        // keeps its previous contents.
        if (preferences.status == "orangtua-wali") {
            if (preferences.childId != null)
                homePresenter.getPresence(preferences.childId!!)

        } else if (preferences.status == "siswa") {
            homePresenter.getPresenceSiswa()

        } else if (preferences.status == "guru" || preferences.status == "staff"
        ) {
            homePresenter.getPresenceTeacher()

        }

        // Rebuilt from scratch on each call, then swapped into the adapter below.
        val listMain = ArrayList<MainMenu>()
        //Kepsek
        if (preferences.status == "kepsek") {

            // The kepsek and staff branches show cardPerizinan again, in case an earlier role (siswa)
            // hid it.
            view!!.findViewById<CardView>(R.id.cardPoint).visibility = View.GONE
            // Each branch sets all four cards explicitly, because the same view may previously
            // have been configured for another role.
            view!!.findViewById<CardView>(R.id.cardStatus).visibility = View.GONE
            view!!.findViewById<CardView>(R.id.cardAbsen).visibility = View.VISIBLE
            view!!.findViewById<CardView>(R.id.cardPerizinan).visibility = View.VISIBLE

            listMain.add(MainMenu("Jadwal", "open", resources.getDrawable(R.drawable.ic_logo_jadwal)))
            listMain.add(MainMenu("Guru & Struktural", "open", resources.getDrawable(R.drawable.ic_logo_guru_struktur)))
            listMain.add(MainMenu("Surat Menyurat", "comingsoon", resources.getDrawable(R.drawable.ic_logo_surat_menyurat_coming_soon)))
            listMain.add(MainMenu("Informasi", "comingsoon", resources.getDrawable(R.drawable.ic_logo_informasi_coming_soon)))
            listMain.add(MainMenu("Kehadiran Guru", "open", resources.getDrawable(R.drawable.ic_logo_kehadiran_guru)))
            listMain.add(MainMenu("Kehadiran Siswa", "open", resources.getDrawable(R.drawable.ic_logo_kehadiran_siswa)))
            listMain.add(MainMenu("Saldo", "comingsoon", resources.getDrawable(R.drawable.ic_logo_saldo_coming_soon)))
            listMain.add(MainMenu("Kuisioner", "comingsoon", resources.getDrawable(R.drawable.ic_logo_kuisioner_coming_soon)))
            listMain.add(MainMenu("Tunggakan Pembayaran", "comingsoon", resources.getDrawable(R.drawable.ic_logo_tunggakan_pembayaran_coming_soon)))
            listMain.add(MainMenu("Media Pembelajaran", "comingsoon", resources.getDrawable(R.drawable.ic_logo_media_pembelajaran_coming_soon)))
            listMain.add(MainMenu("CCTV", "comingsoon", resources.getDrawable(R.drawable.ic_logo_cctv_coming_soon)))
            listMain.add(MainMenu("Poin", "comingsoon", resources.getDrawable(R.drawable.ic_logo_poin_coming_soon)))

            //Staff
        } else if (preferences.status == "staff") {

            view!!.findViewById<CardView>(R.id.cardPoint).visibility = View.GONE
            view!!.findViewById<CardView>(R.id.cardStatus).visibility = View.GONE
            view!!.findViewById<CardView>(R.id.cardAbsen).visibility = View.VISIBLE
            view!!.findViewById<CardView>(R.id.cardPerizinan).visibility = View.VISIBLE

            listMain.add(MainMenu("Jadwal", "open", resources.getDrawable(R.drawable.ic_logo_jadwal)))
            listMain.add(MainMenu("Kehadiran Guru", "open", resources.getDrawable(R.drawable.ic_logo_kehadiran_guru)))
            listMain.add(MainMenu("Kehadiran Siswa", "open", resources.getDrawable(R.drawable.ic_logo_kehadiran_siswa)))
            listMain.add(MainMenu("Informasi", "open", resources.getDrawable(R.drawable.ic_logo_informasi)))
            listMain.add(MainMenu("Surat Menyurat", "open", resources.getDrawable(R.drawable.ic_logo_surat_menyurat)))
            listMain.add(MainMenu("Wali Kelas", "open", resources.getDrawable(R.drawable.ic_logo_wali_kelas)))
            listMain.add(MainMenu("Poin Guru", "open", resources.getDrawable(R.drawable.ic_logo_poin_guru)))
            listMain.add(MainMenu("Poin Siswa", "open", resources.getDrawable(R.drawable.ic_logo_poin_siswa)))
            listMain.add(MainMenu("Saldo", "open", resources.getDrawable(R.drawable.ic_logo_saldo)))
            listMain.add(MainMenu("Tunggakan Pembayaran", "open", resources.getDrawable(R.drawable.ic_logo_tunggakan_pembayaran)))
            listMain.add(MainMenu("Lager", "open", resources.getDrawable(R.drawable.ic_logo_leger)))
            listMain.add(MainMenu("Buku Induk", "open", resources.getDrawable(R.drawable.ic_logo_buku_induk)))

            //Guru, siswa and parent
        } else {

            //Status cards
            view!!.findViewById<CardView>(R.id.cardStatus).visibility = View.VISIBLE
            view!!.findViewById<CardView>(R.id.cardAbsen).visibility = View.VISIBLE
            view!!.findViewById<CardView>(R.id.cardPerizinan).visibility = View.VISIBLE
            view!!.findViewById<CardView>(R.id.cardPoint).visibility = View.VISIBLE
            // These generic point-card values are set first and then overridden below for
            // orangtua-wali and siswa.
            view!!.findViewById<ImageView>(R.id.imagePoint).setImageDrawable(resources.getDrawable(R.drawable.ic_logo_poin_guru))
            view!!.findViewById<TextView>(R.id.textPoint).text = "Point"

            //For recycle Main
            listMain.add(MainMenu("Jadwal", "open", resources.getDrawable(R.drawable.ic_logo_jadwal)))
            listMain.add(MainMenu("Guru", "open", resources.getDrawable(R.drawable.ic_logo_guru)))
            listMain.add(MainMenu("Teman", "open", resources.getDrawable(R.drawable.ic_logo_teman)))
            listMain.add(MainMenu("Informasi", "open", resources.getDrawable(R.drawable.ic_logo_informasi)))
            listMain.add(MainMenu("Ujian", "comingsoon", resources.getDrawable(R.drawable.ic_logo_ujian_coming_soon)))
            listMain.add(MainMenu("Media Pembelajaran", "comingsoon", resources.getDrawable(R.drawable.ic_logo_media_pembelajaran_coming_soon)))
            listMain.add(MainMenu("Saldo", "comingsoon", resources.getDrawable(R.drawable.ic_logo_saldo_coming_soon)))
            listMain.add(MainMenu("Nilai", "comingsoon", resources.getDrawable(R.drawable.ic_logo_nilai_coming_soon)))

            // Parents reuse the point card for "Tunggakan Pembayaran" and lose cardAbsen, but
            // cardPerizinan stays visible for them.
            if (preferences.status == "orangtua-wali") {
                view!!.findViewById<ImageView>(R.id.imagePoint).setImageDrawable(resources.getDrawable(R.drawable.ic_logo_tunggakan_pembayaran_coming_soon))
                view!!.findViewById<TextView>(R.id.textPoint).text = "Tunggakan Pembayaran"
                view!!.findViewById<CardView>(R.id.cardAbsen).visibility = View.GONE

            }

            //Siswa
            if (preferences.status == "siswa") {

                view!!.findViewById<ImageView>(R.id.imagePoint).setImageDrawable(resources.getDrawable(R.drawable.ic_logo_poin))
                view!!.findViewById<CardView>(R.id.cardAbsen).visibility = View.GONE
                view!!.findViewById<CardView>(R.id.cardPerizinan).visibility = View.GONE

            }
        }

        // Clearing before addAll keeps repeated resumes from duplicating the menu.
        mainAdapter.clear()
        mainAdapter.addAll(listMain)

        //For recycle More Information
        val listMore = ArrayList<MainMenu>()
        // The information strip holds the same four entries for every role. Its titles must match
        // the strings checked in the moreAdapter click listener.
        listMore.add(MainMenu("Informasi Provinsi", "open", resources.getDrawable(R.drawable.ic_logo_informasi_provinsi)))
        listMore.add(MainMenu("Informasi Kabupaten", "open", resources.getDrawable(R.drawable.ic_logo_informasi_kabupaten_kota)))
        listMore.add(MainMenu("Informasi Sekolah", "open", resources.getDrawable(R.drawable.ic_logo_informasi_sekolah)))
        listMore.add(MainMenu("Informasi Pendidikan", "open", resources.getDrawable(R.drawable.ic_logo_informasi_pendidikan)))

        moreAdapter.clear()
        moreAdapter.addAll(listMore)

    }

    /**
     * Repeats setRole's network requests but leaves the menus and cards untouched. For kepsek,
     * only role details are fetched.
     */
    override fun onRefresh() {

        homePresenter.getDetailRoles(preferences.status!!)
        when (preferences.status) {
            "orangtua-wali" -> if (preferences.childId != null) homePresenter.getPresence(preferences.childId!!)
            "siswa" -> homePresenter.getPresenceSiswa()
            "guru" -> homePresenter.getPresenceTeacher()
            "staff" -> homePresenter.getPresenceTeacher()
        }
    }

    override fun onDismissLoading() {
        // The presenter's loading callbacks drive the pull-to-refresh spinner, which also clears
        // it after a user-started refresh.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
    }

    override fun onShowLoading() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = true
    }

    override fun onFailed(errors: String?) {
        // errors is passed through as received, even when null, and Preferences is handed to the
        // dialog factory as well.
        val dialog = DialogFactory.createGenericErrorDialog(mActivity, errors, preferences)
        dialog.show()
    }

    override fun onDataRoles(data: ResponseDetailRoles) {

        (activity as MainActivity).initDataHeader()
        if (preferences.status != "orangtua-wali") {

            view!!.findViewById<TextView>(R.id.textName).text = data.name
            // The ID line falls back from nip to nipd to nik. For example, with nip null and nipd
            // 12345, the line shows "12345".
            if (data.nip != null) {
                view!!.findViewById<TextView>(R.id.textNip).text = data.nip
            } else if (data.nipd != null) {
                view!!.findViewById<TextView>(R.id.textNip).text = data.nipd?.toString()
            } else {
                view!!.findViewById<TextView>(R.id.textNip).text = data.nik
            }

            // A null photo leaves whatever image was loaded before.
            if (data.photo != null) {
                Glide.with(mActivity!!).load(data.photo).into(view!!.findViewById<CustomRoundedImageView>(R.id.imageProfile))
            }
        } else {
            //Getting data Orang tua
            getDataLocal()
        }
    }

    override fun onDataPresence(data: List<ResponsePresence>) {
        // Replaces the whole list with the server's rows, including an empty list.
        statusAdapter.clear()
        statusAdapter.addAll(data)
    }

    override fun onShowLoadingDialog() {
        dialog!!.findViewById<SwipeRefreshLayout>(R.id.swipeKelas)!!.isRefreshing = true
    }

    override fun onDismissLoadingDialog() {
        dialog!!.findViewById<SwipeRefreshLayout>(R.id.swipeKelas)!!.isRefreshing = false
    }

    private fun getDataLocal() {

        //Set Presence
        if (preferences.presence.isNotEmpty()) {
            statusAdapter.clear()
            statusAdapter.addAll(preferences.presence)
        }

        // Every role except "orangtua-wali", so siswa, staff and kepsek too, takes the first branch.

        //Set User
        if (preferences.status != "orangtua-wali") {

            //For Teacher and student
            if (preferences.detailRoles != null) {
                view!!.findViewById<TextView>(R.id.textName).text = preferences.detailRoles?.name

                if (preferences.detailRoles?.nip != null) {
                    // Unlike onDataRoles, this cached path falls back only from nip to nipd and
                    // never shows nik.
                    view!!.findViewById<TextView>(R.id.textNip).text = preferences.detailRoles?.nip

                } else {
                    view!!.findViewById<TextView>(R.id.textNip).text = preferences.detailRoles?.nipd?.toString()
                }
            } else {
                // Without cached role details, only the name comes from detailProfile, and the ID
                // line is left unchanged.
                if (preferences.detailProfile != null) {
                    view!!.findViewById<TextView>(R.id.textName).text = preferences.detailProfile?.name

                }
            }

            if (preferences.detailProfile != null) {
                if (preferences.detailProfile?.photo != null)
                    // Glide.with(this) ties the load to the fragment's lifecycle, so it stops when
                    // the fragment is destroyed.
                    Glide.with(this).load(preferences.detailProfile?.photo).into(view!!.findViewById<CustomRoundedImageView>(R.id.imageProfile))
            }

        } else {
            //For parent
            if (preferences.status == "orangtua-wali") {
                // Without a selected child, the header is left unchanged. getChildrenSelected may
                // return null, and then both texts are set to null.
                if (preferences.childId != null) {
                    val childrenSelected = preferences.getChildrenSelected(preferences.childId)
                    view!!.findViewById<TextView>(R.id.textName).text = childrenSelected?.name
                    view!!.findViewById<TextView>(R.id.textNip).text = childrenSelected?.nipd?.toString()

                    if (childrenSelected?.photo != null) {
                        Glide.with(this).load(childrenSelected.photo).into(view!!.findViewById<CustomRoundedImageView>(R.id.imageProfile))
                    }
                }
            }
        }

    }

}
