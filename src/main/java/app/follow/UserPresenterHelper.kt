package app.follow

import app.context.ApiUtils

/**
 * Presenter of a user search result list: its follow requests run through ApiUtils under this
 * presenter and report to view; dispose() cancels what is still running.
 */
class UserPresenterHelper(@JvmField val view: FollowCallback) {

    fun dispose() {
        ApiUtils.dispose(this)
    }
}
