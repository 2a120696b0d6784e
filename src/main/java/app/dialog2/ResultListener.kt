/*
 * Reacts to dialog results posted back to MainTabsFragment, with the index fixed at construction
 * choosing which dialog's reply is handled. invoke only swaps its arguments into handleResult,
 * which ignores the result key and reads the bundle only for indices 2, 3 and 4. Each branch calls
 * back into the owner fragment or the shared HTTP client to schedule reminders, open the profile
 * screen, start rating prompts or show the home tutorial.
 */
package app.dialog2

import android.os.Bundle
import app.observable.AppUtils
import app.common.AppHelper
import com.google.android.play.core.review.ReviewManagerFactory
import jp.co.benesse.brabebex.R
import kotlin.jvm.internal.Lambda

// Fragment result listener whose reaction depends on which dialog result it was registered for.
class ResultListener(
    @JvmField val owner: MainTabsFragment,
    @JvmField val index: Int
) : Lambda<Unit>(2), Function2<String, Bundle, Unit> {

    override fun invoke(key: String, bundle: Bundle) {
        handleResult(bundle,key)
    }
    fun handleResult(bundle: Bundle, key: String) {
        when (index) {
            0 -> {
                // false is passed explicitly here; index 3 calls the same method with its default
                // argument instead.
                owner.scheduleAlarmReminderDefault(false)
            }
            1 -> {
                owner.handleBackgroundNotice()
            }
            2 -> {
                // BUNDLE_RESULT holds the id of the pressed button; a missing entry reads as 0,
                // which matches no resource id and lands in the empty else.
                when (bundle.getInt("BUNDLE_RESULT")) {
                    R.id.btnLater -> {
                        AppUtils.getHttpClientInstance().scheduleResidentReminder(7)
                    }
                    R.id.btnOpenSettingProfile -> {
                        // With no saved account nothing is pushed and the result is dropped.
                        AppUtils.getHttpClientInstance().getPublicAccount()?.let {
                            AppHelper.createPublicAccountRequest(it, false).also {
                                owner.pushFragment(it, true)
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            3 -> {

                // getBoolean gives false for an absent key, so a bundle without this flag
                // schedules the default reminder.
                if (bundle.getBoolean("openRatingAppStore")) {
                    owner.showRateAppInvitation()
                } else {
                    owner.scheduleAlarmReminderDefault()
                }
            }
            // An absent flag likewise reads as false, which skips the review request and continues
            // straight away.
            4 -> if (bundle.getBoolean("showInAppRating")) {
                val reviewManager = ReviewManagerFactory.create(owner.requireContext())
                val request = reviewManager.requestReviewFlow()
                // The review flow launches only if the request succeeds; when it ends, or the
                // request fails, the start-up pop-ups go on. requireActivity throws if the
                // fragment is detached when the callback runs.
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        reviewManager.launchReviewFlow(owner.requireActivity(), task.result)
                            .addOnCompleteListener { owner.continueAfterRating(0L, true) }
                    } else {
                        owner.continueAfterRating(0L, true)
                    }
                }
            } else {
                owner.continueAfterRating(0L, true)
            }
            else -> {
                // Every index outside 0 to 4 ends here and shows the home tutorial without reading
                // the bundle.
                owner.showHomeTutorial()
            }
        }
    }
}
