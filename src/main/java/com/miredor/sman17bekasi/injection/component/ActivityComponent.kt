/*
 * Injector for a single activity, created by ConfigPersistentComponent from an ActivityModule;
 * each inject method fills the @Inject fields of one activity type. As a subcomponent it sees
 * every binding of its parent as well as those of ActivityModule. @PerActivity bindings are
 * created once per ActivityComponent instance.
 */
package com.miredor.sman17bekasi.injection.component

import com.miredor.sman17bekasi.injection.PerActivity
import com.miredor.sman17bekasi.injection.module.ActivityModule
import com.miredor.sman17bekasi.ui.activityAbsensi.AbsensiActivity
import com.miredor.sman17bekasi.ui.activityFriendTeach.FriendActivity
import com.miredor.sman17bekasi.ui.activityInformasi.DetailArticleActivity
import com.miredor.sman17bekasi.ui.activityInformasi.ListInformationActivity
import com.miredor.sman17bekasi.ui.activityJadwal.JadwalActivity
import com.miredor.sman17bekasi.ui.activityKbm.KbmActivity
import com.miredor.sman17bekasi.ui.activityPerizinan.HistoryPerizinanActivity
import com.miredor.sman17bekasi.ui.activityPerizinan.PerizinanActivity
import com.miredor.sman17bekasi.ui.activityQrCode.ImageQrCodeActivity
import com.miredor.sman17bekasi.ui.activityQrCode.QrCodeActivity
import com.miredor.sman17bekasi.ui.authentication.LoginActivity
import com.miredor.sman17bekasi.ui.landingPage.SplashScreenActivity
import com.miredor.sman17bekasi.ui.main.MainActivity
import dagger.Subcomponent

/**
 * This component inject dependencies to all Activities across the application
 */
@PerActivity
@Subcomponent(modules = arrayOf(ActivityModule::class))
interface ActivityComponent{
    /**
     * Dagger picks the overload by the argument's declared type, so a subclass passed as one of
     * these types gets only the fields of that listed type injected.
     */
    fun inject (absensiActivity: AbsensiActivity)
    fun inject (friendActivity: FriendActivity)
    fun inject (detailArticleActivity: DetailArticleActivity)
    fun inject (listInformationActivity: ListInformationActivity)
    fun inject (jadwalActivity: JadwalActivity)
    fun inject (kbmActivity: KbmActivity)
    fun inject (historyPerizinanActivity: HistoryPerizinanActivity)
    fun inject (perizinanActivity: PerizinanActivity)
    fun inject (imageQrCodeActivity: ImageQrCodeActivity)
    fun inject (qrCodeActivity: QrCodeActivity)
    fun inject (loginActivity: LoginActivity)
    fun inject (splashScreenActivity: SplashScreenActivity)
    fun inject (mainActivity: MainActivity)
}
