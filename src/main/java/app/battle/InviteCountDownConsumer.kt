package app.battle

import io.reactivex.functions.Consumer

/**
 * One tick a second of an invite's countdown in the waiting room: shows the seconds left of
 * inviteCountDown and lowers it; when it reaches 0 the timer stops and the invite is dropped.
 */
class InviteCountDownConsumer(private val fragment: WaitingRoomFragment) : Consumer<Long> {
    override fun accept(tick: Long) {
        val left = fragment.inviteCountDown
        fragment.binding.countdownText.text = left.toString()
        if (left <= 0L) {
            fragment.countExec?.dispose()
            fragment.countExec = null
            fragment.dialogInvite = null
            return
        }
        fragment.inviteCountDown = left - 1
    }
}
