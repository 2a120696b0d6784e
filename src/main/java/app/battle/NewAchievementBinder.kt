/*
 * Builds the binding for the new-achievement dialog layout by finding thirteen child views one
 * after another. It returns them, with the root cast to ScrollView, as one
 * DialogNewAchievementBinding. Each lookup is nested inside the previous one's also block, so the
 * return is reached only when every view was found. The first absent view ends the chain and leads
 * to the error below.
 */
package app.battle

import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DialogNewAchievementBinding
import views.ViewFinder
import jp.co.benesse.brabebex.R

/**
 * As a function object from View to the binding, it can be passed wherever such a factory is
 * taken, as NewAchievementDialog does for its binding property.
 */
object NewAchievementBinder : (View) -> DialogNewAchievementBinding {
    /**
     * Each found view is cast with as Type?, so a missing view yields null and ends the chain,
     * while a view of another type throws ClassCastException instead of the missing-view error.
     * share_card_label and tv_achieved_times are looked up and bound to _, so they must exist in
     * the layout even though the binding receives only eleven found views plus the root.
     */
    override fun invoke(view: View): DialogNewAchievementBinding {
        // i holds the id of the view being looked up, for the error message
        var i = R.id.achievement_card_layout
        (ViewFinder.findChildViewById(view, i) as ConstraintLayout?)?.also { achievementCardLayout ->
            i = R.id.btn_close_card
            (ViewFinder.findChildViewById(view, i) as ImageView?)?.also { btnCloseCard ->
                i = R.id.btn_share_instagram
                (ViewFinder.findChildViewById(view, i) as ImageView?)?.also { btnShareInstagram ->
                    i = R.id.btn_share_line
                    (ViewFinder.findChildViewById(view, i) as ImageView?)?.also { btnShareLine ->
                        i = R.id.btn_share_twitter
                        (ViewFinder.findChildViewById(view, i) as ImageView?)?.also { btnShareTwitter ->
                            i = R.id.ivAchievementIcon
                            (ViewFinder.findChildViewById(view, i) as ImageView?)?.also { ivAchievementIcon ->
                                i = R.id.share_card_label
                                (ViewFinder.findChildViewById(view, i) as TextView?)?.also { _ ->
                                    i = R.id.tv_achieved_times
                                    (ViewFinder.findChildViewById(view, i) as TextView?)?.also { _ ->
                                        i = R.id.tvAchievementDate
                                        (ViewFinder.findChildViewById(view, i) as TextView?)?.also { tvAchievementDate ->
                                            i = R.id.tvAchievementNote
                                            (ViewFinder.findChildViewById(view, i) as TextView?)?.also { tvAchievementNote ->
                                                i = R.id.tvNickname
                                                (ViewFinder.findChildViewById(view, i) as TextView?)?.also { tvNickname ->
                                                    i = R.id.tvTotalWinCount
                                                    (ViewFinder.findChildViewById(view, i) as TextView?)?.also { tvTotalWinCount ->
                                                        i = R.id.tvTotalWinLabel
                                                        (ViewFinder.findChildViewById(view, i) as TextView?)?.also { tvTotalWinLabel ->
                                                            return DialogNewAchievementBinding(
                                                                view as ScrollView,
                                                                achievementCardLayout,
                                                                btnCloseCard,
                                                                btnShareInstagram,
                                                                btnShareLine,
                                                                btnShareTwitter,
                                                                ivAchievementIcon,
                                                                tvAchievementDate,
                                                                tvAchievementNote,
                                                                tvNickname,
                                                                tvTotalWinCount,
                                                                tvTotalWinLabel,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. Because i is reassigned just before each lookup, it
        // holds the id that failed. For example, if tvNickname is absent, the ten earlier lookups
        // succeeded and the resource name of R.id.tvNickname ends up in the message.
        val missingId = view.resources.getResourceName(i)
        // The missing view is reported here by an explicit throw, so creating the binding fails at
        // once rather than later, when one of its fields would be used.
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
