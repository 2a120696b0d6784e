package app.auth

import app.context.ApiUtils

/**
 * Runs the sign-in request for the login screen (ApiUtils, with ResponseDispatcher kind 4 as its
 * observer); dispose() cancels it when the screen goes away.
 */
class LoginPresenter(@JvmField val view: LoginView) {

    fun dispose() {
        ApiUtils.dispose(this)
    }
}
