/*
 * Runs one of four actions chosen by kind against the given SubjectSelectionFragment. Kind 0
 * starts ContentActivity with PublicAccountFragment for result 2727, 1 records study for the open
 * room, 2 builds a CastPresenter, and any other value builds a ProfilePresenter.
 */
package app.subject

import app.account.setup.PublicAccountFragment
import app.jalvomex.CastPresenter
import app.profile2.ProfilePresenter
import com.evtetec.contentframe.ContentActivity

/**
 * Click actions and factories used by the [SubjectSelectionFragment].
 */
internal class SelectionAction(private val kind: Int,private val fragment: SubjectSelectionFragment) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                ContentActivity.startForResult(fragment.requireContext(), fragment, PublicAccountFragment(), 2727)
                Unit
            }
            1 -> {
                fragment.recordStudy(fragment.mOpenRoomId.toInt())
                Unit
            }
            2 -> CastPresenter(fragment)
            else -> ProfilePresenter(fragment)
        }
    }
}
