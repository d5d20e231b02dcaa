/*
 * Runs once per process before any activity starts. onCreate sets the static instance first, then
 * initialises the libraries, and builds the AppComponent last; BaseActivity and BaseFragment read
 * that component.
 */
package com.miredor.sman17bekasi

import android.app.Application
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import com.miredor.sman17bekasi.injection.component.AppComponent
import com.miredor.sman17bekasi.injection.component.DaggerAppComponent
import com.miredor.sman17bekasi.injection.module.AppModule
import com.miredor.sman17bekasi.util.one_signal.OneSignalNotificationOpenedHandler
import com.miredor.sman17bekasi.util.one_signal.OneSignalNotificationReceivedHandler
import com.onesignal.OneSignal
import com.orhanobut.hawk.Hawk
import io.realm.Realm

/**
 * Starts the libraries the app relies on (Hawk, Realm, RxPaparazzo, OneSignal) and holds the
 * AppComponent that every activity's and fragment's injector is built on.
 */
class BaseApplication : Application() {

    /**
     * This is lateinit, so reading it before onCreate has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: AppComponent

    override fun onCreate() {
        super.onCreate()
        instance = this

        Hawk.init(this).build()
        Realm.init(this)
        RxPaparazzo.register(this)

        // The handlers are set on the builder, so they have to come before init() in this chain.
        OneSignal.startInit(this)
            .setNotificationOpenedHandler(OneSignalNotificationOpenedHandler())
            .setNotificationReceivedHandler(OneSignalNotificationReceivedHandler())
            .init()

        // AppModule receives this Application as the source of the app-wide bindings.
        component = DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
    }

    companion object {
        /**
         * Set in onCreate, before any activity starts.
         */
        lateinit var instance: BaseApplication
    }
}
