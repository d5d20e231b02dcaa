/*
 * Callbacks MainPresenter uses to deliver the children list and a successful notification
 * registration.
 */
package com.miredor.smkputrapena.ui.main

import com.miredor.smkputrapena.base.MvpView
import com.miredor.smkputrapena.data.model.Child

interface MainView : MvpView{
    fun onListChildren(data: List<Child>?)
    fun onSuccessNotif()
}
