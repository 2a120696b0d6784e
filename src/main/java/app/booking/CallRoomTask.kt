package app.booking

import android.view.View

import app.context.ApiUtils

import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment
import jp.co.calsazo.brabebex.model.view.ViewCameraMute

import app.brabebex.presenter.RoomResponseHandler

import app.call.listeners.IncomingCallTimer

import app.observable.AppUtils

/**
 * Runs one call-room step chosen by kind. Kinds 1 and 5, and kinds 4 and 6, do the same thing.
 */
class CallRoomTask (
    private val fragment: CallRoomFragment,
    private val kind: Int,
) : () -> Unit {

    /**
     * Implemented as () -> Unit so it can be posted or scheduled as a plain callback.
     */
    override fun invoke() = this.execute()

    fun execute(){
        val callRoom: CallRoomFragment = fragment
        when (kind) {
           0 -> {
               // The event is sent before the call time is reset to -1 and the state refreshed.
               callRoom.sendCallEvent(4, null)
               callRoom.setCallTime(-1L)
               callRoom.updateCallState()
           }
           1 -> {
               callRoom.updateCallState()
           }
           2 -> {
               callRoom.countdownView?.visibility = View.VISIBLE
               // The running countdown is cancelled before a new one is stored, so countdownTimer
               // holds at most one timer.
               callRoom.cancelCountdown()

               callRoom.countdownTimer =
                   IncomingCallTimer(callRoom).start()
           }
            3 -> {
                callRoom.roomLoader().load(callRoom.roomKey(), CallRoomLambda(callRoom, 2))
            }
            4 -> {
                CallRoomFragment.switchLayout(callRoom, 2)
            }
            5 -> {
                callRoom.updateCallState()
            }
            6 -> {
                CallRoomFragment.switchLayout(callRoom, 2)
            }

            else -> {
                val roomId = callRoom.currentRoomId()
                val callback = CallRoomLambda(callRoom, 3)
                val callPresenter = callRoom.callPresenter
                ApiUtils.subscribe(
                    callPresenter,
                    AppUtils.getRestService().getRoom(roomId),
                    RoomResponseHandler(callPresenter, callback, 0)
                )
                val imageUrl = callRoom.imageUrl
                if (imageUrl != null) {
                    callRoom.loadImage((callRoom.listImageMute[3] as ViewCameraMute).image, imageUrl)
                }
            } }
    }
}
