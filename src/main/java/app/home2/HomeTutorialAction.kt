/*
 * Runs one of two home actions by kind. Kind 0 resumes ad playback. Any other kind shows
 * HomeTutorialDialog unless HOME_TUTORIAL is already true, and hands HomeResultHandler kind 0 to
 * e_2.Q under homeTutorialResult.
 */
package app.home2

import com.bumptech.glide.e_2
import app.observable.AppUtils

class HomeTutorialAction(
  val home: HomeFragment,
  val kind: Int
) : Function0<Unit> {
  override fun invoke() {
    if (this.kind == 0) {
      this.home.setAdPlaybackState(true, false)
    } else {
      val hasShown: Boolean = AppUtils.getHttpClientInstance().prefs.getBoolean("HOME_TUTORIAL", false)
      if (!hasShown) {
        val dialog: HomeTutorialDialog = HomeTutorialDialog()
        dialog.show(this.home.getParentFragmentManager(), HomeTutorialDialog::class.java.getCanonicalName())
        e_2.Q(dialog, "homeTutorialResult", HomeResultHandler(this.home, 0))
      }
    }
  }
}
