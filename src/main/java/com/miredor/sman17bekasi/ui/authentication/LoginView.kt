/*
 * Screen contract for login: one callback, fired after the whole login chain succeeds.
 */
package com.miredor.sman17bekasi.ui.authentication

import com.miredor.sman17bekasi.base.MvpView

interface LoginView : MvpView {
    fun onSuccess()
}
