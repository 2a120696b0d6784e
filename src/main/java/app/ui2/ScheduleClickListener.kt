/*
 * Handles clicks in CreateRoomFragment's scheduling section, with mode picking the behaviour. Mode
 * 0 serves the schedule radio buttons and resets every dependent input. Mode 1 opens a picker
 * seeded from owner.scheduledTimeMillis, and any other mode passes the view to onOptionSelected.
 * Both branches read and write the owner's scheduleType and scheduledTimeMillis, so the picker
 * always starts from the state the radio buttons left behind.
 */
package app.ui2

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import jp.co.benesse.brabebex.R
import java.util.Calendar

/**
 * Click handling for [CreateRoomFragment]: mode 0 selects the schedule type,
 * mode 1 opens the time or date picker, any other mode forwards the click.
 */
internal class ScheduleClickListener(
    val owner: CreateRoomFragment,
    val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val rgSchedule = owner.binding.rdgSchedule
                // Every child of rdgSchedule is unchecked by hand and then the clicked one is
                // checked, so exactly one option stays selected. Each child must be a
                // CompoundButton or the cast throws.
                for (i in 0..< rgSchedule.childCount) {
                    val rb = rgSchedule.getChildAt(i) as CompoundButton
                    rb.isChecked = false
                }
                (v as CompoundButton).apply {
                    isChecked = true
                    // Example: tapping rbt_schedule_periodically shows both the time and weekday
                    // layouts and sets scheduleType to 2. An ID that matches none of the three
                    // leaves scheduleType as it was, but the resets below still run.
                    when (id) {
                        R.id.rbt_no_schedule -> {
                            owner.binding.layoutScheduleTime.visibility = View.GONE
                            owner.binding.layoutScheduleWeek.visibility = View.GONE
                            owner.scheduleType = 0
                        }
                        R.id.rbt_schedule_once -> {
                            owner.binding.layoutScheduleTime.visibility = View.VISIBLE
                            owner.binding.layoutScheduleWeek.visibility = View.GONE
                            owner.scheduleType = 1
                        }
                        R.id.rbt_schedule_periodically -> {
                            owner.binding.layoutScheduleTime.visibility = View.VISIBLE
                            owner.binding.layoutScheduleWeek.visibility = View.VISIBLE
                            owner.scheduleType = 2
                        }
                    }
                }
                with(owner) {
                    binding.tvReservationDate.setText("")
                }
                val cgWeekDays = owner.binding.chipGroupWeek
                for (i in 0..< cgWeekDays.childCount) {
                    val cb = cgWeekDays.getChildAt(i) as CheckBox
                    cb.isChecked = false
                }
                // Zero marks that no time has been chosen yet; the picker branch below tests for
                // it.
                owner.scheduledTimeMillis = 0
                owner.updateSubmitEnabled()
                val activity = owner.requireActivity()
                val manager = activity.getSystemService("input_method") as InputMethodManager
                val currentFocus = activity.currentFocus
                manager.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
            }
            1 -> {
                val dialog: DialogFragment
                if (owner.scheduleType == 2) {
                    val calendar = Calendar.getInstance()
                    val millis = owner.scheduledTimeMillis
                    // Example: with no stored time at 14:05, the current time is saved and the
                    // picker opens at hours 14, minutes 5. When a time is already stored, that
                    // time is shown instead.
                    if (millis == 0L) {
                        owner.scheduledTimeMillis = calendar.timeInMillis
                    } else {
                        calendar.timeInMillis = millis
                    }
                    dialog = TimePickerDialog().apply {
                        arguments = bundleOf(
                            "hours" to calendar.get(Calendar.HOUR_OF_DAY),
                            "minutes" to calendar.get(Calendar.MINUTE)
                        )
                    }
                } else {
                    val millis = owner.scheduledTimeMillis
                    val datePicker = DateTimePickerDialog()
                    // For schedule types other than 2, the stored millis are passed unchanged,
                    // including zero.
                    datePicker.arguments = bundleOf("selectedDateTime" to millis)
                    dialog = datePicker
                }
                dialog.show(owner.parentFragmentManager, dialog.javaClass.canonicalName)
            }
            else -> owner.onOptionSelected(v!!)
        }
    }
}
