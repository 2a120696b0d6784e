/*
 * Hour-and-minute dialog built through newInstance. It starts at the given time. On submit it
 * hands the chosen pair first to dispatchResult with BusyViewIdMapper, then to onTimeSet. Cancel
 * dispatches null and does not call onTimeSet.
 */
package app.ui2

import android.graphics.Typeface
import androidx.core.os.bundleOf
import jp.co.benesse.brabebex.R

class TimePickerDialog : BaseDialogFragment2(R.layout.dialog_time_picker, false) {

    var listener: TimePickerListener? = null

    /** Called with the chosen hours and minutes on submit. */
    var onTimeSet: ((Int, Int) -> Unit)? = null

    val binding by viewBinding(TimePickerBindingFactory)

    private val hours by arg<Int>()
    private val minutes by arg<Int>()
    private val pickerTitle by optionalArg<String>()

    override fun setupViews() {
        pickerTitle?.let { name ->
            binding.title.text = name
        }

        binding.cancelButton.setOnClickListener {
            dispatchResult(BusyViewIdMapper(), null)
            dismissAllowingStateLoss()
        }

        binding.submitButton.setOnClickListener {
            val hours = binding.hourPicker.value
            val minutes = binding.minutePicker.value
            dispatchResult(BusyViewIdMapper(), hours to minutes)
            onTimeSet?.invoke(hours, minutes)
            dismissAllowingStateLoss()
        }

        // Only a title equal to the set_alarm text changes the submit label, which becomes save.
        if (pickerTitle == getString(R.string.set_alarm)) {
            binding.submitButton.setText(R.string.save_label)
        }
        // Both wheels wrap, so scrolling past the last value carries on from the first.
        binding.apply {
            hourPicker.apply {
                wrapSelectorWheel = true
            }

            minutePicker.apply {
                wrapSelectorWheel = true
            }

            hourPicker.value = hours
            minutePicker.value = minutes

            hourPicker.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            minutePicker.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
    }

    companion object {
        /** A picker starting at the given time, titled with [title] when it is not null. */
        fun newInstance(hours: Int, minutes: Int, title: String?): TimePickerDialog =
            TimePickerDialog().apply {
                // The keys are the same text as the property names read through the delegates
                // above.
                arguments = bundleOf("hours" to hours, "minutes" to minutes, "pickerTitle" to title)
            }
    }
}
