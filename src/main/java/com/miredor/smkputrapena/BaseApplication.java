/*
 * Initialises the libraries the app relies on and builds the application injector when the process
 * starts. instance is assigned first, so getInstance() returns this object to any code that runs
 * later in onCreate. The component is built last, after every library is ready.
 */
package com.miredor.smkputrapena;

import android.app.Application;

import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo;
import com.miredor.smkputrapena.injection.component.AppComponent;
import com.miredor.smkputrapena.injection.component.DaggerAppComponent;
import com.miredor.smkputrapena.injection.module.AppModule;
import com.miredor.smkputrapena.util.one_signal.OneSignalNotificationOpenedHandler;
import com.miredor.smkputrapena.util.one_signal.OneSignalNotificationReceivedHandler;
import com.onesignal.OneSignal;
import com.orhanobut.hawk.Hawk;

import io.realm.Realm;

/**
 * The application: sets up Hawk, Realm, RxPaparazzo and OneSignal, and builds the AppComponent
 * that every activity and fragment injector depends on.
 */
public class BaseApplication extends Application {

    /**
     * Null until onCreate runs. Android creates one Application per process, so this holds that
     * one object.
     */
    private static BaseApplication instance;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Hawk.init(this).build();
        Realm.init(this);
        RxPaparazzo.register(this);

        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new OneSignalNotificationOpenedHandler())
                .setNotificationReceivedHandler(new OneSignalNotificationReceivedHandler())
                .init();

        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    /**
     * The running application, set in onCreate.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    public AppComponent getComponent() {
        // Returns null if called before onCreate has built the component.
        return mAppComponent;
    }
}
