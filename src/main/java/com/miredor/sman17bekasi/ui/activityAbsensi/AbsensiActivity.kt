/*
 * Shows the pupils of one teaching session, identified by the "idKbm" intent extra. The teacher
 * picks an attendance status for each row in a dialog and then posts all chosen statuses. onCreate
 * injects the dependencies and then calls initData, which attaches the presenter before its first
 * request. The presenter answers through onDataPresence, with "list" after a load and "create"
 * after a successful post. The post is the only path that finishes the screen. A swipe refresh
 * reloads the list from the server, and the reload replaces any statuses that were picked locally.
 */
package com.miredor.sman17bekasi.ui.activityAbsensi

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
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseActivity
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.jadwal.kbm.PostPresence
import com.miredor.sman17bekasi.data.model.jadwal.kehadiran.ResponseKehadiran
import com.miredor.sman17bekasi.ui.activityAbsensi.adapter.AbsensiAdapter
import com.miredor.sman17bekasi.util.DialogFactory
import kotlinx.android.synthetic.main.activity_absensi.*
import javax.inject.Inject

class AbsensiActivity : BaseActivity(), AbsensiView, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    lateinit var absensiPresenter: AbsensiPresenter
    @Inject
    lateinit var absensiAdapter: AbsensiAdapter
    /**
     * Session id from the intent, or 0 when the extra is missing. Refresh and post both reuse it.
     */
    private var idKbm = 0
    /**
     * idPresence and statusPresence are parallel lists: index i of both describes the same row.
     * They are cleared and rebuilt each time the confirmation is accepted.
     */
    private val idPresence: MutableList<Int> = mutableListOf()
    private val statusPresence: MutableList<String> = mutableListOf()
    private var mProgressDialog: ProgressDialog? = null
    @Inject
    lateinit var preferences: Preferences

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initData, because initData uses the lateinit presenter and
        // adapter and they would throw if still unset.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_absensi)
        initData()
    }

    override fun onRefresh() {
        absensiPresenter.getDataSiswa(idKbm)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter drops this view and disposes its pending request, so no callback reaches a
        // destroyed activity.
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
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.info -> showDialogInfo()
        }
        // Returns true for every item, so any menu selection counts as handled here.
        return true
    }

    private fun initData() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Absensi"
        swipe.setOnRefreshListener(this)
        // Attaching must come before getDataSiswa below, because the presenter sends its callbacks
        // to the attached view.
        absensiPresenter.attachView(this)
        rvContent.setUpAsList()
        rvContent.adapter = absensiAdapter
        idKbm = intent.getIntExtra("idKbm", 0)
        absensiPresenter.getDataSiswa(idKbm)
        absensiAdapter.setOnItemClickListener(BaseAdapterItemReyclerView.OnItemClickListener { view, position ->
            showDialogStatusAbsensi(position)
            // showDialogStatusAbsensi returns as soon as the dialog is shown, so this redraw
            // happens before any choice. The dialog's buttons redraw the row again after setting
            // its status.
            absensiAdapter.notifyItemChanged(position)
        })
        btnAction.setOnClickListener {
            showDialogConfirmationAbsensi()
        }
    }

    private fun showDialogConfirmationAbsensi() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.logout_title))
        builder.setMessage(resources.getString(R.string.absensi_msg))
        builder.setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->
            idPresence.clear()
            statusPresence.clear()
            // Only entries that were given a status are sent
            for (i in 0 until absensiAdapter.data.size) {
                if (absensiAdapter.data[i].status != null) {
                    // Any row that has a status must also have a non-null id, or the !! throws
                    // here.
                    idPresence.add(absensiAdapter.data[i].id!!)
                    statusPresence.add(absensiAdapter.data[i].status!!)
                }
            }
            // Example: ids [5, 6, 7] with statuses [hadir, null, izin] give idPresence [5, 7] and
            // statusPresence [hadir, izin].
            val postPresence = PostPresence(idPresence, statusPresence)
            absensiPresenter.postPresence(idKbm, postPresence)
            println(postPresence)
            dialog.dismiss()
        }
        builder.setNegativeButton(resources.getString(R.string.no)) { dialog, id ->
            dialog.dismiss()
        }
        val alert: AlertDialog = builder.create()
        alert.show()
    }

    override fun onDataPresence(data: List<ResponseKehadiran>, status: String?) {
        // "create" arrives only after a successful post, so the screen closes. Any other tag shows
        // or hides the empty-state layout.
        if (status == "create") {
            Toast.makeText(this, "Presence success", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            if (data.isEmpty())
                layoutNoData.visibility = View.VISIBLE
            else
                layoutNoData.visibility = View.GONE
        }
        // The whole adapter content is replaced, so locally picked statuses are lost whenever a
        // list arrives.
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
        // A new dialog is created on each call. It cannot be cancelled, so the screen stays
        // blocked until the presenter dismisses it.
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
     * position is the adapter index at click time. Each of the four buttons writes its fixed
     * status string into that row, and that string is later sent unchanged in statusPresence.
     */
    private fun showDialogStatusAbsensi(position: Int) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_status_absensi)
        // Closing the dialog with back or a tap outside leaves the row's status unchanged.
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

    private fun showDialogInfo() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_info)
        // The dialog is not cancellable, so only btnClose closes it.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<View>(R.id.btnClose).setOnClickListener { dialog.dismiss() }

        dialog.show()
    }
}
