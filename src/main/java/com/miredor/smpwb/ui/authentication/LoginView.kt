/*
 * Login screen contract; onSuccess fires after login, profile and children load.
 */
package com.miredor.smpwb.ui.authentication

import com.miredor.smpwb.base.MvpView

interface LoginView : MvpView {
    fun onSuccess()
}
