/*
 * Shows a paged, swipe-to-refresh list of KBM records and lets the user create, update or delete
 * one through a dialog. initData attaches the presenter, shows any cached history from
 * Preferences, then asks the presenter for the subject list and the first page. The presenter
 * answers through the KbmView callbacks: onSuccess fills the adapter, and onSuccessJadwal fills
 * dataPelajaran for the dialog's suggestions. The page field is shared by onSuccess and
 * onLoadMore, and idJadwal is shared by the dialog's suggestion picker and its save button.
 */
package com.miredor.smkputrapena.ui.activityKbm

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
import android.widget.AdapterView
import android.widget.Toast

import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseActivity
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.ResponseList
import com.miredor.smkputrapena.data.model.jadwal.ResponseJadwal
import com.miredor.smkputrapena.data.model.jadwal.kbm.PostKbm
import com.miredor.smkputrapena.data.model.jadwal.kbm.ResponseKbm
import com.miredor.smkputrapena.data.model.jadwal.kbm.UpdateKbm
import com.miredor.smkputrapena.ui.activityAbsensi.AbsensiActivity
import com.miredor.smkputrapena.ui.activityKbm.adapter.AutoCompleteAdapter
import com.miredor.smkputrapena.ui.activityKbm.adapter.KbmAdapter
import com.miredor.smkputrapena.ui.generic.GeneralMethod
import com.miredor.smkputrapena.util.DialogFactory

import kotlinx.android.synthetic.main.activity_kbm.*
import kotlinx.android.synthetic.main.dialog_add_kbm.*

import javax.inject.Inject

class KbmActivity : BaseActivity(), KbmView, BaseAdapterItemReyclerView.OnLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var kbmPresenter: KbmPresenter

    @Inject
    lateinit var kbmAdapter: KbmAdapter

    @Inject
    lateinit var preferences: Preferences

    private var mProgressDialog: ProgressDialog? = null

    /**
     * Number of the next page to request; onSuccess keeps it one past the last page loaded.
     */
    private var page = 1
    private var perPage = 10

    private var idJadwal: Int? = null

    private val dataPelajaran = mutableListOf<ResponseJadwal>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before initData, because the lateinit presenter, adapter and
        // preferences are read there.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_kbm)

        initData()
    }

    override fun onSuccess(data: ResponseList<ResponseKbm>?, isRefresh: Boolean) {
        // The response and its list must be non-null here, because the !! throws on a null value.
        if (data?.data?.isEmpty()!!) {
            layoutNoData.visibility = View.VISIBLE
        } else {
            layoutNoData.visibility = View.GONE
        }

        kbmAdapter.setRefreshPage(false)
        kbmAdapter.setRecyclerView(rvContent)
        // A refresh empties the adapter and resets page to 1 before the increment below. For
        // example, a refresh leaves page at 2, and the next load-more asks for page 2 and leaves
        // it at 3.
        if (isRefresh) {
            kbmAdapter.setLastPage(false)
            kbmAdapter.clear()
            page = 1
        } else {
            kbmAdapter.setProgressMore(false)
            kbmAdapter.setMoreLoading(false)
        }

        page++

        if (data?.nextPageUrl == null) {
            kbmAdapter.setLastPage(true)
        }

        kbmAdapter.addAll(data?.data!!)
    }

    override fun onSuccessJadwal(data: List<ResponseJadwal>?) {
        dataPelajaran.clear()
        // Replaces the suggestion source in place, so a dialog opened later builds its adapter
        // from the newest subject list.
        dataPelajaran.addAll(data!!)
    }

    override fun onSuccessCreate(data: ResponseKbm?, status: String?) {
        Toast.makeText(this, "$status Data KBM Success", Toast.LENGTH_SHORT).show()
        // Reloads page 1 as a refresh, so the adapter is cleared and the changed record appears.
        kbmPresenter.getHistoryKbm(perPage, 1, true)
    }

    override fun updateData(position: Int?) {
       val data = kbmAdapter.getData()
        // The position indexes the adapter's current data, and a null position throws.
        showDialogAddKbm(data[position!!])
    }

    override fun kehadiran(position: Int?) {
        val intent = Intent(this, AbsensiActivity::class.java)
        val data = kbmAdapter.getData()

        startActivity(intent.putExtra("idKbm", data[position!!].id))
    }

    override fun onDismissLoading() {
        swipe.isRefreshing = false
    }

    override fun onShowLoading() {
        swipe.isRefreshing = true
    }

    override fun onShowLoadingCreate() {
        mProgressDialog = ProgressDialog(this)
        mProgressDialog?.setMessage("Loading...")
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }

    override fun onDismissLoadingCreate() {
        mProgressDialog?.dismiss()
    }

    /**
     * A pull-to-refresh reloads both the first history page and the subject list.
     */
    override fun onRefresh() {
        kbmPresenter.getHistoryKbm(perPage, 1, true)
        kbmPresenter.getJadwalKbm()
    }

    override fun onLoadMore() {
        // These flags stay set until a non-refresh onSuccess clears them.
        kbmAdapter.setProgressMore(true)
        kbmAdapter.setMoreLoading(true)

        // Short delay so the progress item is shown before the next page is requested
        Handler().postDelayed(object : Runnable {
            override fun run() {
                // Scrolls to the last row so the progress item is visible, then requests the page
                // kept in page.
                rvContent.scrollToPosition(kbmAdapter.getData().size - 1)
                kbmPresenter.getHistoryKbm(perPage, page, false)
            }
        }, 200)
    }

    override fun onFailed(message: String?) {
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }

    override fun onDataEmpty() {
        layoutNoData.visibility = View.VISIBLE
    }

    /**
     * Every item is reported as handled, but only the home button does anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in initData.
        kbmPresenter.detachView()
    }

    private fun initData() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Kegiatan"

        // The presenter is attached before any request, so its callbacks have a view.
        kbmPresenter.attachView(this)

        swipe.setOnRefreshListener(this)
        rvContent.setUpAsList()
        rvContent.adapter = kbmAdapter
        kbmAdapter.setOnLoadMoreListener(this)
        kbmAdapter.setMListener(this)

        // Cached history is shown at once and is then replaced when the page-1 refresh returns.
        getDataLocal()
        kbmPresenter.getJadwalKbm()
        kbmPresenter.getHistoryKbm(perPage, 1, true)

        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy hides the button, and zero or a negative dy shows it again.
                if (dy > 0) {
                    Log.d("onScroll: ", "Scrolling Up")
                    btnFab.hide()
                } else {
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

    /**
     * Serves both creating, when data is null, and editing an existing record. Only a picked
     * suggestion sets idJadwal.
     */
    @SuppressLint("SetTextI18n")
    private fun showDialogAddKbm(data: ResponseKbm?) {
        // Each dialog starts with no subject picked, so an earlier pick is never reused.
        idJadwal = null
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_add_kbm)
        dialog.setCancelable(true)

        val window: Window? = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Suggestions come from dataPelajaran, so the list is empty until onSuccessJadwal has run.
        val adapterJadwal = AutoCompleteAdapter(this, dataPelajaran)
        dialog.etPelajaran.setAdapter(adapterJadwal)

        dialog.etPelajaran.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, position, _ ->
                val selectedItem = parent.adapter.getItem(position) as ResponseJadwal
                // idJadwal is set only when a suggestion is picked; typing a subject name alone
                // leaves it unset.
                idJadwal = selectedItem.id
            }

        // Edit mode reveals the delete button and pre-fills subject and agenda. Pre-filling does
        // not set idJadwal, and the update path below does not use it.
        if (data != null) {
            dialog.btnDelete.visibility = View.VISIBLE
            dialog.textTitle.text = "Akan Diupdate"
            dialog.etPelajaran.setText(data.jadwal?.mataPelajaran?.name)
            dialog.etAgenda.setText(data.materiAjar)
        }

        dialog.btnAction.setOnClickListener {
            // Creating needs a picked subject. Without one, a toast is shown and the dialog stays
            // open.
            if (data == null) {
                val postKbm = PostKbm(idJadwal, dialog.etAgenda.text.toString())

                if(idJadwal != null) {
                    kbmPresenter.createKbm(postKbm)

                    GeneralMethod.hideSoftKeyboard(this)
                    dialog.dismiss()
                } else {
                    Toast.makeText(this, "Pastikan anda memilih pelajaran hari ini", Toast.LENGTH_SHORT).show()
                }
            } else {
                // The update sends the agenda and the note field, with the third value left null.
                val updateKbm = UpdateKbm(
                    dialog.etAgenda.text.toString(),
                    dialog.etCatatan.text.toString(),
                    null
                )

                // The update is keyed by the record's jadwal id, which must be non-null here.
                kbmPresenter.updateKbm(data.jadwal?.id!!, updateKbm)

                GeneralMethod.hideSoftKeyboard(this)
                dialog.dismiss()
            }
        }

        dialog.btnDelete.setOnClickListener {
            // The delete button is only visible in edit mode, so data is set whenever it can be
            // clicked.
            showDialogConfirmDelete(data?.id!!)

            dialog.dismiss()
        }

        dialog.show()
    }

    private fun getDataLocal() {
        // With an empty cache, the adapter is left untouched until the first response arrives.
        if (preferences.historyKbm.isNotEmpty()) {
            kbmAdapter.clear()
            kbmAdapter.addAll(preferences.historyKbm)
        }
    }

    /**
     * Deletion runs only from the positive button. The negative button just closes the dialog.
     */
    private fun showDialogConfirmDelete(idKbm: Int) {
        val dialog =
            AlertDialog.Builder(this)

        dialog.setMessage(resources.getString(R.string.delete_data_kbm))
        dialog.setTitle(resources.getString(R.string.logout_title))
        dialog.setPositiveButton(resources.getString(R.string.yes), DialogInterface.OnClickListener { dialogInterface, _ ->
            dialogInterface.dismiss()
            kbmPresenter.deleteKbm(idKbm)
        })

        dialog.setNegativeButton(
            resources.getString(R.string.no),
            DialogInterface.OnClickListener { dialogInterface, _ ->
                dialogInterface.dismiss()
            })

        val alertDialog = dialog.create()
        alertDialog.show()
    }

}
