package app.room

import app.context.ApiObserver
import app.context.ApiUtils
import app.observable.AppUtils
import io.reactivex.disposables.Disposable
import jp.co.calsazo.brabebex.model.OpenRoomMemberDTO
import jp.co.calsazo.brabebex.restapi.ResultResponse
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

    /**
     * Loads `limit` members of the open room, from `offset` on; a 200 answer hands them to
     * `onLoaded`, any other code shows the server's message.
     */
    fun loadMembers(roomId: Int, offset: Int, limit: Int, onLoaded: (List<OpenRoomMemberDTO>) -> Unit) {
        ApiUtils.subscribe(this, AppUtils.getRestService().getRoomMembers(roomId, offset, limit), object : ApiObserver() {
            override fun onSubscribe(d: Disposable) {
                roomView.setLoading(false)
            }

            @Suppress("UNCHECKED_CAST")
            override fun onNext(value: Any) {
                val response = value as ResultResponse<List<OpenRoomMemberDTO>>
                if (response.isOK()) {
                    onLoaded(response.data ?: emptyList())
                } else {
                    roomView.showMessage(response.message)
                }
            }

            override fun onError(e: Throwable) {
                roomView.onFinished()
                roomView.onError(e)
            }

            override fun onComplete() {
                roomView.onFinished()
            }
        })
    }

    private fun jsonBody(json: JSONObject): dd.p0_2 =
        x.a_2.o(json.toString(), u5.z_2.F("application/json; charset=utf-8"))
}
