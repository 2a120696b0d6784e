/*
 * Shows a dialog with hour and minute pickers preset from the hour_arg and minus_arg arguments.
 * Hour changes, submit and cancel are each handed to a separate listener object.
 */
package app.ui

import android.graphics.Typeface

import jp.co.benesse.brabebex.R
import app.binding.DialogBinding

import app.ui2.BaseDialogFragment2
import app.ui2.TimeSetListener
import app.ui.action.ViewActionListener
import app.ui.action.ClickActionListener

class TimePickerDialogFragment() : BaseDialogFragment2(
    layoutId = R.layout.dialog_time_picker,
    fullscreen = false
) {
    @JvmField
    var listener: TimeSetListener? = null
    private val binding: DialogBinding by viewBinding(DialogTimePickerBinder)
    override fun setupViews() {
        with(binding) {
            label1.setText(R.string.time)
            // A missing key and a missing arguments bundle both give 0.
            val selectedHour = arguments?.getInt("hour_arg")?:0
            val selectedMinus = arguments?.getInt("minus_arg")?:0

            hourPicker.apply {
                // The range is set before the value, so an hour of 24 is not clamped by
                // NumberPicker.
                maxValue = 24
            }.value = selectedHour
            minutePicker.apply {
                // At hour 24 the minute is forced to 0 and the minute picker is disabled. For
                // example, hour_arg 24 with minus_arg 30 shows 24:00.
                if (selectedHour==24){
                    isEnabled = false
                }else{
                    isEnabled = true
                }
            }.value = if (selectedHour == 24) 0 else selectedMinus

            hourPicker.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            minutePicker.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            hourPicker.setOnValueChangedListener(TimePickerChangeListener(this, 27))
            submitButton.setOnClickListener(ViewActionListener(7, this, this@TimePickerDialogFragment))
            cancelButton.setOnClickListener(ClickActionListener(this@TimePickerDialogFragment, 4))
        }
    }

}
