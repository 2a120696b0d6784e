/*
 * Wraps one battle-room action as a no-argument function whose behaviour is picked by the kind
 * given at construction, so the fragment can hand it around and run it later. Kind 1 feeds into
 * BattleRoomCallback2, which can run kind 0 of this class in turn.
 */
package app.battle

import app.base.StudyTimerFragment
import match.MatchPresenter
import com.google.firebase.firestore.ListenerRegistration

class BattleRoomActionTask : () -> Any {
    val fragment: BattleRoomFragment
    val kind: Int

    constructor(fragment: BattleRoomFragment, kind: Int) {
        this.fragment = fragment
        this.kind = kind
    }

    // Kinds 0 to 2 run an action and return Unit; any other kind builds a presenter for the fragment
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                fragment.sendCastAction(4, null)
                fragment.castId = -1L
                fragment.openReportScreen()
            }
            1 -> {
                fragment.viewModel.loadCasts(fragment.castId, BattleRoomCallback2(fragment, 1))
            }
            2 -> {
                val reg: ListenerRegistration? = fragment.messageListener
                // The safe call skips removal when no listener is registered, and the report
                // screen still opens.
                reg?.remove()
                fragment.openReportScreen()
            }
            else -> return MatchPresenter(fragment)
        }
        return Unit
    }
}
