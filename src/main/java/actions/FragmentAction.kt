package actions

import android.view.View
import app.oblelia.ObleLiaFragment
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment

/**
 * Click action of the casting clock. Kind 3 is the break button: the call room toggles its break
 * (its state action 3) and the clock takes over the new break state and restyles the button.
 */
class FragmentAction(private val fragment: ObleLiaFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // Without an attached call room there is no break to toggle.
        val callRoom = fragment.callRoomFragment as CallRoomFragment? ?: return
        callRoom.onStateAction(kind, false)
        fragment.isBreaking = callRoom.onBreak
        fragment.updateButtonStyle()
    }
}
