/*
 * Callbacks by which MainPresenter reports the notification post and fetched children.
 */
package com.miredor.sman17bekasi.ui.main

import com.miredor.sman17bekasi.base.MvpView
import com.miredor.sman17bekasi.data.model.Child

interface MainView : MvpView {
    fun onSuccessNotif()
    fun onListChildren(data: List<Child>?)
}
