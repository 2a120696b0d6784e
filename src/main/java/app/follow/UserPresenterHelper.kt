package app.follow

import app.context.ApiObserver
import app.context.ApiUtils
import app.observable.AppUtils
import app.ui2.BaseView
import io.reactivex.disposables.Disposable
import jp.co.calsazo.brabebex.model.EmptyResponseDTO
import org.json.JSONObject

/**
 * Presenter of a user search result list: its follow requests run through ApiUtils under this
 * presenter and report to view; dispose() cancels what is still running.
 */
class UserPresenterHelper(@JvmField val view: FollowCallback) {

    /** Follows the account; on success view.onFollowed() marks the tapped row. */
    fun follow(accountId: Int) {
        ApiUtils.subscribe(this, AppUtils.getRestService().followUser(accountBody(accountId)), FollowChangeObserver(view, true))
    }

    /** Unfollows the account; on success view.onUnfollowed() updates the tapped row. */
    fun unfollow(accountId: Int) {
        ApiUtils.subscribe(this, AppUtils.getRestService().unfollowUser(accountBody(accountId)), FollowChangeObserver(view, false))
    }

    fun dispose() {
        ApiUtils.dispose(this)
    }

    private fun accountBody(accountId: Int): dd.p0_2 {
        val json = JSONObject()
        json.put("account_id", accountId)
        return x.a_2.o(json.toString(), u5.z_2.F("application/json; charset=utf-8"))
    }

    /**
     * Reports one follow or unfollow answer to the view; a failed answer shows the server's message
     * when the view is a BaseView.
     */
    private class FollowChangeObserver(private val view: FollowCallback, private val follow: Boolean) : ApiObserver() {

        override fun onSubscribe(d: Disposable) {
            (view as? BaseView)?.setLoading(false)
        }

        override fun onNext(value: Any) {
            val response = value as EmptyResponseDTO
            if (!response.isOK()) {
                (view as? BaseView)?.showMessage(response.message, response.code)
            } else if (follow) {
                view.onFollowed()
            } else {
                view.onUnfollowed()
            }
        }

        override fun onError(e: Throwable) {
            (view as? BaseView)?.onError(e)
        }

        override fun onComplete() {
            (view as? BaseView)?.onFinished()
        }
    }
}
