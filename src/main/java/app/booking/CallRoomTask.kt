/*
 * Runs one of several call-room actions on a CallRoomFragment, picked by the integer kind given at
 * construction. Because it is a function object, it can be passed wherever a no-argument callback
 * is expected, and invoking it calls execute. Kinds 0 to 6 each call fragment methods directly.
 * Any other value reloads the room from the REST service and loads the signed-in user's icon.
 */
package app.booking

import android.view.View

import app.context.ApiUtils

import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment
import jp.co.calsazo.brabebex.model.view.ViewCameraMute

import app.brabebex.presenter.RoomResponseHandler

import app.call.listeners.IncomingCallTimer

import app.observable.AppUtils

import com.bumptech.glide.Glide

/**
 * kind has no range check, so every value outside 0 to 6 falls through to the room reload branch.
 */
class CallRoomTask (
    private val fragment: CallRoomFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() = this.execute()

    fun execute(){
        val callRoom: CallRoomFragment = fragment
        when (kind) {
           0 -> {
               callRoom.sendCastAction(4, null)
               // castId is already -1 by the time onCastExpired runs, because cast action 4 is
               // sent first and then castId is cleared.
               callRoom.castId = -1L
               callRoom.onCastExpired()
           }
           1 -> {
               callRoom.onCastExpired()
           }
           2 -> {
               callRoom.memberWidget?.visibility = View.VISIBLE
               // Cancelling first stops the previous countdown from running alongside the new one
               // assigned below.
               callRoom.countDownTimer?.cancel()

               callRoom.countDownTimer =
                   IncomingCallTimer(callRoom).start()
           }
            3 -> {
                // The reply to this cast reload for the current castId goes to a CallRoomLambda of
                // kind 2.
                callRoom.viewModel.loadCasts(callRoom.castId, CallRoomLambda(callRoom, 2))
            }
            4 -> {
                callRoom.onStateChanged(2)
            }
            5 -> {
                callRoom.onCastExpired()
            }
            6 -> {
                callRoom.onStateChanged(2)
            }

            else -> {
                val roomId = callRoom.roomId
                val callback = CallRoomLambda(callRoom, 3)
                val callPresenter = callRoom.presenter
                ApiUtils.subscribe(
                    callPresenter,
                    AppUtils.getRestService().getRoom(roomId),
                    RoomResponseHandler(callPresenter, callback, 0)
                )
                // The own tile's camera-off overlay shows the signed-in user's icon.
                val imageUrl = AppUtils.getHttpClientInstance().getUser().imageIcon
                if (imageUrl != null) {
                    // The icon is skipped when the user has no imageIcon.
                    val image = (callRoom.cameraMuteViews[3] as ViewCameraMute).image
                    Glide.with(image).load(imageUrl).into(image)
                }
            } }
    }
}
