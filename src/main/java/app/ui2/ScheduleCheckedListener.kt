/*
 * Reacts to weekday check changes for three kinds of fragment, chosen by mode. Each branch casts
 * owner to the type its mode expects, so pairing a mode with the wrong owner throws
 * ClassCastException on the first toggle.
 */
package app.ui2

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView
import app.openroom2.RepeatTimeFragment as WeekdaySelectFragment
import app.booking.RepeatTimeFragment as TimeCastSettingFragment
import jp.co.benesse.brabebex.R

/**
 * Weekday check handling; the mode selects which kind of fragment [owner] is.
 */
class ScheduleCheckedListener(
    val owner: BaseFragment,
    val mode: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val fragment = owner as CreateRoomFragment
                val selected = fragment.selectedWeekdayViews
                // Adding on check and removing on uncheck keeps selectedWeekdayViews equal to the
                // set of checked buttons before the submit state is recomputed.
                if (isChecked) selected.add(buttonView)
                else selected.remove(buttonView)
                fragment.updateSubmitEnabled()
                val activity = fragment.requireActivity()
                val manager = activity.getSystemService("input_method") as InputMethodManager
                val currentFocus = activity.currentFocus
                // When nothing has focus, a new View created on the activity supplies the token
                // instead, so a null currentFocus does not throw.
                manager.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
            }
            1 -> {
                with(owner as TimeCastSettingFragment) {
                    requireView().findViewById<TextView>(R.id.btnSetTimeCast).isEnabled = onDayCheck()
                }
            }
            else -> {
                with(owner as WeekdaySelectFragment) {
                    updateWeekdaySelection()
                }
            }
        }
    }
}
