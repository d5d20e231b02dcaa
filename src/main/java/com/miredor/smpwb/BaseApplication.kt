/*
 * Brings up the libraries in a fixed order on process start: the static instance, Hawk storage,
 * Realm, the image picker, then OneSignal with its handlers. Last, it builds the AppComponent that
 * BaseActivity reads through the application object.
 */
package com.miredor.smpwb

import android.app.Application
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.miredor.smpwb.injection.component.AppComponent
import com.miredor.smpwb.injection.component.DaggerAppComponent
import com.miredor.smpwb.injection.module.AppModule
import com.miredor.smpwb.util.one_signal.OneSignalNotificationOpenedHandler
import com.miredor.smpwb.util.one_signal.OneSignalNotificationReceivedHandler
import com.onesignal.OneSignal
import com.orhanobut.hawk.Hawk
import io.realm.Realm

/**
 * Sets up storage, the picker, push notifications and the AppComponent before any activity runs.
 * OneSignal is started here so SplashScreenActivity can read the subscription state.
 */
class BaseApplication : Application() {

    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        // Set first, so every handler registered below can already reach the instance.
        instance = this

        // Hawk and Realm have to be initialised here, before any activity reads or writes through
        // them.
        Hawk.init(this).build()
        Realm.init(this)
        RxPaparazzo.register(this)

        OneSignal.startInit(this)
            .setNotificationOpenedHandler(OneSignalNotificationOpenedHandler())
            .setNotificationReceivedHandler(OneSignalNotificationReceivedHandler())
            .init()

        // component is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        component = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
    }

    companion object {
        /**
         * Set in onCreate; the notification handlers start activities from it.
         */
        lateinit var instance: BaseApplication
    }
}
