package app.publicprofile

import app.profile2.ProfilePresenter

// Action 0 creates the profile presenter; any other action clears the badge and saves the account
final class PresenterSupplier(val fragment: IconSettingsFragment, val id: Int) :
    Function0<Any?> {
    override fun invoke(): Any? {
        // accountLazy must hold a ProfilePresenter. When account is null, nothing is updated and
        // Unit is still returned.
        return if (this.id == 0) {
            ProfilePresenter(fragment)
        } else {
            (fragment.mAccount)?.let {
                it.badgeId = ""
                (fragment.accountLazy.value as ProfilePresenter).updatePublicAccount(it)
            }
            Unit
        }
    }
}
