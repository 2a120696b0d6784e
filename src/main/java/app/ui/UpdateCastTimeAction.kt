/*
 * Runs one of two steps for UpdateCastTimeFragment, chosen by index. Index 1 calls deleteTimecast
 * for the fragment's castTime and hands CastTimeCallback a new index-0 action. Index 0 and every
 * other value pop the back stack and pass an empty Bundle keyed REFRESH_CAST_TIME_LIST to e_2.P.
 */
package app.ui

import android.os.Bundle
import app.casttime.CastTimeCallback
import app.context.ApiUtils
import app.observable.AppUtils

/** Extracted lambda from UpdateCastTimeFragment. */
class UpdateCastTimeAction(
    private val fragment: UpdateCastTimeFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                fragment.parentFragmentManager.popBackStack()
                com.bumptech.glide.e_2.P(Bundle(), fragment, "REFRESH_CAST_TIME_LIST")
            }
            1 -> {
                ApiUtils.subscribe(fragment.castTimePresenter, AppUtils.getRestService().deleteTimecast(fragment.castTime.timeCastId), CastTimeCallback(fragment.castTimePresenter, UpdateCastTimeAction(fragment, 0), 1))
            }
            else -> {
                fragment.parentFragmentManager.popBackStack()
                com.bumptech.glide.e_2.P(Bundle(), fragment, "REFRESH_CAST_TIME_LIST")
            }
        }
    }
}
