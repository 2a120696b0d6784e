package app.navigation

import android.content.Context
import app.observable.AppUtils
import app.ui2.BaseFragment

/**
 * Opens a study room of type 1 to 4 from a list of rooms, the way the rooms tab does: the room
 * screen is added over the current one and kept on the back stack. The owner is the presenter
 * whose requests the list screen runs; the room screen runs its own.
 */
fun launchRoom(roomId: Int, roomType: Int, owner: Any, fragment: BaseFragment, context: Context) {
    fragment.addFragment(AppUtils.createTripleRecord(roomId, roomType), true)
}
