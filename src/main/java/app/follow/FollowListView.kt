package app.follow

import app.ui2.BaseView
import jp.co.calsazo.brabebex.model.PublicAccountDTO

/** The followers or followings list, as FollowListPresenter reports to it. */
interface FollowListView : BaseView {
    /** One more page of accounts, to append. */
    fun showUsers(items: List<PublicAccountDTO>)

    /** The selected row's account was unfollowed. */
    fun removeSelectedUser()

    /** The selected row's account is followed now. */
    fun markSelectedFollowed()
}
