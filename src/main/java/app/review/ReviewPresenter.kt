package app.review

import app.context.ApiUtils

/**
 * Owner of the review screen's request; its result reaches `view` through ReviewSubmitCallback.
 */
class ReviewPresenter(@JvmField val view: ReviewView) {

    /** Cancels the request still running. */
    fun dispose() {
        ApiUtils.dispose(this)
    }
}
