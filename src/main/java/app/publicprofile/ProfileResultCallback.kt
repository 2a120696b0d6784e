/*
 * Applies results returned under RELOAD_DATA_REQUEST to PublicProfileSettingsFragment, with the
 * update chosen by case index. Index 0 refreshes the avatar and badge, index 1 reloads the whole
 * account to refresh the follow counts, and any other index refreshes the club and residence text.
 */
package app.publicprofile

import android.os.Bundle
import app.badge.loadBadgeIcon
import jp.co.calsazo.brabebex.model.PublicAccountDTO

class ProfileResultCallback(private val fragment: PublicProfileSettingsFragment, private val caseIndex: Int) : (String, Bundle) -> Unit {
  public fun onProfileResult(type: Bundle, res: String) {
    val b = fragment
    when (caseIndex) {
      0 -> {
        val account = type.getParcelable<PublicAccountDTO>("PUBLIC_ACCOUNT")
        if (account != null) {
          com.bumptech.glide.d_2.I(b.binding.ivPublicAvatar, account.iconUrl, false, 0.0f, 0, 30)
          b.iconId = account.iconId
          val badgeId = account.badgeId
          if (badgeId != null) {
            b.binding.ivBadgeIcon.loadBadgeIcon(badgeId)
            // Keeps the in-memory account's badge in step with the view; a missing badge clears
            // both.
            b.account?.badgeId = badgeId
          } else {
            b.binding.ivBadgeIcon.setImageDrawable(null)
            b.account?.badgeId = null
          }
        }
      }
      1 -> {
        // Index 9 makes ProfileActionListener update only the follow counts.
        b.screenShotHelper.loadAccountWithFlag(false, ProfileActionListener(b, 9), androidx.lifecycle.o0_2(b, 12))
      }
      else -> {
        val account = type.getParcelable<PublicAccountDTO>("PUBLIC_ACCOUNT")
        if (account != null) {
          b.binding.tvClubName.text = account.club
          b.binding.tvResidence.text = account.prefectureName
        }
      }
    }
  }

  /**
   * The result API passes the key first and the bundle second, and onProfileResult takes them in
   * the reverse order.
   */
  override fun invoke(p1: String, p2: Bundle) {
    this@ProfileResultCallback.onProfileResult(p2, p1)
  }
}
