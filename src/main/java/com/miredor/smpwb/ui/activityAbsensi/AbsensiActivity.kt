/*
 * Shows the students of one teaching session (id from the "idKbm" intent extra) in a
 * swipe-to-refresh list. A tap on a row lets the user pick an attendance status, and after a
 * confirmation dialog the chosen statuses are submitted. The activity attaches itself to
 * AbsensiPresenter and gets results back through the AbsensiView callbacks. The one onDataPresence
 * callback handles both the list load ("list") and the submit response ("create"). Statuses are
 * written straight onto the adapter's data items, and the submit step reads them back from there.
 */
package com.miredor.smpwb.ui.activityAbsensi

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
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseActivity
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.jadwal.kbm.PostPresence
import com.miredor.smpwb.data.model.jadwal.kehadiran.ResponseKehadiran
import com.miredor.smpwb.ui.activityAbsensi.adapter.AbsensiAdapter
import com.miredor.smpwb.util.DialogFactory
import kotlinx.android.synthetic.main.activity_absensi.*
import javax.inject.Inject

class AbsensiActivity : BaseActivity(), AbsensiView,
    SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var absensiPresenter: AbsensiPresenter
    @Inject
    lateinit var absensiAdapter: AbsensiAdapter

    @Inject
    lateinit var preferences: Preferences

    /**
     * Parallel lists where index i of each describes the same student; both are cleared and
     * rebuilt on every confirmation.
     */
    private val idPresence = mutableListOf<Int>()
    private val statusPresence = mutableListOf<String>()

    private var mProgressDialog: ProgressDialog? = null
    /**
     * Stays 0 when the intent carries no "idKbm" extra; reused by refresh and by submit.
     */
    private var idKbm = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before initData, which uses the injected presenter, adapter and
        // preferences.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_absensi)
        initData()

    }

    /**
     * Reloading refills the adapter in onDataPresence, so statuses picked but not yet submitted
     * are lost.
     */
    override fun onRefresh() {
        absensiPresenter.getDataSiswa(idKbm)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's detachView also disposes its running request, so no result arrives after
        // destruction.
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
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.info -> {
                showDialogInfo()
            }
        }
        return true
    }

    private fun initData() {

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Absensi"

        swipe.setOnRefreshListener(this)

        // Must precede getDataSiswa below, which checks that a view is attached before loading.
        absensiPresenter.attachView(this)

        rvContent.setUpAsList()
        rvContent.adapter = absensiAdapter

        idKbm = intent.getIntExtra("idKbm", 0)
        absensiPresenter.getDataSiswa(idKbm)

        absensiAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                showDialogStatusAbsensi(position)
                // This runs before the user picks anything; each status button in the dialog
                // refreshes the row again after setting the value.
                absensiAdapter.notifyItemChanged(position)
            }
        })

        btnAction.setOnClickListener {
            showDialogConfirmationAbsensi()
        }

    }

    private fun showDialogConfirmationAbsensi(){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.logout_title))
        builder.setMessage(resources.getString(R.string.absensi_msg))

        builder.setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->

            idPresence.clear()
            statusPresence.clear()

            // only items that were given a status are sent
            for (i in 0 until absensiAdapter.data.size) {
                if (absensiAdapter.data[i].status != null) {
                    // Example: rows with statuses [hadir, null, sakit] send the ids of rows 0 and
                    // 2 with ["hadir", "sakit"]; id is asserted non-null with !!.
                    idPresence.add(absensiAdapter.data[i].id!!)
                    statusPresence.add(absensiAdapter.data[i].status!!)
                }
            }

            val presence = PostPresence(idPresence, statusPresence)

            // Submitting goes through the same presenter Disposable as loading, so a list load
            // still in flight is cancelled.
            absensiPresenter.postPresence(idKbm, presence)

            println(presence)

            dialog.dismiss()
        }

        builder.setNegativeButton(resources.getString(R.string.no)) { dialog, which ->
            dialog.dismiss()
        }

        val alertDialog = builder.create()

        alertDialog.show()
    }

    override fun onDataPresence(data: List<ResponseKehadiran>, status: String?) {

        // status is "list" after a load and "create" after a submit; a null status falls to the
        // else branch, and the adapter is refilled in both cases.
        if (status.equals("create")){
            Toast.makeText(this, "Presence success", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            // The empty-state layout is only toggled for list loads.
            if (data.isEmpty()){
                layoutNoData.visibility = View.VISIBLE
            } else {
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

    /**
     * A modal, non-cancelable dialog blocks input while presence is posted, unlike the swipe
     * spinner used for list loads.
     */
    override fun onShowLoadingPresence() {
        mProgressDialog = ProgressDialog(this)
        mProgressDialog?.setMessage("Loading...")
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }

    override fun onDismissLoadingPresence() {
        mProgressDialog?.dismiss()
    }

    override fun onFailed(message: String?) {
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }

    /**
     * position indexes absensiAdapter.data directly; the four strings set here are exactly the
     * values the confirmation step sends.
     */
    private fun showDialogStatusAbsensi(position: Int){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_status_absensi)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<Button>(R.id.btnHadir).setOnClickListener {
            absensiAdapter.data[position].status = "hadir"
            absensiAdapter.notifyItemChanged(position)
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.btnIzin).setOnClickListener {
            absensiAdapter.data[position].status = "izin"
            absensiAdapter.notifyItemChanged(position)
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.btnSakit).setOnClickListener {
            absensiAdapter.data[position].status = "sakit"
            absensiAdapter.notifyItemChanged(position)
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.btnTdkHadir).setOnClickListener {
            absensiAdapter.data[position].status = "tidak_hadir"
            absensiAdapter.notifyItemChanged(position)
            dialog.dismiss()
        }

        dialog.findViewById<ImageView>(R.id.imageClose).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showDialogInfo(){
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_info)
        // Not cancelable, so the info dialog closes only through btnClose.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.findViewById<View>(R.id.btnClose).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
