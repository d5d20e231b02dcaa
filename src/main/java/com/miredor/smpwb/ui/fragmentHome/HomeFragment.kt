/*
 * Shows the home screen for the logged-in user: a profile header, a list of presence entries, a
 * grid of menu tiles chosen by the user's status, and a fixed horizontal row of information tiles.
 * Injection in onCreate comes first, then onActivityCreated attaches the presenter, wires the
 * recycler views and click listeners, and fills the header from cached preferences. Each onResume,
 * and each Role event from EventBus, calls setRole, which asks the presenter for roles and
 * presence and rebuilds both menus. The presenter answers through the HomeView callbacks
 * (onDataRoles, onDataPresence, the loading hooks and onFailed). preferences.status is the shared
 * state that selects the branch in nearly every method.
 */
package com.miredor.smpwb.ui.fragmentHome

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View

import com.bumptech.glide.Glide
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.base.BaseFragment
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.jadwal.presence.ResponsePresence
import com.miredor.smpwb.data.model.menu.MainMenu
import com.miredor.smpwb.data.model.other.ResponseDetailRoles
import com.miredor.smpwb.data.model.other.Role
import com.miredor.smpwb.ui.activityFriendTeach.FriendActivity
import com.miredor.smpwb.ui.activityInformasi.ListInformationActivity
import com.miredor.smpwb.ui.activityJadwal.JadwalActivity
import com.miredor.smpwb.ui.activityKbm.KbmActivity
import com.miredor.smpwb.ui.activityPerizinan.HistoryPerizinanActivity
import com.miredor.smpwb.ui.fragmentHome.adapter.MainAdapter
import com.miredor.smpwb.ui.fragmentHome.adapter.MoreAdapter
import com.miredor.smpwb.ui.fragmentHome.adapter.StatusAdapter
import com.miredor.smpwb.ui.main.MainActivity
import com.miredor.smpwb.util.DialogFactory

import javax.inject.Inject

import kotlinx.android.synthetic.main.dialog_kelas.*
import kotlinx.android.synthetic.main.fragment_home.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the presenter's HomeView and as the pull-to-refresh listener, so presenter results and
 * swipe gestures both land in this class.
 */
class HomeFragment : BaseFragment(),
    HomeView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds status, childId and the cached presence and profile data that the header and menu
     * logic branch on.
     */
    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var homePresenter: HomePresenter

    @Inject
    lateinit var statusAdapter: StatusAdapter

    @Inject
    lateinit var mainAdapter: MainAdapter

    @Inject
    lateinit var moreAdapter: MoreAdapter

    /**
     * Bottom sheet built from dialog_kelas in initDialog; stays null until initData runs, and the
     * loading-dialog callbacks dereference it with !!.
     */
    private var dialog: BottomSheetDialog? = null

    override fun getLayout(): Int = R.layout.fragment_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onActivityCreated, because initData reads the lateinit fields; if
        // fragmentComponent() returns null, injection is skipped and the first access throws
        // UninitializedPropertyAccessException.
        fragmentComponent()?.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Done here rather than in onCreate because initData needs both the inflated view and
        // mActivity.
        initData()
    }

    private fun initData() {
        // Attached before getDataLocal and before any presenter request, so the callbacks have a
        // view to report to.
        homePresenter.attachView(this)
        initDialog()
        view!!.swipe.setOnRefreshListener(this)
        view!!.rvStatus.setUpAsList()
        view!!.rvStatus.adapter = statusAdapter
        view!!.rvMore.setUpAsHorizontal()
        view!!.rvMore.adapter = moreAdapter
        // Lays the main menu out as a grid four columns wide.
        view!!.rvContent.setUpAsGrid(4)
        view!!.rvContent.setUpItemDecoration(4, 4, true)
        view!!.rvContent.adapter = mainAdapter
        // Fills the header and status list from the cache so the screen is not empty while
        // setRole's requests are in flight.
        getDataLocal()

        // Dispatches on the tile's title string, so only tiles titled exactly "Guru", "Teman" or
        // "Jadwal" open anything; every other title, such as "Guru & Struktural", does nothing
        // here.
        mainAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (mainAdapter.data[position].title == "Guru") {
                    startActivity(
                        Intent(mActivity, FriendActivity::class.java)
                            .putExtra("status", "Guru")
                    )
                } else if (mainAdapter.data[position].title == "Teman") {
                    startActivity(
                        Intent(mActivity, FriendActivity::class.java)
                            .putExtra("status", "Teman")
                    )
                }else if (mainAdapter.data[position].title == "Jadwal") {
                    startActivity(
                        Intent(mActivity, JadwalActivity::class.java)
                    )
                }
            }
        })

        // Whether this card is visible at all is decided per status in setRole.
        view!!.cardAbsen.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(
                    Intent(mActivity, KbmActivity::class.java)
                )
            }

        })

        view!!.cardPerizinan.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(
                    Intent(mActivity, HistoryPerizinanActivity::class.java)
                )
            }

        })


        // Unlike the main menu, every title other than the first three falls through to
        // "Pendidikan", so a renamed tile still opens the list with that status.
        moreAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (moreAdapter.data[position].title == "Informasi Provinsi") {
                    startActivity(
                        Intent(mActivity, ListInformationActivity::class.java)
                            .putExtra("status", "Province")
                    )
                } else if (moreAdapter.data[position].title == "Informasi Kabupaten") {
                    startActivity(
                        Intent(mActivity, ListInformationActivity::class.java)
                            .putExtra("status", "Kabupaten")
                    )
                } else if (moreAdapter.data[position].title == "Informasi Sekolah") {
                    startActivity(
                        Intent(mActivity, ListInformationActivity::class.java)
                            .putExtra("status", "Sekolah")
                    )
                } else {
                    startActivity(
                        Intent(mActivity, ListInformationActivity::class.java)
                            .putExtra("status", "Pendidikan")
                    )
                }
            }
        })

    }

    private fun initDialog() {
        // Inflated with no parent; the layout is attached only through setContentView below.
        val view = layoutInflater.inflate(R.layout.dialog_kelas, null)
        dialog = BottomSheetDialog(mActivity!!)
        dialog!!.setContentView(view)
        // Not cancelable, so the user cannot dismiss it by tapping outside or pressing back; this
        // class itself only drives its swipeKelas indicator.
        dialog!!.setCancelable(false)
    }

    override fun onStart() {
        super.onStart()
        // Registered while started, so Role events reach onMessageEvent only while the fragment is
        // visible; onStop undoes this.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops presenter callbacks from reaching a fragment whose view is gone, since
        // each callback dereferences view!!.
        homePresenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds menus and re-requests data every time the fragment comes back to the
        // foreground, so a status change made elsewhere shows up.
        setRole()
    }

    /**
     * Delivered on the main thread because setRole touches views; the event's content is ignored
     * and setRole re-reads preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Role) {
        setRole()
    }

    /**
     * For non-parent users, the header uses the server response, with the number chosen as nip,
     * then nipd, then nik; for example, nip null and nipd 123 shows "123". Parents get the
     * selected child's cached data through getDataLocal instead.
     */
    override fun onDataRoles(data: ResponseDetailRoles) {
        (activity as MainActivity).initDataHeader()
        if (preferences.status != "orangtua-wali") {
            view!!.textName.text = data.name
            if (data.nip != null) {
                view!!.textNip.text = data.nip
            } else if (data.nipd != null) {
                view!!.textNip.text = data.nipd?.toString()
            } else {
                view!!.textNip.text = data.nik
            }
            // With no photo, the image view keeps whatever was loaded before, such as the cached
            // photo from getDataLocal.
            if (data.photo != null) {
                Glide.with(mActivity!!)
                    .load(data.photo)
                    .into(view!!.imageProfile)
            }

        } else {
            getDataLocal()
        }
    }

    /**
     * Repeats the network requests from setRole without rebuilding the menus. preferences.status!!
     * throws if the status is null. For "kepsek", only the roles request is sent, because no
     * branch requests presence; a parent with no childId gets no presence request either.
     */
    override fun onRefresh() {
        homePresenter.getDetailRoles(preferences.status!!)
        if (preferences.status == "orangtua-wali") {
            if (preferences.childId != null) {
                homePresenter.getPresence(preferences.childId!!)
            }
        } else if (preferences.status == "siswa") {
            homePresenter.getPresenceSiswa()
        } else if (preferences.status == "guru" || preferences.status == "staff") {
            homePresenter.getPresenceTeacher()
        } else {
            return
        }
    }

    override fun onDismissLoading() {
        // Stops the pull-to-refresh spinner; together with onShowLoading this lets the presenter,
        // not the gesture, control the spinner.
        view!!.swipe.isRefreshing = false
    }

    override fun onShowLoading() {
        view!!.swipe.isRefreshing = true
    }

    override fun onFailed(message: String?) {
        // Passes preferences to the dialog factory along with the message, which may be null.
        DialogFactory.createGenericErrorDialog(
            mActivity,
            message,
            preferences
        ).show()
    }

    /**
     * Sends the roles and presence requests first, then builds the menus in three branches:
     * "kepsek", "staff", and everything else, where the last branch sets defaults and then
     * overrides them for "orangtua-wali" and "siswa".
     */
    @SuppressLint("SetTextI18n")
    private fun setRole() {
        homePresenter.getDetailRoles(preferences.status!!)
        if (preferences.status == "orangtua-wali") {
            if (preferences.childId != null) {
                homePresenter.getPresence(preferences.childId!!)
            }
        } else if (preferences.status == "siswa") {
            homePresenter.getPresenceSiswa()
        } else if (preferences.status == "guru" || preferences.status == "staff") {
            homePresenter.getPresenceTeacher()
        }
        // Built fresh on each call and swapped into the adapter with clear then addAll, so
        // repeated onResume calls do not stack duplicate tiles.
        val list = ArrayList<MainMenu>()
        if (preferences.status == "kepsek") {
            // For kepsek and staff the point and status cards are hidden and both action cards are
            // shown.
            view!!.cardPoint.visibility = View.GONE
            view!!.cardStatus.visibility = View.GONE
            view!!.cardAbsen.visibility = View.VISIBLE
            view!!.cardPerizinan.visibility = View.VISIBLE
            // The second argument is "open" or "comingsoon", paired with a matching icon variant.
            list.add(MainMenu("Jadwal",
                "open", resources.getDrawable(R.drawable.ic_logo_jadwal)))
            list.add(MainMenu("Guru & Struktural",
                "open", resources.getDrawable(R.drawable.ic_logo_guru_struktur)))
            list.add(MainMenu("Surat Menyurat",
                "comingsoon", resources.getDrawable(R.drawable.ic_logo_surat_menyurat_coming_soon)))
            list.add(MainMenu("Informasi",
                "comingsoon", resources.getDrawable(R.drawable.ic_logo_informasi_coming_soon)))
            list.add(MainMenu("Kehadiran Guru",
                "open", resources.getDrawable(R.drawable.ic_logo_kehadiran_guru)))
            list.add(MainMenu("Kehadiran Siswa",
                "open", resources.getDrawable(R.drawable.ic_logo_kehadiran_siswa)))
            list.add(MainMenu("Saldo",
                "comingsoon", resources.getDrawable(R.drawable.ic_logo_saldo_coming_soon)))
            list.add(MainMenu("Kuisioner",
                "comingsoon", resources.getDrawable(R.drawable.ic_logo_kuisioner_coming_soon)))
            list.add(MainMenu("Tunggakan Pembayaran",
                "comingsoon", resources.getDrawable(R.drawable.ic_logo_tunggakan_pembayaran_coming_soon)))
            list.add(MainMenu("Media Pembelajaran",
                "comingsoon", resources.getDrawable(R.drawable.ic_logo_media_pembelajaran_coming_soon)))
            list.add(MainMenu("CCTV",
                "comingsoon", resources.getDrawable(R.drawable.ic_logo_cctv_coming_soon)))
            list.add(MainMenu("Poin",
                "comingsoon", resources.getDrawable(R.drawable.ic_logo_poin_coming_soon)))

        } else if (preferences.status == "staff") {
            view!!.cardPoint.visibility = View.GONE
            view!!.cardStatus.visibility = View.GONE
            view!!.cardAbsen.visibility = View.VISIBLE
            view!!.cardPerizinan.visibility = View.VISIBLE
            list.add(MainMenu("Jadwal",
                "open", resources.getDrawable(R.drawable.ic_logo_jadwal)))
            list.add(MainMenu("Kehadiran Guru",
                "open", resources.getDrawable(R.drawable.ic_logo_kehadiran_guru)))
            list.add(MainMenu("Kehadiran Siswa",
                "open", resources.getDrawable(R.drawable.ic_logo_kehadiran_siswa)))
            list.add(MainMenu("Informasi",
                "open", resources.getDrawable(R.drawable.ic_logo_informasi)))
            list.add(MainMenu("Surat Menyurat",
                "open", resources.getDrawable(R.drawable.ic_logo_surat_menyurat)))
            list.add(MainMenu("Wali Kelas",
                "open", resources.getDrawable(R.drawable.ic_logo_wali_kelas)))
            list.add(MainMenu("Poin Guru",
                "open", resources.getDrawable(R.drawable.ic_logo_poin_guru)))
            list.add(MainMenu("Poin Siswa",
                "open", resources.getDrawable(R.drawable.ic_logo_poin_siswa)))
            list.add(MainMenu("Saldo",
                "open", resources.getDrawable(R.drawable.ic_logo_saldo)))
            list.add(MainMenu("Tunggakan Pembayaran",
                "open", resources.getDrawable(R.drawable.ic_logo_tunggakan_pembayaran)))
            list.add(MainMenu("Lager",
                "open", resources.getDrawable(R.drawable.ic_logo_leger)))
            list.add(MainMenu("Buku Induk",
                "open", resources.getDrawable(R.drawable.ic_logo_buku_induk)))

        } else {
            // Defaults for guru and any unrecognised status: all four cards are shown, and the
            // point card uses the teacher icon with the label "Point".
            view!!.cardStatus.visibility = View.VISIBLE
            view!!.cardAbsen.visibility = View.VISIBLE
            view!!.cardPerizinan.visibility = View.VISIBLE
            view!!.cardPoint.visibility = View.VISIBLE
            view!!.imagePoint.setImageDrawable(
                resources.getDrawable(R.drawable.ic_logo_poin_guru))
            view!!.textPoint.text = "Point"
            list.add(
                MainMenu(
                    "Jadwal",
                    "open",
                    resources.getDrawable(R.drawable.ic_logo_jadwal)
                )
            )
            list.add(
                MainMenu(
                    "Guru",
                    "open",
                    resources.getDrawable(R.drawable.ic_logo_guru)
                )
            )
            list.add(
                MainMenu(
                    "Teman",
                    "open",
                    resources.getDrawable(R.drawable.ic_logo_teman)
                )
            )
            list.add(
                MainMenu(
                    "Informasi",
                    "open",
                    resources.getDrawable(R.drawable.ic_logo_informasi)
                )
            )
            list.add(
                MainMenu(
                    "Ujian",
                    "comingsoon",
                    resources.getDrawable(R.drawable.ic_logo_ujian_coming_soon)
                )
            )
            list.add(
                MainMenu(
                    "Media Pembelajaran",
                    "comingsoon",
                    resources.getDrawable(R.drawable.ic_logo_media_pembelajaran_coming_soon)
                )
            )
            list.add(
                MainMenu(
                    "Saldo",
                    "comingsoon",
                    resources.getDrawable(R.drawable.ic_logo_saldo_coming_soon)
                )
            )
            list.add(
                MainMenu(
                    "Nilai",
                    "comingsoon",
                    resources.getDrawable(R.drawable.ic_logo_nilai_coming_soon)
                )
            )
            // Parents see the point card relabelled as payment arrears, and the attendance card is
            // hidden; the permission card stays visible.
            if (preferences.status == "orangtua-wali") {
                view!!.imagePoint.setImageDrawable(
                    resources.getDrawable(R.drawable.ic_logo_tunggakan_pembayaran_coming_soon))
                view!!.textPoint.text = "Tunggakan Pembayaran"
                view!!.cardAbsen.visibility = View.GONE
            }
            // Students keep the "Point" label with a different icon and lose both the attendance
            // and permission cards.
            if (preferences.status == "siswa") {
                view!!.imagePoint.setImageDrawable(
                    resources.getDrawable(R.drawable.ic_logo_poin))
                view!!.cardAbsen.visibility = View.GONE
                view!!.cardPerizinan.visibility = View.GONE
            }
        }
        mainAdapter.clear()
        mainAdapter.addAll(list)

        // The information row is the same for every status, and its titles must match the strings
        // checked by the moreAdapter listener.
        val listMore = ArrayList<MainMenu>()
        listMore.add(
            MainMenu(
                "Informasi Provinsi",
                "open",
                resources.getDrawable(R.drawable.ic_logo_informasi_provinsi)
            )
        )
        listMore.add(
            MainMenu(
                "Informasi Kabupaten",
                "open",
                resources.getDrawable(R.drawable.ic_logo_informasi_kabupaten_kota)
            )
        )
        listMore.add(
            MainMenu(
                "Informasi Sekolah",
                "open",
                resources.getDrawable(R.drawable.ic_logo_informasi_sekolah)
            )
        )
        listMore.add(
            MainMenu(
                "Informasi Pendidikan",
                "open",
                resources.getDrawable(R.drawable.ic_logo_informasi_pendidikan)
            )
        )
        moreAdapter.clear()
        moreAdapter.addAll(listMore)
    }

    override fun onDataPresence(data: List<ResponsePresence>) {
        // Replaces the whole list, so an empty response clears entries that getDataLocal showed
        // from the cache.
        statusAdapter.clear()
        statusAdapter.addAll(data)
    }

    override fun onShowLoadingDialog() {
        // Throws if initDialog has not run yet; swipeKelas comes from the dialog_kelas layout, not
        // the fragment layout.
        dialog!!.swipeKelas.isRefreshing = true
    }

    override fun onDismissLoadingDialog() {
        dialog!!.swipeKelas.isRefreshing = false
    }

    /**
     * Fills the header and status list from cached preferences; it runs at startup and, for
     * parents, again from onDataRoles.
     */
    private fun getDataLocal() {
        // An empty cache leaves the adapter untouched instead of clearing it.
        if (preferences.presence.isNotEmpty()) {
            statusAdapter.clear()
            statusAdapter.addAll(preferences.presence)
        }
        if (preferences.status != "orangtua-wali") {
            // The cached fallback is nip, then nipd, with no nik step; when only detailProfile
            // exists, the name is set and the number is left as it was.
            if (preferences.detailRoles != null) {
                view!!.textName.text = preferences.detailRoles?.name
                if (preferences.detailRoles?.nip != null) {
                    view!!.textNip.text = preferences.detailRoles?.nip
                } else {
                    view!!.textNip.text = preferences.detailRoles?.nipd?.toString()
                }
            } else if (preferences.detailProfile != null) {
                view!!.textName.text = preferences.detailProfile?.name
            }
            // The photo comes from detailProfile even when the name came from detailRoles.
            if (preferences.detailProfile != null && preferences.detailProfile?.photo != null) {
                // Glide.with(this) ties the load to this fragment's lifecycle, so it is cancelled
                // if the fragment is destroyed.
                Glide.with(this)
                    .load(preferences.detailProfile?.photo)
                    .into(view!!.imageProfile)

            }
        } else {
            if (preferences.status == "orangtua-wali") {
                // The header shows the child whose id is stored in childId; with no child
                // selected, the header keeps its previous contents.
                if (preferences.childId != null) {
                    val data = preferences.getChildrenSelected(preferences.childId)
                    view!!.textName.text = data?.name
                    // A null nipd or a null child shows an empty number, because the safe calls
                    // yield null text.
                    view!!.textNip.text = data?.nipd?.toString()
                    if (data?.photo != null) {
                        Glide.with(this)
                            .load(data.photo)
                            .into(view!!.imageProfile)
                    }
                }
            }
        }
    }
}
