/*
 * Acts as one lazy initializer or callback for OpenRoomFragment. switchLevel 0 finishes the
 * activity, 1 asks the presenter to delete the room and then finish, and any other value creates
 * the RoomPresenter.
 */
package app.openroom2

import app.room.RoomPresenter

class OpenRoomCallback(
    private val fragment: OpenRoomFragment,
    private val switchLevel: Int,
) : () -> Any {

    private fun run() {
        when (switchLevel) {
            0 -> {
                fragment.activity!!.finish()
                return
            }
        }
        (fragment.roomViewModel.value as RoomPresenter).deleteRoom(fragment.roomId, OpenRoomCallback(fragment, 0))
    }

    override fun invoke(): Any {
        when (switchLevel) {
            0 -> {
                run()
                return Unit
            }
            1 -> {
                run()
                return Unit
            }
        }
        return RoomPresenter(fragment)
    }
}
