package app.follow

import jp.co.calsazo.brabebex.model.PublicAccountDTO

/** A user list that follows and unfollows its rows' accounts and shows the result. */
interface FollowCallback {
    fun onUsersLoaded(list: List<PublicAccountDTO>)

    /** The tapped account is followed now. */
    fun onFollowed()

    /** The tapped account is no longer followed. */
    fun onUnfollowed()
}
