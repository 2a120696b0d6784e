package app.follow

import app.context.ApiUtils
import app.observable.AppUtils
import org.json.JSONObject

/**
 * Presenter of the followers and followings lists: its requests run through ApiUtils under this
 * presenter (FollowResponseCallback reports them to view); isLoading is true while a page is
 * being loaded.
 */
class FollowListPresenter(@JvmField val view: FollowListView) {

    @JvmField
    var isLoading = false

    /** Follows the account; on success the selected row is marked followed. */
    fun follow(accountId: Int) {
        ApiUtils.subscribe(this, AppUtils.getRestService().followUser(accountBody(accountId)), FollowResponseCallback(this, 2))
    }

    /** Unfollows the account; on success the selected row is updated or removed. */
    fun unfollow(accountId: Int) {
        ApiUtils.subscribe(this, AppUtils.getRestService().unfollowUser(accountBody(accountId)), FollowResponseCallback(this, 3))
    }

    fun dispose() {
        ApiUtils.dispose(this)
    }

    private fun accountBody(accountId: Int): dd.p0_2 {
        val json = JSONObject()
        json.put("account_id", accountId)
        return x.a_2.o(json.toString(), u5.z_2.F("application/json; charset=utf-8"))
    }
}
