package app.publicprofile

class PublicProfileCallbackAction(private val owner: PublicProfileFragment, private val actionId: Int) :
    () -> Unit {

    /**
     * Runs once the server removed an item: 0 the club, any other id the residence. The account is
     * kept without it and sent back through owner.sendReloadResult().
     */
    override fun invoke() {
        when (actionId) {
            0 -> {
                // The club is gone from the server; the profile goes back without it.
                owner.mPublicAccount.clubId = null
                owner.mPublicAccount.club = null
                app.observable.AppUtils.getHttpClientInstance().savePublicAccount(owner.mPublicAccount)
                if (actionId == 0) {
                    owner.sendReloadResult()
                } else {
                    owner.sendReloadResult()
                }
            }
            else -> {
                // Likewise the residence.
                owner.mPublicAccount.prefectureId = null
                owner.mPublicAccount.prefectureName = null
                app.observable.AppUtils.getHttpClientInstance().savePublicAccount(owner.mPublicAccount)
                if (actionId == 0) {
                    owner.sendReloadResult()
                } else {
                    owner.sendReloadResult()
                }
            }
        }
    }

}
