/*
 * Runs the main screen: a navigation drawer swaps fragments into the content container, the drawer
 * header lists children, and the options menu offers QR code and role switching. Cached data is
 * read from injected Preferences at startup, then MainPresenter calls back with children, logout
 * success, loading state and errors. Picking a child or confirming a role posts a Role event on
 * the default EventBus, and this activity receives it to rebuild the menu, the header and the
 * schedule request. Injection must run before setContentView and attachView, because the
 * presenter, adapters and preferences are lateinit.
 */
package com.miredor.smpwb.ui.main

import android.Manifest
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.NavigationView
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.view.GravityCompat
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.miredor.smpwb.R
import com.miredor.smpwb.base.BaseActivity
import com.miredor.smpwb.base.BaseAdapterItemReyclerView
import com.miredor.smpwb.data.local.Preferences
import com.miredor.smpwb.data.model.Child
import com.miredor.smpwb.data.model.other.Role
import com.miredor.smpwb.ui.activityQrCode.ImageQrCodeActivity
import com.miredor.smpwb.ui.activityQrCode.QrCodeActivity
import com.miredor.smpwb.ui.authentication.LoginActivity
import com.miredor.smpwb.ui.fragmentHome.HomeFragment
import com.miredor.smpwb.ui.fragmentKuisioner.KuisionerFragment
import com.miredor.smpwb.ui.fragmentProfile.ProfileFragment
import com.miredor.smpwb.ui.main.adapter.ChildAdapter
import com.miredor.smpwb.ui.main.adapter.RoleAdapter
import com.miredor.smpwb.util.DialogFactory
import com.miredor.smpwb.util.customview.CustomRecyclerView
import com.miredor.smpwb.util.customview.CustomRoundedImageView
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.single.PermissionListener

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import javax.inject.Inject

/**
 * Implements MainView so MainPresenter can push results back, and acts as its own drawer item
 * listener.
 */
class MainActivity : BaseActivity(),
        MainView,
        NavigationView.OnNavigationItemSelectedListener {

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var roleAdapter: RoleAdapter

    @Inject
    lateinit var childAdapter: ChildAdapter

    @Inject
    lateinit var mainPresenter: MainPresenter

    /**
     * Each fragment is created once per activity instance and the same instance is swapped back in
     * on every navigation.
     */
    private val fragmentHome: Fragment = HomeFragment()
    private val fragmentProfile: Fragment = ProfileFragment()
    private val fragmentKuisioner: Fragment = KuisionerFragment()
    /**
     * onShowLoading replaces this with a new dialog on each call, so onDismissLoading only reaches
     * the most recent one.
     */
    private var mProgressDialog: ProgressDialog ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before attachView and initData; touching an uninjected lateinit field throws
        // UninitializedPropertyAccessException.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_main)
        mainPresenter.attachView(this)
        initData()
    }

    private fun initData() {
        setSupportActionBar(toolbar)

        val toggle = ActionBarDrawerToggle(
                this,
                drawer_layout,
                toolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close)

        drawer_layout.addDrawerListener(toggle)
        // Matches the toolbar icon to the drawer's current open or closed state.
        toggle.syncState()
        nav_view.setNavigationItemSelectedListener(this)
        // Home is always the first fragment shown, including when the activity is recreated.
        supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()

        initDataHeader()
        // Cached children fill the adapter first; the getChildren request below later replaces
        // them through onListChildren.
        getDataLocal()
        getDataJadwal()

        mainPresenter.getChildren()
        // Marks the tapped child as checked, persists its id, and posts a Role carrying the
        // current status so every subscriber reloads for the new child.
        childAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                childAdapter.data[position].checked = true
                preferences.saveChildId(childAdapter.data[position].id)
                childAdapter.notifyDataSetChanged()
                EventBus.getDefault().post(Role(preferences.getStatus(), true))
                drawer_layout.closeDrawer(GravityCompat.START)
                // The name is looked up again from preferences using the id just saved.
                val snackbar = Snackbar
                        .make(coordinator, "Change siswa to : ${preferences.getChildrenSelected(preferences.getChildId())?.name}", Snackbar.LENGTH_LONG)

                snackbar.show()
            }
        })
    }

    /**
     * Wraps each role string of the cached profile in a Role with flag false. For example, roles
     * "guru" and "staff" become two entries added to roleAdapter. Nothing is added when there is
     * no profile or the list is empty. Children replace the adapter only when the cache is
     * non-empty, so an empty cache leaves the adapter as it was.
     */
    private fun getDataLocal(){
        val listRole = ArrayList<Role>()
        listRole.clear()
        if (preferences.getDetailProfile() != null){
            if (!preferences.getDetailProfile()?.listRole?.isEmpty()!!) {
                val listRoleCount = preferences.getDetailProfile()?.listRole?.size!!
                for (i in 0 until listRoleCount){
                    val role = Role(preferences.getDetailProfile()?.listRole!![i], false)
                    listRole.add(role)
                }
                roleAdapter.addAll(listRole)
            }
        }

        if (preferences.getChildren().isNotEmpty()){
            childAdapter.clear()
            childAdapter.addAll(preferences.getChildren())
        }
    }

    /**
     * While the drawer is open, back only closes it and does not leave the activity.
     */
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Re-run after invalidateOptionsMenu, so a status change is applied here. The QR item is
     * hidden for "orangtua-wali", and the role menu appears only when the profile holds more than
     * one role.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (preferences.getStatus() != "orangtua-wali") {
            menuInflater.inflate(R.menu.menu_qr_code, menu)
        }
        if (preferences.getDetailProfile() != null) {
            if (preferences.getDetailProfile()?.listRole?.size!! > 1){
                menuInflater.inflate(R.menu.menu_role, menu)
            }
        }
        return true
    }

    /**
     * A "siswa" user views their own QR image; any other status must pass the camera permission
     * check before scanning. The method returns true even for unhandled items; the super result is
     * dropped.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.qr_code -> {
                if (preferences.getStatus() == "siswa") {
                    startActivity(Intent(this, ImageQrCodeActivity::class.java))
                } else {
                    checkedPermission()
                }
            }
            R.id.role -> {
                showDialogRole()
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

        return true
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so Role events arrive only while the
        // activity is visible.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops presenter callbacks from reaching a destroyed activity.
        mainPresenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the menu and header can be updated directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Role) {
        invalidateOptionsMenu()
        initDataHeader()
        getDataJadwal()
    }

    /**
     * Help, contact and website entries all show the home fragment. The drawer closes for every
     * item, logout included, and that happens before the confirmation dialog appears.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_help -> {
                supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()
            }
            R.id.nav_home -> {
                supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()
            }
            R.id.nav_profile -> {
                supportFragmentManager.beginTransaction().replace(R.id.content, fragmentProfile).commit()
            }
            R.id.nav_kontak -> {
                supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()
            }
            R.id.nav_website -> {
                supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()
            }
            R.id.nav_kuisioner -> {
                supportFragmentManager.beginTransaction().replace(R.id.content, fragmentKuisioner).commit()
            }

            R.id.nav_logout -> {
                showDialogLogout()
            }
        }
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Uses header view index 0. Layout manager and adapter are set again on every call, since this
     * also runs on each Role event. Name, username and photo are filled only when a profile is
     * cached, and the photo is loaded only if it is non-null.
     */
    fun initDataHeader(){
        val hView = nav_view.getHeaderView(0)
        hView.findViewById<CustomRecyclerView>(R.id.rvContent).setUpAsHorizontal()
        hView.findViewById<CustomRecyclerView>(R.id.rvContent).adapter = childAdapter
        if (preferences.getDetailProfile() != null) {
            hView.findViewById<TextView>(R.id.textName).text = preferences.getDetailProfile()?.name
            hView.findViewById<TextView>(R.id.textEmail).text = preferences.getDetailProfile()?.username
            if (preferences.getDetailProfile()?.photo != null) {
                Glide.with(this)
                        .load(preferences.getDetailProfile()?.photo)
                        .into(hView.findViewById<CustomRoundedImageView>(R.id.imageView))
            }
        }
    }

    private fun showDialogLogout() {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setMessage(resources.getString(R.string.logout_msg))
        dialogBuilder.setTitle(resources.getString(R.string.logout_title))

        dialogBuilder.setPositiveButton(resources.getString(R.string.yes),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    // Logout finishes in onSuccessNotif, after the presenter reports success;
                    // nothing is cleared here.
                    mainPresenter.postNotification()
                })
        dialogBuilder.setNegativeButton(resources.getString(R.string.no),
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                })
        val alertDialog = dialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Asks for CAMERA through Dexter. If granted, the scanner opens. If denied, the user is sent
     * to the settings dialog. When a rationale is due, the request just continues without one.
     * onSameThread delivers callbacks on the calling thread.
     */
    private fun checkedPermission() {

        Dexter.withActivity(this)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(object : PermissionListener {
                    override fun onPermissionGranted(response: PermissionGrantedResponse) {
                        startActivity(Intent(this@MainActivity, QrCodeActivity::class.java))
                    }

                    override fun onPermissionDenied(response: PermissionDeniedResponse) {
                        showSettingsDialog()
                    }

                    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                        token?.continuePermissionRequest()
                    }
                }).withErrorListener(object : PermissionRequestErrorListener {
                    override fun onError(error: DexterError?) {
                        Toast.makeText(this@MainActivity, "Error occurred!", Toast.LENGTH_SHORT).show()
                    }
                })
                .onSameThread()
                .check()
    }


    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
        // Cancels the dialog before opening the system app settings page.
        builder.setPositiveButton("GOTO SETTINGS", { dialog, _ ->
            dialog.cancel()
            openSettings()
        })
        builder.setNegativeButton("Cancel", { dialog, _ ->
            dialog.cancel()
        })
        builder.show()
    }

    private fun openSettings() {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI targets this app's own details screen.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    /**
     * The sheet cannot be cancelled, so btnAction is the only way to close it. Tapping a role
     * saves it as the status at once, before confirmation; confirming then posts the Role event so
     * menu, header and schedule reload. The item listener is set again each time the sheet opens.
     */
    private fun showDialogRole() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_role, null)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.findViewById<CustomRecyclerView>(R.id.rvContent)?.setUpAsList()
        bottomSheetDialog.findViewById<CustomRecyclerView>(R.id.rvContent)?.adapter = roleAdapter

        roleAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                preferences.saveStatus(roleAdapter.data[position].role)
                roleAdapter.notifyDataSetChanged()
            }
        })

        bottomSheetDialog.findViewById<Button>(R.id.btnAction)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                EventBus.getDefault().post(Role(preferences.getStatus(), true))
                bottomSheetDialog.dismiss()
            }
        })

        bottomSheetDialog.show()
    }

    /**
     * The presenter's list fully replaces the current children, including any loaded from the
     * cache.
     */
    override fun onListChildren(data: List<Child>?) {
        childAdapter.clear()
        childAdapter.addAll(data)
    }

    override fun onSuccessNotif() {
        // Preferences are cleared before LoginActivity starts, and finish removes this screen from
        // the back stack.
        preferences.logout()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun onDismissLoading() {
        mProgressDialog?.dismiss()
    }

    override fun onShowLoading() {
        mProgressDialog = ProgressDialog(this)
        mProgressDialog?.setMessage("Loading...")
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.show()
    }

    override fun onFailed(message: String?) {
        // The error dialog also receives preferences, which it uses in its own handling.
        DialogFactory.createGenericErrorDialog(this, message, preferences)
                .show()
    }

    /**
     * Schedules are requested only for "guru" or "staff"; other statuses skip the call.
     */
    private fun getDataJadwal() {
        if (preferences.getStatus() == "guru" || preferences.getStatus() == "staff"){
            mainPresenter.getJadwal()
        }
    }

    /**
     * Public so other code can return to home and keep the drawer's checked item in sync with the
     * shown fragment.
     */
    fun homeLayout(){
        nav_view.setCheckedItem(R.id.nav_home)
        supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()
    }

}
