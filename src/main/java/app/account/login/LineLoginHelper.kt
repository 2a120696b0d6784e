package app.account.login

import app.context.ApiUtils

/**
 * Presenter of the account set-up screen: reads the LINE profile to prefill the form and saves the
 * nickname and icon. Its requests run through ApiUtils; dispose() cancels them.
 */
class LineLoginHelper(@JvmField val view: LoginCallback) {

    fun dispose() {
        ApiUtils.dispose(this)
    }
}
