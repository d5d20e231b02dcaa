/*
 * Shows a paged, swipe-refreshable list of KBM history records and lets the user create, update or
 * delete one through a dialog. onCreate injects dependencies, then initData wires the presenter
 * and adapter, shows any history cached in preferences, and asks the presenter for the schedule
 * list and the first history page. The presenter answers through the KbmView callbacks below. The
 * page counter is advanced by onSuccess and read by onLoadMore, and dataPelajaran is filled by
 * onSuccessJadwal and read when the add dialog is built.
 */
package com.miredor.smpwb.ui.activityKbm

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.Toast
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseActivity
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.ResponseList
import com.miredor.smpwb.data.model.jadwal.ResponseJadwal
import com.miredor.smpwb.data.model.jadwal.kbm.PostKbm
import com.miredor.smpwb.data.model.jadwal.kbm.ResponseKbm
import com.miredor.smpwb.data.model.jadwal.kbm.UpdateKbm
import com.miredor.smpwb.ui.activityAbsensi.AbsensiActivity
import com.miredor.smpwb.ui.activityKbm.adapter.AutoCompleteAdapter
import com.miredor.smpwb.ui.activityKbm.adapter.KbmAdapter
import com.miredor.smpwb.ui.generic.GeneralMethod
import com.miredor.smpwb.util.DialogFactory
import kotlinx.android.synthetic.main.activity_kbm.*
import kotlinx.android.synthetic.main.dialog_add_kbm.*
import javax.inject.Inject

class KbmActivity : BaseActivity(),
    KbmView,
    BaseAdapterItemReyclerView.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {


    /**
     * Schedule id picked in the dialog's autocomplete. null means nothing has been picked, and
     * creating a record is refused in that case.
     */
    private var idJadwal: Int? = null

    @Inject
    lateinit var kbmAdapter: KbmAdapter
    @Inject
    lateinit var kbmPresenter : KbmPresenter


    private var mProgressDialog: ProgressDialog? = null

    @Inject
    lateinit var preferences: Preferences

    /**
     * Page size sent with every history request.
     */
    private var perPage = 10

    /* pages are numbered from 1 */
    private var page = 1

    /**
     * Schedule entries offered as autocomplete suggestions. It stays empty until onSuccessJadwal
     * runs, so a dialog opened before then is built with an empty list.
     */
    private var dataPelajaran: MutableList<ResponseJadwal> = ArrayList()


    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initData because the lateinit fields are used there. If
        // activityComponent() returns null, nothing is injected and the first use of a lateinit
        // field throws.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_kbm)
        initData()
    }

    private fun initData() {
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle("Kegiatan")

        kbmPresenter.attachView(this)
        swipe.setOnRefreshListener(this)

        rvContent.setUpAsList()
        rvContent.setAdapter(kbmAdapter)
        kbmAdapter.setOnLoadMoreListener(this)
        kbmAdapter.setMListener(this)


        // The cached history appears first. The refresh request below replaces it, because
        // onSuccess clears the adapter when isRefresh is true.
        getDataLocal()
        kbmPresenter.getJadwalKbm()
        // Page 1 is loaded as a refresh, so onSuccess resets page and leaves it at 2, ready for
        // the first load-more.
        kbmPresenter.getHistoryKbm(perPage, 1, true)

        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy hides the FAB. Zero or negative dy shows it.
                if (dy > 0) {
                    Log.d("onScroll: ", "Scrolling Up")
                    btnFab.hide()
                } else {
                    Log.d("onScroll: ", "Scrolling Down")
                    btnFab.show()
                }
            }
        })

        // Passing null opens the dialog in create mode.
        btnFab.setOnClickListener { showDialogAddKbm(null) }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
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
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val sAdapter = AutoCompleteAdapter(this, dataPelajaran)
        dialog.etPelajaran?.setAdapter(sAdapter)
        dialog.etPelajaran?.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, i, l ->
                val selectedItem: ResponseJadwal? = adapterView.adapter.getItem(i) as ResponseJadwal
                // idJadwal is set only by picking a suggestion, not by typing.
                idJadwal = selectedItem?.id
            }
        // Edit mode shows the delete button and pre-fills subject and agenda. The note field is
        // not pre-filled.
        if (data != null) {
            dialog.btnDelete.visibility = View.VISIBLE
            dialog.textTitle?.text = "Akan Diupdate"
            dialog.etPelajaran?.setText(data.jadwal?.mataPelajaran?.name)
            dialog.etAgenda?.setText(data.materiAjar)
        }
        dialog.btnAction.setOnClickListener {
            // Create needs a picked schedule id. PostKbm is built first but is only sent when
            // idJadwal is non-null.
            if (data == null) {
                val kbmPost = PostKbm(idJadwal, dialog.etAgenda?.text.toString())
                if (idJadwal != null) {
                    kbmPresenter.createKbm(kbmPost)
                    GeneralMethod.hideSoftKeyboard(this)
                    dialog.dismiss()
                } else {
                    Toast.makeText(
                        this,
                        "Pastikan anda memilih pelajaran hari ini",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                val updateKbm =
                    UpdateKbm(dialog.etAgenda?.text.toString(), dialog.etCatatan.text.toString(), null)
                // The update is keyed by the record's schedule id, not the record id. The third
                // UpdateKbm value is always null. This throws if jadwal or its id is null.
                kbmPresenter.updateKbm(data.jadwal!!.id!!, updateKbm)
                GeneralMethod.hideSoftKeyboard(this)
                dialog.dismiss()
            }
        }
        dialog.btnDelete.setOnClickListener {
            // Throws if data or its id is null. The edit dialog is dismissed and the confirm
            // dialog takes over.
            showDialogConfirmDelete(data?.id!!)
            dialog.dismiss()
        }
        dialog.show()
    }


    override fun onSuccess(data: ResponseList<ResponseKbm>?, isRefresh: Boolean) {
        // Throws if the response or its list is null. An empty list shows the no-data layout, but
        // the adapter is still updated below.
        if (data?.data!!.isEmpty()) {
            layoutNoData.visibility = View.VISIBLE
        } else {
            layoutNoData.visibility = View.GONE
        }
        kbmAdapter.setRefreshPage(false)
        kbmAdapter.setRecyclerView(rvContent)
        // On a refresh, the last-page flag and the items are reset and page returns to 1. On a
        // load-more, the loading-more indicators are cleared instead.
        if (isRefresh) {
            kbmAdapter.setLastPage(false)
            kbmAdapter.clear()
            page = 1
        } else {
            kbmAdapter.setProgressMore(false)
            kbmAdapter.setMoreLoading(false)
        }
        // Example: after a refresh page becomes 2, and a later load-more that requests page 2
        // leaves it at 3.
        page += 1
        // A null nextPageUrl marks the list as finished so no further pages are requested.
        if (data.nextPageUrl == null) {
            kbmAdapter.setLastPage(true)
        }
        kbmAdapter.addAll(data.data)
    }

    override fun onSuccessCreate(data: ResponseKbm?, status: String?) {
        Toast.makeText(this, "$status Data KBM Success", Toast.LENGTH_SHORT).show()
        // Reloads the first page as a refresh so the list reflects the server after the change.
        kbmPresenter.getHistoryKbm(perPage, 1, true)
    }

    override fun updateData(position: Int?) {
        val data = kbmAdapter.data
        // Throws if position is null. The item at that index opens the dialog in edit mode.
        showDialogAddKbm(data[position!!])
    }

    override fun kehadiran(position: Int?) {
        val intent = Intent(this, AbsensiActivity::class.java)
        val data = kbmAdapter.data
        // AbsensiActivity receives the record id under the "idKbm" key.
        startActivity(intent.putExtra("idKbm", data[position!!].id))
    }

    override fun onSuccessJadwal(data: List<ResponseJadwal>?) {
        dataPelajaran.clear()
        // Replaces the suggestions in place. Throws if the presenter passes null.
        dataPelajaran.addAll(data!!)
    }

    override fun onRefresh() {
        // Swipe-to-refresh reloads both the first history page and the schedule list.
        kbmPresenter.getHistoryKbm(perPage, 1, true)
        kbmPresenter.getJadwalKbm()
    }

    override fun onLoadMore() {
        kbmAdapter.setProgressMore(true)
        kbmAdapter.setMoreLoading(true)
        // After 200 ms the list scrolls to its last item and the next page, held in page, is
        // requested without clearing existing items.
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
        // A new non-cancelable progress dialog is created each time. Only the most recent one is
        // kept for dismissal.
        mProgressDialog = ProgressDialog(this)
        mProgressDialog?.setMessage("Loading...")
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }

    override fun onDismissLoadingCreate() {
        mProgressDialog?.dismiss()
    }

    override fun onFailed(message: String?) {
        // Errors are shown in a generic dialog built with the preferences.
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }


    /* first show the history cached in preferences */
    private fun getDataLocal() {
        // Fills the adapter from the cached history only when the cache holds entries. Otherwise
        // the adapter is left untouched.
        if (!preferences.historyKbm.isEmpty()) {
            kbmAdapter.clear()
            kbmAdapter.addAll(preferences.historyKbm)
        }
    }

    private fun showDialogConfirmDelete(idKbm: Int) {
        val builder = android.support.v7.app.AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.delete_data_kbm))
        builder.setTitle(getString(R.string.logout_title))
        builder.setPositiveButton(getString(R.string.yes)) { dialog, _ ->
            dialog.dismiss()
            // The delete request is sent only after the user confirms with the positive button.
            kbmPresenter.deleteKbm(idKbm)
        }
        builder.setNegativeButton(getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }
}
