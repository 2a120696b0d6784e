package app.publicprofile

class PublicProfileCallbackAction(private val owner: PublicProfileFragment, private val actionId: Int) :
    () -> Unit {

    /**
     * Whatever actionId is, invoke only calls owner.sendReloadResult().
     */
    override fun invoke() {
        when (actionId) {
            0 -> {
                if (actionId == 0) {
                    owner.sendReloadResult()
                } else {
                    owner.sendReloadResult()
                }
            }
            else -> {
                if (actionId == 0) {
                    owner.sendReloadResult()
                } else {
                    owner.sendReloadResult()
                }
            }
        }
    }

}
