/*
 * Shows the students of one teaching session, identified by the idKbm intent extra, lets the
 * teacher tap a student to pick an attendance status, and submits all chosen statuses in one
 * request. The activity attaches itself to AbsensiPresenter, which loads the list and later posts
 * it. Results come back through AbsensiView callbacks, and onDataPresence tells a load from a
 * submit by its status string. The adapter's item objects hold the chosen statuses: the status
 * dialog writes into them and the confirmation dialog reads them back. Swipe-to-refresh replaces
 * those items with a fresh copy from the server.
 */
package com.miredor.smkputrapena.ui.activityAbsensi

import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Toast

import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseActivity
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.jadwal.kbm.PostPresence
import com.miredor.smkputrapena.data.model.jadwal.kehadiran.ResponseKehadiran
import com.miredor.smkputrapena.ui.activityAbsensi.adapter.AbsensiAdapter
import com.miredor.smkputrapena.util.DialogFactory

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_absensi.*
import kotlinx.android.synthetic.main.dialog_info.*
import kotlinx.android.synthetic.main.dialog_status_absensi.*

class AbsensiActivity : BaseActivity(), AbsensiView, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var absensiPresenter: AbsensiPresenter

    @Inject
    lateinit var absensiAdapter: AbsensiAdapter

    @Inject
    lateinit var preferences : Preferences

    // Session id read from the intent, 0 when the extra is absent; it is used both for loading and
    // for posting.
    private var idKbm = 0
    private var mProgressDialog: ProgressDialog? = null
    // Parallel lists in which index i of idPresence and index i of statusPresence describe the
    // same student; both are rebuilt on each confirmation.
    private val idPresence : MutableList<Int> = mutableListOf()
    private val statusPresence : MutableList<String> = mutableListOf()

    // Reloads the same session; the presenter turns the swipe spinner on and off through
    // onShowLoading and onDismissLoading.
    override fun onRefresh() {
        absensiPresenter.getDataSiswa(idKbm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before initData, because initData uses the lateinit presenter and
        // adapter and reading them earlier would throw.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_absensi)
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching disposes the presenter's pending request, so no result arrives after the views
        // are gone.
        absensiPresenter.detachView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_info, menu)
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> onBackPressed()
            R.id.info -> showDialogInfo()
        }
        return true
    }

    private fun initData() {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar?.title = "Absensi"
        }
        swipe.setOnRefreshListener(this)
        // The view is attached before the first getDataSiswa so that the presenter's loading and
        // result callbacks reach this activity.
        absensiPresenter.attachView(this)
        rvContent.setUpAsList()
        rvContent.adapter = absensiAdapter
        idKbm = intent.getIntExtra("idKbm", 0)
        absensiPresenter.getDataSiswa(idKbm)

        absensiAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                showDialogStatusAbsensi(position)
                // This redraw runs as soon as the dialog opens, before any choice is made; the
                // dialog's buttons redraw the row again once a status is set.
                absensiAdapter.notifyItemChanged(position)
            }
        })
        btnAction.setOnClickListener {
            showDialogConfirmationAbsensi()

        }

    }

    private fun showDialogConfirmationAbsensi() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle(resources.getString(R.string.logout_title))
        alertDialog.setMessage(resources.getString(R.string.absensi_msg))
        alertDialog.setPositiveButton(resources.getString(R.string.yes)){
            dialog, which ->
            idPresence.clear()
            statusPresence.clear()
            // only students that already have a status are sent
            for (i in 0 until absensiAdapter.data.size){
                if (absensiAdapter.data[i].status != null){
                    idPresence.add(absensiAdapter.data[i].id!!)
                    statusPresence.add(absensiAdapter.data[i].status!!)
                }
            }
            // Example: three students with statuses hadir, null and sakit give the ids of the
            // first and third student paired with [hadir, sakit], kept in list order.
            val presence = PostPresence(idPresence, statusPresence)
            idKbm.let { absensiPresenter.postPresence(it, presence) }
            println(presence)
            dialog.dismiss()
        }
        alertDialog.setNegativeButton(resources.getString(R.string.no)){
            dialog, which ->
            dialog.dismiss()
        }
        val alertDialogs = alertDialog.create()
        alertDialogs.show()
    }

    // Called both for a load ("list") and for a submit ("create"); after a submit the activity
    // finishes, yet the adapter is still refilled with the returned data.
    override fun onDataPresence(data: List<ResponseKehadiran>, status: String?) {
        if (status == "create"){
            Toast.makeText(this, "Presence success", Toast.LENGTH_SHORT).show()
            finish()
        }else{
            // The empty-state layout is updated only for loads.
            if (data.isEmpty()){
                layoutNoData.visibility = View.VISIBLE
            }else{
                layoutNoData.visibility = View.GONE
            }
        }
        absensiAdapter.clear()
        absensiAdapter.addAll(data)
    }

    override fun onDismissLoading() {
        swipe.isRefreshing = false
    }

    override fun onShowLoading() {
        swipe.isRefreshing = true
    }

    override fun onShowLoadingPresence() {
        // A new non-cancelable dialog is created for each submission and blocks input until
        // onDismissLoadingPresence runs.
        mProgressDialog = ProgressDialog(this)
        mProgressDialog?.setMessage("Loading...")
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }
    override fun onDismissLoadingPresence() {
        mProgressDialog?.dismiss()
    }

    override fun onFailed(message: String?) {
        // Errors from either request arrive here through the presenter's RetrofitError handler.
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }

    // Position indexes the adapter's data, so it must still be valid when a button is tapped. Each
    // status button writes its fixed string into that item, redraws the row and closes the dialog,
    // while the close image leaves the status untouched.
    private fun showDialogStatusAbsensi(position : Int){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_status_absensi)
        dialog.setCancelable(true)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.btnHadir.setOnClickListener {
            absensiAdapter.data[position].status = "hadir"
            absensiAdapter.notifyItemChanged(position)
            dialog.dismiss()
        }
        dialog.btnIzin.setOnClickListener {
            absensiAdapter.data[position].status = "izin"
            absensiAdapter.notifyItemChanged(position)
            dialog.dismiss()
        }
        dialog.btnSakit.setOnClickListener {
            absensiAdapter.data[position].status = "sakit"
            absensiAdapter.notifyItemChanged(position)
            dialog.dismiss()
        }
        dialog.btnTdkHadir.setOnClickListener {
            absensiAdapter.data[position].status = "tidak_hadir"
            absensiAdapter.notifyItemChanged(position)
            dialog.dismiss()
        }
        dialog.imageClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showDialogInfo() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_info)
        // Not cancelable, so the back key does not close it and only btnClose dismisses it.
        dialog.setCancelable(false)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.btnClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
