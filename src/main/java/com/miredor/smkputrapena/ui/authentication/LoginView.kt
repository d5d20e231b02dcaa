/*
 * Login screen contract: onSuccess is called after the whole login chain completes.
 */
package com.miredor.smkputrapena.ui.authentication

import com.miredor.smkputrapena.base.MvpView

interface LoginView : MvpView {

    fun onSuccess()

}
