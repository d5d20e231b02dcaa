/*
 * Runs the main screen: a toolbar with a navigation drawer whose items swap fragments into the
 * content container, and a drawer header showing the stored profile and a horizontal list of
 * children. The injected Preferences is the shared state. It supplies the profile, role list,
 * children and current status, and picking a role or child writes back to it. MainPresenter is
 * attached in onCreate and reports back through the MainView callbacks: children list, loading
 * dialog, errors and logout completion. A role or child change is posted as a Role event on the
 * default EventBus, which this activity receives while started and uses to rebuild the menu,
 * header and Jadwal request.
 */
package com.miredor.smkputrapena.ui.main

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
import com.miredor.smkputrapena.R
import com.miredor.smkputrapena.base.BaseActivity
import com.miredor.smkputrapena.base.BaseAdapterItemReyclerView
import com.miredor.smkputrapena.data.local.Preferences
import com.miredor.smkputrapena.data.model.Child
import com.miredor.smkputrapena.data.model.other.Role
import com.miredor.smkputrapena.ui.activityQrCode.ImageQrCodeActivity
import com.miredor.smkputrapena.ui.activityQrCode.QrCodeActivity
import com.miredor.smkputrapena.ui.authentication.LoginActivity
import com.miredor.smkputrapena.ui.fragmentHome.HomeFragment
import com.miredor.smkputrapena.ui.fragmentKuisioner.KuisionerFragment
import com.miredor.smkputrapena.ui.fragmentProfile.ProfileFragment
import com.miredor.smkputrapena.ui.main.adapter.ChildAdapter
import com.miredor.smkputrapena.ui.main.adapter.RoleAdapter
import com.miredor.smkputrapena.util.DialogFactory
import com.miredor.smkputrapena.util.customview.CustomRecyclerView
import com.miredor.smkputrapena.util.customview.CustomRoundedImageView
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity(), MainView, NavigationView.OnNavigationItemSelectedListener {

   /**
    * Filled by activityComponent()?.inject(this) in onCreate; reading any of these four before
    * that throws UninitializedPropertyAccessException.
    */
   @Inject lateinit var mainPresenter: MainPresenter
   @Inject lateinit var roleAdapter: RoleAdapter
   @Inject lateinit var childAdapter: ChildAdapter
   @Inject lateinit var preferences: Preferences

   /**
    * Holds the dialog from the latest onShowLoading so onDismissLoading can close it; each
    * onShowLoading replaces this reference with a new dialog.
    */
   private var mProgressDialog: ProgressDialog? = null

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Injection has to happen before attachView and initData, because both read the lateinit
      // fields.
      activityComponent()?.inject(this)
      setContentView(R.layout.activity_main)
      // The view is attached before initData so the presenter calls made there (getChildren,
      // getJadwal) have a view to report to.
      mainPresenter.attachView(this)
      initData()
   }

   /**
    * Wires the drawer toggle to the toolbar and shows the home fragment. It then fills the role
    * and child lists from Preferences before asking the presenter for children, so the cached
    * children stay visible until onListChildren replaces them.
    */
   private fun initData() {
      setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

      val toggle = ActionBarDrawerToggle(this, findViewById<DrawerLayout>(R.id.drawer_layout), findViewById<Toolbar>(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close)
      findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
      // syncState matches the toolbar's drawer icon to the drawer's current open or closed state.
      toggle.syncState()
      findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)
      supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()

      initDataHeader()
      getDataLocal()
      getDataJadwal()

      mainPresenter.getChildren()
      // Tapping a child marks it checked, stores its id as the selected child, closes the drawer
      // and reports the new selection in a Snackbar.
      childAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener {
         override fun onItemClick(view: View, position: Int) {
            childAdapter.data[position].isChecked = true
            preferences.saveChildId(childAdapter.data[position].id)
            childAdapter.notifyDataSetChanged()

            // The Role event carries the unchanged status and only acts as a refresh signal;
            // onMessageEvent here does not read its fields.
            EventBus.getDefault().post(Role(preferences.status, true))
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
            Snackbar.make(findViewById<CoordinatorLayout>(R.id.coordinator), "Change siswa to : ${preferences.getChildrenSelected(preferences.childId)?.name}", Snackbar.LENGTH_LONG).show()
         }

      })

   }

   /**
    * Builds one unchecked Role per entry of the profile's listRole and appends them to
    * roleAdapter. For example, listRole ["guru", "staff"] yields two Role items, both with false.
    * Cached children replace childAdapter's contents only when the stored list is non-empty;
    * otherwise the adapter is left as it is.
    */
   private fun getDataLocal() {
      val listRole = ArrayList<Role>()
      listRole.clear()
      if (preferences.detailProfile != null){
         if (!preferences.detailProfile?.listRole!!.isEmpty()){
            for (i in 0.until(preferences.detailProfile?.listRole!!.size)){
               listRole.add(Role(preferences.detailProfile?.listRole!![i], false))
            }
            roleAdapter.addAll(listRole)
         }
      }
      if (!preferences.children.isEmpty()){
         childAdapter.clear()
         childAdapter.addAll(preferences.children)
      }
   }

   override fun onBackPressed() {
      // Back first closes an open drawer; the default back handling runs only when the drawer is
      // already closed.
      if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {

         findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)

      } else {
         super.onBackPressed()

      }
   }

   override fun onCreateOptionsMenu(menu: Menu): Boolean {
      // Every status except "orangtua-wali" gets the QR menu. The role menu appears only when the
      // profile lists more than one role: ["guru", "staff"] shows it, a single-role list does not.
      if (preferences.status != "orangtua-wali"){
         menuInflater.inflate(R.menu.menu_qr_code, menu)
      }

      if (preferences.detailProfile != null){
         if (preferences.detailProfile?.listRole!!.size > 1){
            menuInflater.inflate(R.menu.menu_role, menu)
         }
      }

      return true
   }

   override fun onOptionsItemSelected(item: MenuItem): Boolean {

      when(item.itemId){
         R.id.qr_code -> {
            // Status "siswa" opens ImageQrCodeActivity directly. Any other status must pass the
            // CAMERA check before QrCodeActivity opens.
            if (preferences.status == "siswa"){
               startActivity(Intent(this, ImageQrCodeActivity::class.java))
            }else{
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

      // Returns true for every item, including those handed to super.
      return true
   }

   override fun onStart() {
      super.onStart()
      // Paired with the unregister in onStop, so Role events reach this activity only between
      // onStart and onStop.
      EventBus.getDefault().register(this);
   }

   override fun onDestroy() {
      super.onDestroy()
      mainPresenter.detachView()
      EventBus.getDefault().unregister(this);
   }

   override fun onStop() {
      super.onStop()
      EventBus.getDefault().unregister(this);
   }

   /**
    * Delivered on the main thread because it touches the menu and views. It rebuilds the options
    * menu, header and Jadwal request from the current preferences.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   fun onMessageEvent(event: Role){
      invalidateOptionsMenu()
      initDataHeader()
      getDataJadwal()
   }

   override fun onNavigationItemSelected(item: MenuItem): Boolean {

      // Each screen item replaces the content container with one of the fragment instances held in
      // fields, so the same instance is reused on every selection instead of a new one being
      // created.
      when (item.itemId) {
         R.id.nav_home -> {
            supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()
         }
         R.id.nav_profile -> {
            supportFragmentManager.beginTransaction().replace(R.id.content, fragmentProfile).commit()
         }
         R.id.nav_kuisioner -> {
            supportFragmentManager.beginTransaction().replace(R.id.content, fragmentKuisioner).commit()
         }
         R.id.nav_kontak -> {
            supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()
         }
         R.id.nav_website -> {
            supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()
         }
         R.id.nav_help -> {
            supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()
         }
         // Logout only asks for confirmation here; the session is cleared later, in
         // onSuccessNotif.
         R.id.nav_logout -> {
            showDialogLogout()
         }
      }

      findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)

      return true
   }

   /**
    * Re-binds childAdapter to the header's recycler and refreshes the name, username and photo
    * from the stored profile. It runs again on each Role event. When the photo is null, no load
    * happens and the image view keeps whatever it already showed.
    */
   fun initDataHeader() {

      val view = findViewById<NavigationView>(R.id.nav_view).getHeaderView(0)
      view.findViewById<CustomRecyclerView>(R.id.rvContent).setUpAsHorizontal()
      view.findViewById<CustomRecyclerView>(R.id.rvContent).adapter = childAdapter
      if (preferences.detailProfile != null){
         view.findViewById<TextView>(R.id.textName).text = preferences.detailProfile?.name
         view.findViewById<TextView>(R.id.textEmail).text = preferences.detailProfile?.username
         if (preferences.detailProfile?.photo != null){
            Glide.with(this).load(preferences.detailProfile?.photo).into(view.findViewById<CustomRoundedImageView>(R.id.imageView))
         }
      }

   }

   private fun showDialogLogout() {

      val builder = AlertDialog.Builder(this)
      builder.setMessage(resources.getString(R.string.logout_msg))
      builder.setTitle(resources.getString(R.string.logout_title))
      builder.setPositiveButton(resources.getString(R.string.yes)) { dialog, which ->
         dialog.dismiss()
         // postNotification starts the logout request. Preferences are cleared only when the
         // presenter calls back onSuccessNotif.
         mainPresenter.postNotification()
      }
      builder.setNegativeButton(resources.getString(R.string.no)) { dialog, which ->
         dialog.dismiss()
      }

      val alertDialog = builder.create()
      alertDialog.show()

   }

   /**
    * Dexter checks the CAMERA permission. If granted, the scanner opens; if denied, the settings
    * dialog is shown instead. Errors from Dexter itself only show a toast.
    */
   private fun checkedPermission(){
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
               // Continuing the token lets the system permission prompt appear; without it the
               // request would stall at the rationale step.
               token?.continuePermissionRequest()
            }
         }).withErrorListener {
            Toast.makeText(this, "Error occurred!", Toast.LENGTH_SHORT).show()
         }
         .onSameThread()
         .check()

   }

   /**
    * Showing Alert Dialog with Settings option
    * Navigates user to app settings
    */
   private fun showSettingsDialog() {
      val builder = AlertDialog.Builder(this)
      builder.setTitle("Need Permissions")
      builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
      builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
         dialog.cancel()
         openSettings()
      }
      builder.setNegativeButton("Cancel") { dialog, which -> dialog.cancel() }
      builder.show()

   }

   // navigating user to app settings
   private fun openSettings() {
      // Targets this app's details page in system settings through a "package" URI built from
      // packageName; the user has to grant the permission there by hand.
      val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
      val uri = Uri.fromParts("package", packageName, null)
      intent.data = uri
      startActivityForResult(intent, 101)
   }

   /**
    * The sheet cannot be cancelled, so it closes only through btnAction. Tapping a role saves it
    * as the status at once; btnAction then posts the Role event that refreshes the menu, header
    * and Jadwal. The item listener is set again each time the sheet opens.
    */
   private fun showDialogRole(){
      val bottomSheet = BottomSheetDialog(this)
      bottomSheet.setContentView(layoutInflater.inflate(R.layout.dialog_role, null))
      bottomSheet.setCancelable(false)
      bottomSheet.findViewById<CustomRecyclerView>(R.id.rvContent)!!.setUpAsList()
      bottomSheet.findViewById<CustomRecyclerView>(R.id.rvContent)!!.adapter = roleAdapter
      roleAdapter.setOnItemClickListener(object : BaseAdapterItemReyclerView.OnItemClickListener {
         override fun onItemClick(view: View, position: Int) {
            preferences.saveStatus(roleAdapter.data[position].role)
            roleAdapter.notifyDataSetChanged()
         }

      })
      bottomSheet.findViewById<Button>(R.id.btnAction)!!.setOnClickListener {
         EventBus.getDefault().post(Role(preferences.status, true))
         bottomSheet.dismiss()
      }
      bottomSheet.show()
   }


   private fun getDataJadwal() {
      // Jadwal is requested only for status "guru" or "staff"; every other status skips it.
      if (preferences.status == "guru" || preferences.status == "staff"){
         mainPresenter.getJadwal()
      }
   }

   /**
    * Replaces the cached children, including those loaded in getDataLocal, with the presenter's
    * list.
    */
   override fun onListChildren(data: List<Child>?) {
      childAdapter.clear()
      childAdapter.addAll(data)
   }

   override fun onSuccessNotif() {
      // Preferences are cleared before LoginActivity starts, and finish removes this screen so
      // back does not return to it.
      preferences.logout()
      startActivity(Intent(this@MainActivity, LoginActivity::class.java))
      finish()
   }

   override fun onDismissLoading() {
      mProgressDialog?.dismiss()
   }

   override fun onShowLoading() {
      // Each call creates and shows a fresh non-cancelable dialog.
      mProgressDialog = ProgressDialog(this)
      mProgressDialog?.setMessage("Loading...")
      mProgressDialog?.setCancelable(false)
      mProgressDialog?.show()
   }

   override fun onFailed(message: String?) {
      DialogFactory.createGenericErrorDialog(this, message, preferences).show()
   }

   /**
    * Property initializers run during construction, before onCreate, so initData can already use
    * fragmentHome.
    */
   private val fragmentHome: Fragment = HomeFragment()
   private val fragmentProfile: Fragment = ProfileFragment()
   private val fragmentKuisioner: Fragment = KuisionerFragment()
   /**
    * Public: checks nav_home in the drawer and shows the home fragment, so the highlighted item
    * matches the content.
    */
   fun homeLayout() {
      findViewById<NavigationView>(R.id.nav_view).setCheckedItem(R.id.nav_home)
      supportFragmentManager.beginTransaction().replace(R.id.content, fragmentHome).commit()
   }

}
