/*
 * Runs a close action for a fragment as a VoidCallHandler, chosen by actionId. Ids 0 and 1 and any
 * unknown id pop a ContentFragment after hiding the keyboard, while id 2 shows a
 * BattleRoomFragment's end-cast dialog.
 */
package app.report

import android.app.Activity
import android.os.Parcel
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.battle.BattleRoomFragment
import app.base.ContentFragment
import app.dialog.ReviewFragment
import app.ui2.BaseFragment
import com.evtetec.contentframe.Handlers.VoidCallHandler
import timeline.ReportFragment

class ActionCallHandler(
    private val target: BaseFragment,
    private val actionId: Int
) : VoidCallHandler {
    override fun handle() {
        when (actionId) {
            // The casts are unchecked, so target must match its id's type or a ClassCastException
            // is thrown.
            1 -> close(target as ReviewFragment)
            0 -> close(target as ReportFriendFragment)
            2 -> (target as BattleRoomFragment).showEndCastDialog()
            else -> close(target as ReportFragment)
        }
    }

    // Clears the fragment's back handler, hides the soft keyboard and goes back
    private fun close(fragment: ContentFragment) {
        // The handler is cleared first, so the fragment's own handler is not set when the
        // activity's back press runs.
        fragment.backPressHandler = null
        val activity: Activity = fragment.contentActivity
        val manager = activity.getSystemService("input_method") as InputMethodManager
        val currentFocus = activity.currentFocus
        manager.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
        fragment.contentActivity.onBackPressed()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is written, so target and actionId are not carried in the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
