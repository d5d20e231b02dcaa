/*
 * Subcomponent of ConfigPersistentComponent that injects each listed activity. It draws Activity
 * and @ActivityContext Context from ActivityModule, and DataManager and Preferences through the
 * parent.
 */
package com.miredor.smpwb.injection.component

import com.miredor.smpwb.injection.PerActivity
import com.miredor.smpwb.injection.module.ActivityModule
import com.miredor.smpwb.ui.activityAbsensi.AbsensiActivity
import com.miredor.smpwb.ui.activityFriendTeach.FriendActivity
import com.miredor.smpwb.ui.activityInformasi.DetailArticleActivity
import com.miredor.smpwb.ui.activityInformasi.ListInformationActivity
import com.miredor.smpwb.ui.activityJadwal.JadwalActivity
import com.miredor.smpwb.ui.activityKbm.KbmActivity
import com.miredor.smpwb.ui.activityPerizinan.HistoryPerizinanActivity
import com.miredor.smpwb.ui.activityPerizinan.PerizinanActivity
import com.miredor.smpwb.ui.activityQrCode.ImageQrCodeActivity
import com.miredor.smpwb.ui.activityQrCode.QrCodeActivity
import com.miredor.smpwb.ui.authentication.LoginActivity
import com.miredor.smpwb.ui.landingPage.SplashScreenActivity
import com.miredor.smpwb.ui.main.MainActivity
import dagger.Subcomponent

/**
 * This component inject dependencies to all Activities across the application
 */
@PerActivity
@Subcomponent(modules = arrayOf(ActivityModule::class))
interface ActivityComponent{
    /**
     * Dagger fills only the members of the declared parameter type, so each activity needs its own
     * overload; an activity without a matching overload cannot be injected.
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
