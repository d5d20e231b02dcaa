/*
 * Runs the app's main screen: a navigation drawer whose header shows the cached profile and a
 * horizontal list of children, a content area that swaps between three fragments, and an options
 * menu for QR codes and role switching. The injected presenter, adapters and Preferences are wired
 * in onCreate, and the presenter sends its results back through the MainView callbacks below.
 * Preferences is the shared state. Picking a child or a role writes to it, then a Role event
 * posted on EventBus makes onMessageEvent rebuild the menu, header and schedule request from the
 * saved values. The activity listens for these events between onStart and onStop.
 */
package com.miredor.sman17bekasi.ui.main

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.NavigationView
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.miredor.sman17bekasi.R
import com.miredor.sman17bekasi.base.BaseActivity
import com.miredor.sman17bekasi.base.BaseAdapterItemReyclerView
import com.miredor.sman17bekasi.data.local.Preferences
import com.miredor.sman17bekasi.data.model.Child
import com.miredor.sman17bekasi.data.model.other.Role
import com.miredor.sman17bekasi.ui.activityQrCode.ImageQrCodeActivity
import com.miredor.sman17bekasi.ui.activityQrCode.QrCodeActivity
import com.miredor.sman17bekasi.ui.authentication.LoginActivity
import com.miredor.sman17bekasi.ui.fragmentHome.HomeFragment
import com.miredor.sman17bekasi.ui.fragmentKuisioner.KuisionerFragment
import com.miredor.sman17bekasi.ui.fragmentProfile.ProfileFragment
import com.miredor.sman17bekasi.ui.main.adapter.ChildAdapter
import com.miredor.sman17bekasi.ui.main.adapter.RoleAdapter
import com.miredor.sman17bekasi.util.DialogFactory
import com.miredor.sman17bekasi.util.customview.CustomRecyclerView
import com.miredor.sman17bekasi.util.customview.CustomRoundedImageView
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import java.util.ArrayList

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements MainView so the presenter can push children, loading state, errors and the logout
 * result back here, and handles drawer item clicks itself.
 */
class MainActivity : BaseActivity(), MainView,
    NavigationView.OnNavigationItemSelectedListener {

    @Inject
    lateinit var childAdapter: ChildAdapter

    /**
     * A new dialog is created on each onShowLoading. It is null until the first load, which is why
     * onDismissLoading uses a safe call.
     */
    private var mProgressDialog: ProgressDialog? = null

    @Inject
    lateinit var mainPresenter: MainPresenter

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var roleAdapter: RoleAdapter

    /**
     * Each fragment is created once per activity instance, and each drawer choice puts that same
     * object back into the content container.
     */
    private val fragmentHome: Fragment = HomeFragment()
    private val fragmentProfile: Fragment = ProfileFragment()
    private val fragmentKuisioner: Fragment = KuisionerFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before attachView and initData, because every lateinit field is used
        // from there on, and reading one earlier throws UninitializedPropertyAccessException.
        activityComponent()?.inject(this)
        setContentView(R.layout.activity_main)
        // Attaching first lets getChildren and getJadwal, called from initData, report back to
        // this view.
        mainPresenter.attachView(this)

        initData()
    }

    private fun initData() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The toggle links the toolbar's drawer icon to the drawer. Calling syncState after
        // registering it as a listener makes the icon match the drawer's current state.
        val toggle = ActionBarDrawerToggle(
            this,
            findViewById<DrawerLayout>(R.id.drawer_layout),
            findViewById<Toolbar>(R.id.toolbar),
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        toggle.syncState()
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)

        supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()

        // The header first binds childAdapter to its RecyclerView, getDataLocal then fills the
        // adapters from cache, and getChildren later replaces that list through onListChildren.
        initDataHeader()
        getDataLocal()
        getDataJadwal()

        mainPresenter.getChildren()
        childAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener {
            override fun onItemClick(view: View, i: Int) {
                // Saving the id lets getChildrenSelected return this child for the snackbar text.
                // The Role event carries the unchanged status, so onMessageEvent only refreshes
                // the header, menu and schedule.
                childAdapter.data[i].checked = true
                preferences.saveChildId(childAdapter.data[i].id)
                childAdapter.notifyDataSetChanged()
                EventBus.getDefault().post(Role(preferences.status, true))
                findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
                Snackbar.make(
                    findViewById<CoordinatorLayout>(R.id.coordinator),
                    "Change siswa to : ${preferences.getChildrenSelected(preferences.childId)?.name}",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        })
    }

    /**
     * Builds one unselected Role per role name in the cached profile and adds them to roleAdapter,
     * then replaces childAdapter's content with the cached children when that list is non-empty.
     */
    private fun getDataLocal() {
        val list = ArrayList<Role>()
        list.clear()
        if (preferences.detailProfile != null) {
            val roles = preferences.detailProfile?.listRole
            if (!roles!!.isEmpty()) {
                for (index in 0 until roles.size) {
                    list.add(Role(roles[index], false))
                }
                roleAdapter.addAll(list)
            }
        }

        if (preferences.children?.isNotEmpty()!!) {
            childAdapter.clear()
            childAdapter.addAll(preferences.children!!)
        }
    }

    override fun onBackPressed() {
        // Back closes an open drawer first. Only when the drawer is already closed does it fall
        // through to the default behaviour.
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (preferences.status != "orangtua-wali") {
            menuInflater.inflate(R.menu.menu_qr_code, menu)
        }

        if (preferences.detailProfile != null) {
            val roles = preferences.detailProfile!!.listRole
            if (roles!!.size > 1) {
                menuInflater.inflate(R.menu.menu_role, menu)
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.qr_code -> {
                // A "siswa" status opens ImageQrCodeActivity directly. Any other status must pass
                // the camera permission check before QrCodeActivity opens.
                if (preferences.status == "siswa") {
                    startActivity(Intent(this, ImageQrCodeActivity::class.java))
                } else {
                    checkedPermission()
                }
            }
            R.id.role -> {
                showDialogRole()
            }
            else -> super.onOptionsItemSelected(item)
        }
        // Returns true for every item, so the value from the else branch's super call is
        // discarded.
        return true
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means Role events reach this activity only
        // while it is started.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mainPresenter.detachView()
        EventBus.getDefault().unregister(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so views and the menu can be touched
     * whatever thread posted it. The event's fields are not read, because each handler step
     * re-reads Preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Role) {
        invalidateOptionsMenu()
        initDataHeader()
        getDataJadwal()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Help, contact and website all show the home fragment. Every branch, logout included,
            // ends by closing the drawer.
            R.id.nav_home, R.id.nav_help, R.id.nav_kontak, R.id.nav_website -> supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()
            R.id.nav_profile -> supportFragmentManager.beginTransaction().replace(R.id.content, fragmentProfile).commit()
            R.id.nav_kuisioner -> supportFragmentManager.beginTransaction().replace(R.id.content, fragmentKuisioner).commit()
            R.id.nav_logout -> {
                showDialogLogout()
            }
        }

        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    fun initDataHeader() {
        // Uses the NavigationView's first header view. The photo is loaded with Glide only when it
        // is non-null, so a profile without a photo leaves the image view unchanged.
        val headerView: View = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
        headerView.findViewById<CustomRecyclerView>(R.id.rvContent).setUpAsHorizontal()
        headerView.findViewById<CustomRecyclerView>(R.id.rvContent).setAdapter(childAdapter)
        if (preferences.detailProfile != null) {
            val user = preferences.detailProfile
            headerView.findViewById<TextView>(R.id.textName).text = user!!.name
            headerView.findViewById<TextView>(R.id.textEmail).text = user.username
            if (user.photo != null) Glide.with(this).load(user.photo).into(headerView.findViewById<CustomRoundedImageView>(R.id.imageView))
        }
    }

    private fun showDialogLogout() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)

        builder.run {
            setMessage(resources.getString(R.string.logout_msg))
            setTitle(resources.getString(R.string.logout_title))
            setPositiveButton(resources.getString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                // Confirming only asks the presenter to post a notification. Stored data is
                // cleared later, in onSuccessNotif, once that call succeeds.
                mainPresenter.postNotification()
            }
            setNegativeButton(resources.getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
        }

        val alertDialog: AlertDialog = builder.create()

        alertDialog.show()
    }

    private fun checkedPermission() {
        // Dexter checks CAMERA. If granted, the scanner activity opens; if denied, the settings
        // dialog is shown. When a rationale is due, the request simply continues with no extra
        // explanation. onSameThread runs the listener callbacks on the calling thread.
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object: PermissionListener{
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    startActivity(Intent(this@MainActivity, QrCodeActivity::class.java))
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    showSettingsDialog()
                }

                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                    token?.continuePermissionRequest()
                }
            }).withErrorListener {
                Toast.makeText(this@MainActivity, "Error occurred!", Toast.LENGTH_SHORT).show()
            }
            .onSameThread()
            .check()
    }

    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
        builder.setPositiveButton("GOTO SETTINGS") { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
        builder.show()
    }

    //navigating user to app settings
    private fun openSettings() {
        // Opens this app's details page in system settings, addressed by a "package" URI built
        // from packageName, where the user can grant the permission by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    private fun showDialogRole() {
        val mBottomSheetDialog = BottomSheetDialog(this)
        val sheetView: View = layoutInflater.inflate(R.layout.dialog_role, null)

        mBottomSheetDialog.setContentView(sheetView)
        // The sheet cannot be cancelled, so it closes only through the action button. Tapping a
        // role saves the status at once, but the Role event that refreshes the screen is posted
        // only when the button is pressed.
        mBottomSheetDialog.setCancelable(false)
        mBottomSheetDialog.findViewById<CustomRecyclerView>(R.id.rvContent)!!.setUpAsList()
        mBottomSheetDialog.findViewById<CustomRecyclerView>(R.id.rvContent)!!.setAdapter(roleAdapter)
        roleAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener {
            override fun onItemClick(view: View, i: Int) {
                preferences.saveStatus(roleAdapter.data[i].role)
                roleAdapter.notifyDataSetChanged()
            }
        })
        mBottomSheetDialog.findViewById<Button>(R.id.btnAction)!!.setOnClickListener {
            EventBus.getDefault().post(Role(preferences.status, true))
            mBottomSheetDialog.dismiss()
        }
        mBottomSheetDialog.show()
    }

    override fun onListChildren(data: List<Child>?) {
        // Replaces whatever getDataLocal loaded from cache with the presenter's list.
        childAdapter.clear()
        childAdapter.addAll(data)
    }

    override fun onSuccessNotif() {
        // The session is cleared before the login screen opens, and finish removes this activity
        // so Back does not return to it.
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
        DialogFactory.createGenericErrorDialog(this, message, preferences).show()
    }

    private fun getDataJadwal() {
        // The schedule is requested only for "guru" or "staff". Any other status, such as "siswa",
        // makes no request.
        if (preferences.status == "guru" || preferences.status == "staff") {
            mainPresenter.getJadwal()
        } else {
            return
        }
    }

    /**
     * Public way back to the home fragment that also checks the home drawer item, so the drawer
     * highlight matches the content shown.
     */
    fun homeLayout() {
        findViewById<NavigationView>(R.id.nav_view).setCheckedItem(R.id.nav_home)
        supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()
    }

}
