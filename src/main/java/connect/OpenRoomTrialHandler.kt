package connect

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.room.ui.UnifiedRoomListFragment

/**
 * Result of the trial open-room offer ("OPEN_ROOM_TRIAL"): when the user chose to start studying,
 * the offered room opens the way the room list opens an open room (type 4, the public room that
 * remote room types fall back to).
 */
class OpenRoomTrialHandler(
    private val fragment: UnifiedRoomListFragment,
    private val roomId: Int,
    @Suppress("unused") private val parentFragment: Fragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, result: Bundle) {
        if (result.getInt("BUNDLE_RESULT") == Activity.RESULT_OK) {
            fragment.openRoomByType(roomId, 4)
        }
    }
}
