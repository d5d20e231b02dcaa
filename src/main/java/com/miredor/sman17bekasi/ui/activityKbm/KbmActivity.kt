/*
 * Screen that lists KBM records in a paged, pull-to-refresh RecyclerView and lets the user create,
 * update or delete one through a dialog, or open AbsensiActivity for one. The activity is the view
 * of KbmPresenter: it issues requests such as getHistoryKbm and getJadwalKbm, and the presenter
 * answers through onSuccess, onSuccessJadwal, onSuccessCreate, the loading hooks and onFailed.
 * Cached history from Preferences fills the list first, then a fresh first page replaces it.
 * Paging state is split between the page field and the adapter's isLastPage, isMoreLoading and
 * isProgressMore flags, which onLoadMore sets and onSuccess clears.
 */
package com.miredor.sman17bekasi.ui.activityKbm

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Toast

import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseActivity
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.ResponseList
import com.miredor.sman17bekasi.data.model.jadwal.ResponseJadwal
import com.miredor.sman17bekasi.data.model.jadwal.kbm.PostKbm
import com.miredor.sman17bekasi.data.model.jadwal.kbm.ResponseKbm
import com.miredor.sman17bekasi.data.model.jadwal.kbm.UpdateKbm
import com.miredor.sman17bekasi.ui.activityAbsensi.AbsensiActivity
import com.miredor.sman17bekasi.ui.activityKbm.adapter.AutoCompleteAdapter
import com.miredor.sman17bekasi.ui.activityKbm.adapter.KbmAdapter
import com.miredor.sman17bekasi.ui.generic.GeneralMethod
import com.miredor.sman17bekasi.util.DialogFactory

import kotlinx.android.synthetic.main.activity_kbm.*
import kotlinx.android.synthetic.main.dialog_add_kbm.*

import java.io.Serializable

import javax.inject.Inject

class KbmActivity : BaseActivity(), KbmView, BaseAdapterItemReyclerView.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Rebuilt on every onShowLoadingCreate and dismissed by onDismissLoadingCreate.
     */
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Page size sent with every history request.
     */
    private var perPage = 10
    /**
     * Next page to ask for on load-more; onSuccess resets it to 1 on a refresh and then
     * increments, so after the first page it holds 2.
     */
    private var page = 1
    /**
     * Schedule id picked in the open dialog's autocomplete; while null, the create path refuses to
     * submit.
     */
    private var idJadwal: Int? = null
    /**
     * Backs the autocomplete; kept as one list instance and refilled in place by onSuccessJadwal
     * rather than reassigned.
     */
    private val dataPelajaran = mutableListOf<ResponseJadwal>()

    @Inject
    lateinit var kbmPresenter: KbmPresenter
    @Inject
    lateinit var kbmAdapter: KbmAdapter
    @Inject
    lateinit var preferences: Preferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must run before initData, which uses the presenter, adapter and preferences;
        // touching a lateinit field earlier throws.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_kbm)

        initData()
    }

    private fun initData() {

        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Kegiatan"

        // Attached before any request is made so the presenter's callbacks have a view to reach.
        kbmPresenter.attachView(this)

        swipe.setOnRefreshListener(this)
        rvContent.setUpAsList()
        rvContent.adapter = kbmAdapter
        kbmAdapter.setOnLoadMoreListener(this)
        kbmAdapter.setMListener(this)

        // Cached rows are shown before the network answers.
        getDataLocal()

        kbmPresenter.getJadwalKbm()
        // isRefresh is true so onSuccess clears the cached rows and resets paging.
        kbmPresenter.getHistoryKbm(perPage, 1, true)

        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Positive dy hides the button; zero or negative dy shows it.
                if (dy > 0) {
//                    Scrolling up
                    Log.d("onScroll: ", "Scrolling Up")
                    btnFab.hide()
                } else {
//                    Scrolling down
                    Log.d("onScroll: ", "Scrolling Down")
                    btnFab.show()
                }
            }
        })

        btnFab.setOnClickListener {
            showDialogAddKbm(null)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item; only the home arrow does anything.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in initData.
        kbmPresenter.detachView()
    }

    @SuppressLint("SetTextI18n")
    private fun showDialogAddKbm(data: ResponseKbm?) {
        // Each dialog starts with no subject picked, so an earlier pick is never reused.
        idJadwal = null
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setContentView(R.layout.dialog_add_kbm)
        dialog.setCancelable(true)

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val mAdapter = AutoCompleteAdapter(this, dataPelajaran)
        dialog.etPelajaran.setAdapter<AutoCompleteAdapter>(mAdapter)
        dialog.etPelajaran.setOnItemClickListener { adapterView, _, pos, _ ->
            val selected = adapterView.adapter.getItem(pos) as ResponseJadwal
            idJadwal = selected.getId()
        }

        if (data != null) {
            dialog.btnDelete.visibility = View.VISIBLE
            dialog.textTitle.text = "Akan Diupdate"
            dialog.etPelajaran.setText(data.jadwal?.mataPelajaran?.name)
            dialog.etAgenda.setText(data.materiAjar)
        }

        dialog.btnAction.setOnClickListener {
            if (data == null) {
                // Create needs a picked schedule; otherwise a toast asks for one and the dialog
                // stays open.
                val postKbm = PostKbm(idJadwal, dialog.etAgenda.text.toString())
                if (idJadwal != null) {
                    kbmPresenter.createKbm(postKbm)
                    GeneralMethod.hideSoftKeyboard(this)
                    dialog.dismiss()
                } else {
                    Toast.makeText(this, "Pastikan anda memilih pelajaran hari ini", Toast.LENGTH_SHORT).show()
                }
            } else {
                // Edit sends the agenda and note text with null as the third value, keyed by the
                // record's jadwal id; a missing id throws.
                val updateKbm = UpdateKbm(dialog.etAgenda.text.toString(), dialog.etCatatan.text.toString(), null)
                kbmPresenter.updateKbm(data.jadwal?.id ?: throw NullPointerException(), updateKbm)
                GeneralMethod.hideSoftKeyboard(this)
                dialog.dismiss()
            }
        }

        // The button is made visible only when a record was passed, and a record without an id
        // throws here.
        dialog.btnDelete.setOnClickListener {
            showDialogConfirmDelete(data?.id ?: throw NullPointerException())
            dialog.dismiss()
        }

        dialog.show()

    }

    override fun onSuccess(data: ResponseList<ResponseKbm>?, isRefresh: Boolean) {
        // Null data or a null list throws; an empty page shows the no-data layout but still runs
        // the paging steps below.
        if (data?.data?.isEmpty() ?: throw NullPointerException()) {
            layoutNoData.visibility = View.VISIBLE
        } else {
            layoutNoData.visibility = View.GONE
        }
        kbmAdapter.isRefreshPage = false
        kbmAdapter.setRecyclerView(rvContent)
        // A refresh drops the old rows and resets page to 1, so the increment leaves 2; a
        // load-more of page 2 leaves 3.
        if (isRefresh) {
            kbmAdapter.isLastPage = false
            kbmAdapter.clear()
            page = 1
        } else {
            kbmAdapter.isProgressMore = false
            kbmAdapter.isMoreLoading = false
        }
        page++
        if (data!!.nextPageUrl == null) {
            kbmAdapter.isLastPage = true
        }
        kbmAdapter.addAll(data.data)
    }

    override fun onSuccessCreate(data: ResponseKbm?, status: String?) {
        Toast.makeText(this, "$status Data KBM Success", Toast.LENGTH_SHORT).show()
        // Any successful create, update or delete reloads the first page, with status naming the
        // action in the toast.
        kbmPresenter.getHistoryKbm(perPage, 1, true)
    }

    override fun updateData(position: Int?) {
        val data = kbmAdapter.data
        // Position comes from the adapter's row callback; null throws.
        showDialogAddKbm(data[position ?: throw NullPointerException()])
    }

    override fun kehadiran(position: Int?) {
        val intent = Intent(this, AbsensiActivity::class.java)
        val data = kbmAdapter.data
        // The record id travels under the "idKbm" extra as a Serializable.
        startActivity(intent.putExtra("idKbm", data[position ?: throw NullPointerException()].id as Serializable?))
    }


    override fun onSuccessJadwal(data: List<ResponseJadwal>?) {
        dataPelajaran.clear()
        dataPelajaran.addAll(data ?: throw NullPointerException())
    }

    override fun onRefresh() {
        // Reloads page one and the schedule list used by the dialog.
        kbmPresenter.getHistoryKbm(perPage, 1, true)
        kbmPresenter.getJadwalKbm()
    }

    override fun onLoadMore() {
        // Flags are set before the request so the adapter shows its progress row; onSuccess clears
        // them when the page arrives.
        kbmAdapter.isProgressMore = true
        kbmAdapter.isMoreLoading = true
        // After 200 ms the list scrolls to its last row, then page number page is requested
        // without a refresh.
        Handler().postDelayed({
            rvContent.scrollToPosition(kbmAdapter.data.size - 1)
            kbmPresenter.getHistoryKbm(perPage, page, false)
        }, 200)
    }

    override fun onDataEmpty() {
        layoutNoData.visibility = View.VISIBLE
    }

    override fun onDismissLoading() {
        swipe.isRefreshing = false
    }

    override fun onShowLoading() {
        swipe.isRefreshing = true
    }

    override fun onShowLoadingCreate() {
        // A new non-cancelable dialog is made on each call, so the user cannot leave it until
        // onDismissLoadingCreate runs.
        mProgressDialog = ProgressDialog(this)
        mProgressDialog?.setMessage("Loading...")
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }

    override fun onDismissLoadingCreate() {
        mProgressDialog?.dismiss()
    }

    override fun onFailed(message: String?) {
        // The error dialog also gets preferences, passed straight to DialogFactory.
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }

    private fun getDataLocal() {
        // Cached history replaces the adapter content only when it holds at least one entry.
        if (!preferences.historyKbm.isEmpty()) {
            kbmAdapter.clear()
            kbmAdapter.addAll(preferences.historyKbm)
        }
    }

    private fun showDialogConfirmDelete(idKbm: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.delete_data_kbm))
        builder.setTitle(resources.getString(R.string.logout_title))

        // Only Yes sends the delete; No just closes the dialog.
        builder.setPositiveButton(resources.getString(R.string.yes), DialogInterface.OnClickListener { di, _ ->
            di.dismiss()
            kbmPresenter.deleteKbm(idKbm)
        })

        builder.setNegativeButton(resources.getString(R.string.no), DialogInterface.OnClickListener { di, _ ->
            di.dismiss()
        })

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }
}
