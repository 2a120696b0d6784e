package actions

import android.view.View
import app.oblelia.ObleLiaFragment
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment

/**
 * Click action of the casting clock's break button: the call room behind the clock runs state
 * action `state` (3 toggles the break), and the clock flips its break flag and restyles its button.
 */
class FragmentAction(private val fragment: ObleLiaFragment, private val state: Int) : (View?) -> Unit {
    override fun invoke(view: View?) {
        val callRoom = fragment.callRoomFragment as? CallRoomFragment ?: return
        callRoom.onStateAction(state, false)
        fragment.isBreaking = !fragment.isBreaking
        fragment.updateButtonStyle()
    }
}
