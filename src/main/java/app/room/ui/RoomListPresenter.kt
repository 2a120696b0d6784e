package app.room.ui

import app.context.ApiObserver
import app.context.ApiUtils
import app.observable.AppUtils
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import jp.co.calsazo.brabebex.model.EmptyResponseDTO
import jp.co.calsazo.brabebex.model.UnifiedRoomDTO
import jp.co.calsazo.brabebex.restapi.ResultResponse

/**
 * The room tab's requests: the room list pages, joining a room from a link and answering
 * invitations. Answers reach the UnifiedRoomListFragment on the main thread; a failed request goes
 * to its onError.
 */
class RoomListPresenter(@JvmField val view: UnifiedRoomListFragment) {

    /** True from the start of an invitation accept until its answer or failure arrives. */
    @JvmField
    var isRequesting = false

    /** Sends `request` and hands its answer to `onResponse`. */
    fun <T> call(request: ObservableSource<T>, onResponse: (T) -> Unit) {
        ApiUtils.subscribe(this, request, object : ApiObserver() {
            override fun onSubscribe(d: Disposable) {
            }

            @Suppress("UNCHECKED_CAST")
            override fun onNext(value: Any) {
                onResponse(value as T)
            }

            override fun onError(e: Throwable) {
                isRequesting = false
                view.onError(e)
            }

            override fun onComplete() {
                view.onFinished()
            }
        })
    }

    /** A 200 answer gives its rooms (none when it carries no data); any other code fails. */
    fun onRoomsLoaded(
        response: ResultResponse<List<UnifiedRoomDTO>>,
        onRooms: (List<UnifiedRoomDTO>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        if (response.isOK()) {
            onRooms(response.data ?: emptyList())
        } else {
            onFailure(IllegalStateException(response.message))
        }
    }

    /** Runs `onJoined` once the server has let the user into the room; otherwise shows why not. */
    fun onRoomJoined(response: EmptyResponseDTO, onJoined: () -> Unit) {
        if (response.isOK()) {
            onJoined()
        } else {
            view.showMessage(response.message, response.code)
        }
    }

    /** A declined invitation leaves the list, so the list is loaded again. */
    fun onInviteDeleted(response: EmptyResponseDTO) {
        if (response.isOK()) {
            view.showSuccess()
        } else {
            view.showMessage(response.message, response.code)
        }
    }

    /** An accepted invitation opens the room; a refused one shows the server's message. */
    fun onInviteAccepted(response: EmptyResponseDTO, roomId: Int) {
        isRequesting = false
        if (response.isOK()) {
            view.openCastRoom(roomId)
        } else {
            view.showMessage(response.message, response.code)
        }
    }

    /** Asks for the rooms after the first `offset` ones; they are appended by showUsers. */
    fun loadMore(offset: Int) {
        call(AppUtils.getRestService().getUnifiedRooms(offset, PAGE_SIZE)) { response ->
            onRoomsLoaded(response, { view.showUsers(it) }, { view.onError(it) })
        }
    }

    fun dispose() {
        ApiUtils.dispose(this)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
