/*
 * Handles a keyed Bundle result for HomeFragment, with kind choosing the branch. Kind 0 shows
 * RecommendUserDialog once over a MainTabsFragment parent, guarded by the FLAG_RECOMMEND_USER
 * preference. Any other kind reacts to ad-swipe and reload requests.
 */
package app.home2

import android.os.Bundle
import jp.co.calsazo.brabebex.MainApplication
import app.dialog2.FragmentActionHandler
import app.dialog2.MainTabsFragment as RatingFragment
import app.recommend.RecommendUserDialog
import app.observable.AppUtils

class HomeResultHandler(
  private val home: HomeFragment,
  private val kind: Int
) : (String, Bundle) -> Unit {

  fun handleResult(key: String, result: Bundle) {
    if (this.kind == 0) {
      // A parent that is not a MainTabsFragment ends kind 0 without a dialog.
      val dialog: RatingFragment? = (home.getParentFragment() as? RatingFragment)
      if (dialog == null) {
        return
      }
      val prefs = AppUtils.getHttpClientInstance().prefs
      var condition: Boolean = false
      try {
        condition = prefs.sharedPreferences.getBoolean("FLAG_RECOMMEND_USER", false)
      } catch (e: Exception) {
        // An unreadable flag counts as not set.
      }
      if (!condition) {
        val recommendUserDialog: RecommendUserDialog = RecommendUserDialog()
        recommendUserDialog.isNewbie = true
        recommendUserDialog.show(dialog.getParentFragmentManager(), RecommendUserDialog::class.java.getCanonicalName())
        recommendUserDialog.listener = FragmentActionHandler(dialog, 2)
        // The flag is stored as soon as the dialog is shown, so later results skip this branch.
        AppUtils.getHttpClientInstance().prefs.putBoolean("FLAG_RECOMMEND_USER", true)
        MainApplication.cachedInteger = null
      }
    } else {
      // ADS_SWIPE_REQUEST wins when both keys are present; a bundle with neither key does nothing.
      if (result.containsKey("ADS_SWIPE_REQUEST")) {
        val b: Boolean = result.getBoolean("ADS_SWIPE_REQUEST")
        this.home.setAdPlaybackState(b, false)
      } else if (result.containsKey("RELOAD_DATA_REQUEST")) {
        this.home.loadBlockData(5)
        this.home.loadBlockData(4)
        this.home.loadBlockData(6)
      }
    }
  }

  override fun invoke(p1: String, p2: Bundle): Unit = this.handleResult(p1, p2)
}
