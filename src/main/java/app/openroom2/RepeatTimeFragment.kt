/*
 * A fragment that edits a repeating schedule. Weekdays are chosen with seven checkboxes and a time
 * with hour and minute pickers, all prefilled from the RoomDTO argument. onViewCreated first
 * checks the boxes listed in scheduleWeekdays. It then calls updateWeekdaySelection to rebuild
 * selectedWeekdays and enable or disable btnSetTimeCast. Next it copies the hour and minute of
 * scheduleDate into the calendar field in GMT+09 and shows them in the pickers. The checkbox
 * listener is attached only after the prefill, so those programmatic checks do not trigger it.
 */
package app.openroom2

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.args.argument
import app.ui.action.ViewActionListener
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.ScheduleCheckedListener
import app.util.parseDate
import java.util.Calendar
import java.util.HashSet
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.RoomDTO
import java.util.TimeZone

class RepeatTimeFragment : BaseFragment(R.layout.custom_picker_repeat_time), ContentDisplay {

    private val binding by com.bumptech.glide.d_2.k0(this, CustomPickerRepeatTimeBindFunction)
    var roomDTO by argument<RoomDTO>()

    @JvmField
    val selectedWeekdays = HashSet<Int>()
    @JvmField
    val calendar = Calendar.getInstance().apply {
        timeZone = TimeZone.getTimeZone("GMT+09")
    }

    private val checkedChangeListener = ScheduleCheckedListener(this, 2)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = this.binding
        super.onViewCreated(view, savedInstanceState)
        com.bumptech.glide.e_2.C(this, binding.toolbar, getString(R.string.schedule_periodically), false, true, 4)
        binding.titleView.isEnabled = false

        // Each value is converted with toInt; values outside 0..6 match no box and are ignored. A
        // null list leaves every box unchecked. For example, [1, 0] checks Monday and Sunday.
        roomDTO.scheduleWeekdays?.forEach {
            when (it.toInt()) {

                1 -> binding.mondayBox
                2 -> binding.tuesdayBox
                3 -> binding.wednesdayBox
                4 -> binding.thursdayBox
                5 -> binding.fridayBox
                6 -> binding.saturdayBox
                0 -> binding.sundayBox
                else -> null

            }?.isChecked = true
        }
        // Run after the prefill so the selected set and the button state reflect the prefilled
        // boxes.
        updateWeekdaySelection()

        var dateFormat = parseDate(roomDTO.scheduleDate ?: "")
        // A separate local calendar in the same zone receives the parsed date, so only its hour
        // and minute are copied into the field and the field's date stays unchanged.
        val calendar = Calendar.getInstance().apply {
            timeZone = TimeZone.getTimeZone("GMT+09")
        }
        calendar.setTime(dateFormat)

        // HOUR_OF_DAY gives 0..23, so 14:30 in GMT+09 sets hour 14 and minute 30.
        this.calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY))
        this.calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE))

        binding.hourPicker.apply {
            setFadingEdgeEnabled(true)
            setScrollerEnabled(true)
            setWrapSelectorWheel(true)
            setAccessibilityDescriptionEnabled(true)
            setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
        binding.minutePicker.apply {
            setFadingEdgeEnabled(true)
            setScrollerEnabled(true)
            setWrapSelectorWheel(true)
            setAccessibilityDescriptionEnabled(true)
            setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }

        // The pickers are filled from the field calendar after the copy, so they show the
        // scheduled hour and minute.
        binding.hourPicker.value = this.calendar[Calendar.HOUR_OF_DAY]

        binding.minutePicker.value = this.calendar[Calendar.MINUTE]

        // Lắng nghe sự thay đổi trên các Checkbox
        binding.mondayBox.setOnCheckedChangeListener(checkedChangeListener)
        binding.tuesdayBox.setOnCheckedChangeListener(checkedChangeListener)
        binding.wednesdayBox.setOnCheckedChangeListener(checkedChangeListener)
        binding.thursdayBox.setOnCheckedChangeListener(checkedChangeListener)
        binding.fridayBox.setOnCheckedChangeListener(checkedChangeListener)
        binding.saturdayBox.setOnCheckedChangeListener(checkedChangeListener)
        binding.sundayBox.setOnCheckedChangeListener(checkedChangeListener)
        binding.titleView.setOnClickListener(ViewActionListener(26, this, binding))
    }

    /**
     * Reads the checkboxes through requireView, so it may run only while the fragment has a view.
     * Each checked box adds its number and each unchecked one removes it, so repeated calls
     * produce the same set.
     */
    fun updateWeekdaySelection() {
        val monday = requireView().findViewById<CheckBox>(R.id.tvMonday)
        if (monday.isChecked) {
            selectedWeekdays.add(1) // Monday
        } else if (!monday.isChecked) {
            selectedWeekdays.remove(1)
        }

        val tuesday = requireView().findViewById<CheckBox>(R.id.tvTuesday)
        if (tuesday.isChecked) {
            selectedWeekdays.add(2) // Tuesday
        } else if (!tuesday.isChecked) {
            selectedWeekdays.remove(2)
        }

        val wednesday = requireView().findViewById<CheckBox>(R.id.tvWednesday)
        if (wednesday.isChecked) {
            selectedWeekdays.add(3) // Wednesday
        } else if (!wednesday.isChecked) {
            selectedWeekdays.remove(3)
        }

        val thursday = requireView().findViewById<CheckBox>(R.id.tvThursday)
        if (thursday.isChecked) {
            selectedWeekdays.add(4) // Thursday
        } else if (!thursday.isChecked) {
            selectedWeekdays.remove(4)
        }

        val friday = requireView().findViewById<CheckBox>(R.id.tvFriday)
        if (friday.isChecked) {
            selectedWeekdays.add(5) // Friday
        } else if (!friday.isChecked) {
            selectedWeekdays.remove(5)
        }

        val saturday = requireView().findViewById<CheckBox>(R.id.tvSaturday)
        if (saturday.isChecked) {
            selectedWeekdays.add(6) // Saturday
        } else if (!saturday.isChecked) {
            selectedWeekdays.remove(6)
        }

        val sunday = requireView().findViewById<CheckBox>(R.id.tvSunday)
        if (sunday.isChecked) {
            selectedWeekdays.add(0) // Sunday
        } else if (!sunday.isChecked) {
            selectedWeekdays.remove(0)
        }

        // Enable button if any weekday is selected
        val btnSetTimeCast = requireView().findViewById<TextView>(R.id.btnSetTimeCast)
        // The button is enabled only when at least one weekday is selected; with every box
        // unchecked the set is empty and the button is disabled.
        btnSetTimeCast.isEnabled = selectedWeekdays.isNotEmpty()
    }

    companion object
}
