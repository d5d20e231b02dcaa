/*
 * Declares the Dagger subcomponent that fills the @Inject members of each listed Activity. An
 * instance comes from ConfigPersistentComponent.activityComponent with an ActivityModule wrapping
 * the current Activity. Its bindings are that module's Activity and @ActivityContext Context, plus
 * what AppComponent exposes: Application, the application Context, DataManager and Preferences. An
 * Activity must call inject on itself before it reads any injected member.
 */
package com.miredor.smkputrapena.injection.component

import com.miredor.smkputrapena.injection.PerActivity
import com.miredor.smkputrapena.injection.module.ActivityModule
import com.miredor.smkputrapena.ui.activityAbsensi.AbsensiActivity
import com.miredor.smkputrapena.ui.activityFriendTeach.FriendActivity
import com.miredor.smkputrapena.ui.activityInformasi.DetailArticleActivity
import com.miredor.smkputrapena.ui.activityInformasi.ListInformationActivity
import com.miredor.smkputrapena.ui.activityJadwal.JadwalActivity
import com.miredor.smkputrapena.ui.activityKbm.KbmActivity
import com.miredor.smkputrapena.ui.activityPerizinan.HistoryPerizinanActivity
import com.miredor.smkputrapena.ui.activityPerizinan.PerizinanActivity
import com.miredor.smkputrapena.ui.activityQrCode.ImageQrCodeActivity
import com.miredor.smkputrapena.ui.activityQrCode.QrCodeActivity
import com.miredor.smkputrapena.ui.authentication.LoginActivity
import com.miredor.smkputrapena.ui.landingPage.SplashScreenActivity
import com.miredor.smkputrapena.ui.main.MainActivity
import dagger.Subcomponent

/**
 * This component inject dependencies to all Activities across the application
 */
@PerActivity
@Subcomponent(modules = arrayOf(ActivityModule::class))
interface ActivityComponent{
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
