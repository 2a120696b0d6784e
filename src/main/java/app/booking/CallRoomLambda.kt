/*
 * Hands one callback result to a call-room fragment and picks the handling from the actionType
 * given at construction. Types 0 and 2 pass on a list of cast entities. Type 1 compares a
 * session's start and end times with the clock to set the fragment's state. Any other type fills
 * the user list, opens the local camera stream, joins the SFU room if none is joined yet, and
 * registers the room event callbacks. Type 1 can build a new type-0 instance as the callback for
 * loading casts, so one instance chains into another.
 */
package app.booking

import io.skyway.Peer.Browser.MediaConstraints
import io.skyway.Peer.Browser.Navigator
import io.skyway.Peer.Room
import io.skyway.Peer.RoomOption
import app.dispatch.DispatchAdapter
import app.profile.SettingsItemFactory
import app.observable.AppUtils
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment
import jp.co.calsazo.brabebex.model.RoomDTO
import jp.co.calsazo.brabebex.model.SessionInfoDTO
import jp.co.calsazo.brabebex.model.dao.CastEntity

class CallRoomLambda(
    val fragment: CallRoomFragment,
    val actionType: Int
) : Function1<Any?, Unit> {

    /**
     * The argument is cast without a check to the type its branch expects, so a mismatched
     * argument throws ClassCastException.
     */
    override fun invoke(argument: Any?) {
        when (actionType) {
            0, 2 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.sendCastMembers(argument as List<CastEntity?>)
            }
            1 -> {
                val accounts = argument as SessionInfoDTO
                // A null or empty start time skips both time checks and falls through to state 1.
                if (!accounts.castStartTime.isNullOrEmpty()) {
                    val currentTimeMillis = System.currentTimeMillis()
                    val openRoom = q7.b_2.i0(accounts.castStartTime).time < currentTimeMillis

                    // The end check runs before the start check, so a session that has already
                    // ended never reaches the open-room path. If it ended and castId is 0 or
                    // negative, control falls through to state 1.
                    if (accounts.castEndTime != null
                        && q7.b_2.i0(accounts.castEndTime).time < currentTimeMillis
                    ) {
                        if (fragment.castId > 0L) {
                            // Reloads casts with a type-0 instance as the callback, which hands
                            // the loaded list to sendCastMembers.
                            fragment.viewModel.loadCasts(fragment.castId, CallRoomLambda(fragment, 0))
                            return
                        }
                    } else if (openRoom) {
                        fragment.onStateChanged(2)
                        fragment.showObleLia()

                        // The fragment starts the room itself only when it has no positive castId.
                        if (fragment.castId <= 0L) {
                            fragment.startRoomWithCallback(0, SettingsItemFactory.ITEM_0)
                        }

                        AppUtils.logScreenView(fragment.requireActivity(), R.string.UA1620)
                        return
                    }
                }
                // Reached for a missing start time, a start time still in the future, or an ended
                // session without a positive castId.
                fragment.onStateChanged(1)
            }
            else -> {
                val accounts = argument as RoomDTO
                // When the fragment is not added, all room setup is skipped, so nothing is joined.
                if (fragment.isAdded) {
                    fragment.userList.clear()
                    fragment.userList.addAll(accounts.users)
                    Navigator.initialize(fragment.peer)
                    val mediaConstraints = MediaConstraints()
                    // Caps capture at 15 frames per second.
                    mediaConstraints.maxFrameRate = 15
                    fragment.mediaStream = Navigator.getUserMedia(mediaConstraints)
                    fragment.mediaStream?.addVideoRenderer(fragment.streamView4, 0)
                    val roomOption = RoomOption()
                    roomOption.stream = fragment.mediaStream
                    // For example, roomId 42 gives the joined name
                    // "sfu_video_studycastroom-prod-42".
                    val outsideRoomId = "studycastroom-prod-${fragment.roomId}"

                    // An existing room is reused, but the handlers below are registered again on
                    // every call.
                    if (fragment.room == null) {
                        val peer = fragment.peer
                        fragment.room = peer?.joinRoom("sfu_video_$outsideRoomId", roomOption)
                    }
                    // Room events map to CallRoomCallback codes 3 through 10. When there is no
                    // peer, room stays null and these calls do nothing.
                    fragment.room?.on(Room.RoomEventEnum.OPEN, CallRoomCallback(fragment, 3))
                    fragment.room?.on(Room.RoomEventEnum.CLOSE, CallRoomCallback(fragment, 4))
                    fragment.room?.on(Room.RoomEventEnum.ERROR, CallRoomCallback(fragment, 5))
                    fragment.room?.on(Room.RoomEventEnum.PEER_JOIN, CallRoomCallback(fragment, 6))
                    fragment.room?.on(Room.RoomEventEnum.STREAM, CallRoomCallback(fragment, 7))
                    fragment.room?.on(Room.RoomEventEnum.PEER_LEAVE, CallRoomCallback(fragment, 8))
                    fragment.room?.on(Room.RoomEventEnum.REMOVE_STREAM, CallRoomCallback(fragment, 9))
                    fragment.room?.on(Room.RoomEventEnum.DATA, CallRoomCallback(fragment, 10))

                    // Peers are listed only when the fragment was not stopped. The flag is cleared
                    // right after, so the next call lists them.
                    if (!fragment.wasStopped) {
                        fragment.peer?.listAllPeers(DispatchAdapter(9, fragment, accounts.users))
                    }
                    fragment.wasStopped = false
                    fragment.lastRoomName = accounts.name
                }
            }
        }
    }
}
