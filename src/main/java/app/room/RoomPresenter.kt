package app.room

import app.context.ApiUtils
import app.observable.AppUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Open-room requests of the room management, schedule and report screens, on top of the room
 * requests every room presenter makes (create, load, update). Results reach the [RoomView]
 * through [RoomPresenterObserver].
 */
class RoomPresenter(@JvmField val roomView: RoomView) : app.jalvomex.RoomPresenter(roomView) {

    /** Deletes the room; `onDeleted` runs once the server has removed it. */
    fun deleteRoom(roomId: Int, onDeleted: () -> Any) {
        ApiUtils.subscribe(
            this,
            AppUtils.getRestService().deleteRoom(roomId),
            RoomPresenterObserver(this, RoomPresenterObserver.KIND_DELETED, onDeleted)
        )
    }

    /** Reports the room itself, with the text the user wrote; `memberId` names a member if any. */
    fun sendReport(content: String, roomId: Int, memberId: String?) {
        val json = JSONObject()
            .put("room_id", roomId)
            .put("content", content)
        if (memberId != null) {
            json.put("user_id", memberId)
        }
        ApiUtils.subscribe(
            this,
            AppUtils.getRestService().reportRoom(jsonBody(json)),
            RoomPresenterObserver(this, RoomPresenterObserver.KIND_REPORTED)
        )
    }

    /** Reports a member of an open room for the checked reasons. */
    fun report(roomId: Int, openRoomType: Int, defects: List<String>, memberId: String) {
        val json = JSONObject()
            .put("room_id", roomId)
            .put("open_room_type", openRoomType)
            .put("user_id", memberId)
            .put("reasons", JSONArray(defects))
        ApiUtils.subscribe(
            this,
            AppUtils.getRestService().reportFollower(jsonBody(json)),
            RoomPresenterObserver(this, RoomPresenterObserver.KIND_REPORTED)
        )
    }

    private fun jsonBody(json: JSONObject): dd.p0_2 =
        x.a_2.o(json.toString(), u5.z_2.F("application/json; charset=utf-8"))
}
