package app.ui2

/**
 * Helpers for full-screen study screens.
 */
object FragmentUtils {

    /**
     * Hides the system bars again once a dialog or menu over the screen has closed, so the study
     * screen is back in immersive mode.
     */
    @JvmStatic
    fun disableHiddenMenu(fragment: BaseFragment) {
        BaseFragment.enterImmersiveMode(fragment)
    }
}
