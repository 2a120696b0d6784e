/*
 * Runs one of three deferred UI actions chosen by actionType, casting target and argument to what
 * that action expects. Action 1 refreshes a room list and appends a placeholder entry when a
 * shared boolean flag is set. Action 2 leaves the private open room on an HTTP 500 or 400 error.
 * Any other type reports a scanned book as added.
 */
package app.booking

import app.openroom2.PrivateOpenRoomFragment
import app.room.ui.UnifiedRoomListFragment
import retrofit2.HttpException
import app.dialog2.MainTabsFragment
import fenvinex.ui.BarcodeScanFragment
import com.evtetec.contentframe.ContentActivity
import java.net.HttpURLConnection
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.FenvinexDTO
import jp.co.calsazo.brabebex.model.UnifiedRoomDTO
import kotlin.jvm.internal.Ref

class MultiActionLambda(
    val actionType: Int,
    val target: Any,
    val argument: Any
) : Function0<Unit> {

    override fun invoke() {
        when (actionType) {
            1 -> {
                // The placeholder has roomType -2 and is appended only when the BooleanRef is
                // true. The adapter is notified in both cases.
                if ((target as Ref.BooleanRef).element) {
                    (argument as UnifiedRoomListFragment).mListRooms.add(UnifiedRoomDTO(roomType = -2))
                }
                (argument as UnifiedRoomListFragment).adapter.notifyDataSetChanged()
            }
            2 -> {
                val error = target as Throwable
                // Errors that are not HttpException give a null code, so they match neither status
                // and nothing happens.
                val code = (error as? HttpException)?.code()
                if (code == HttpURLConnection.HTTP_INTERNAL_ERROR || code == HttpURLConnection.HTTP_BAD_REQUEST) {
                    val fragment = argument as PrivateOpenRoomFragment
                    val listenerRegistration = fragment.listenerRegistration
                    // The listener is removed and skipAnimation is set before leaving. Then the
                    // main tabs start and this activity finishes.
                    listenerRegistration?.remove()
                    fragment.skipAnimation = true
                    ContentActivity.start(fragment.activity, MainTabsFragment())
                    fragment.requireActivity().finish()
                }
            }
            else -> {
                val fragment = target as BarcodeScanFragment
                val string = fragment.getString(R.string.book_added)
                val bookDto = argument as FenvinexDTO
                fragment.showBookSnackbar(string, bookDto.bookCover)
                // The book id is stored after the snackbar is shown.
                fragment.bookId = bookDto.bookId
            }
        }
    }
}
