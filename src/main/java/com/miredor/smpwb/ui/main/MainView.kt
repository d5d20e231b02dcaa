/*
 * Callbacks that MainPresenter sends to the main screen after its requests succeed.
 */
package com.miredor.smpwb.ui.main

import com.miredor.smpwb.base.MvpView
import com.miredor.smpwb.data.model.Child

interface MainView: MvpView{
    fun onSuccessNotif()

    fun onListChildren(data: List<Child>?)

}
