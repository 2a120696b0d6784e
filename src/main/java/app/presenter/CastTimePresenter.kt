package app.presenter

import app.context.ApiUtils
import app.ui.CastTimeView

/**
 * Owner of the study-record requests of one records screen (list, add, edit): the requests run
 * under it, and their results reach `view`.
 */
class CastTimePresenter(@JvmField val view: CastTimeView) {

    /** Cancels the requests still running for the screen. */
    fun dispose() {
        ApiUtils.dispose(this)
    }
}
