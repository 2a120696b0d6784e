package app.ui

import app.binding.DialogBinding
import com.shawnlin.numberpicker.NumberPicker

/**
 * Hour wheel of the study-time picker: 24 hours is the longest time, so choosing 24 sets the
 * minutes to 0 and locks the minute wheel; any other hour unlocks it again.
 */
class TimePickerChangeListener(
    private val binding: DialogBinding,
    private val kind: Int
) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        val minutePicker = binding.minutePicker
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
