package app.ui

import com.shawnlin.numberpicker.NumberPicker
import jp.co.benesse.brabebex.R

/**
 * Hour wheel of the study-time picker: 24 hours is the longest time, so choosing 24 sets the
 * minutes to 0 and locks the minute wheel; any other hour unlocks it again.
 */
class TimePickerChangeListener(
    private val fragment: TimePickerDialogFragment,
    private val kind: Int
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        val minutePicker = fragment.view?.findViewById<NumberPicker>(R.id.minuteWheel) ?: return
        if (newVal == MAX_HOUR) {
            minutePicker.value = 0
            minutePicker.isEnabled = false
        } else {
            minutePicker.isEnabled = true
        }
    }

    private companion object {
        const val MAX_HOUR = 24
    }
}
