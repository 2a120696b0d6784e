/*
 * Lets the user pick a weekly repeat time for a room schedule, using weekday checkboxes and hour
 * and minute wheels, with the result held in a calendar fixed to GMT+09. onViewCreated reads the
 * schedule, room and create-mode flag from the arguments. onActivityCreated runs after it and
 * prefills the form when the schedule is a repeating one (type 2). Picker and checkbox changes go
 * to listeners holding this fragment, which update the calendar and enable saving. The presenter's
 * callbacks then either continue to the invite screen or go back two screens.
 */
package app.booking

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import app.core.AppContextHolder

import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.ScheduleCheckedListener

import com.shawnlin.numberpicker.NumberPicker

import app.util.parseDate

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.RoomDTO
import jp.co.calsazo.brabebex.model.RoomScheduleDTO

import app.brabebex.presenter.RoomSchedulePresenter

import app.jalvomex.RoomScheduleView

import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

class RepeatTimeFragment : BaseFragment(R.layout.custom_picker_repeat_time), ContentDisplay,
    RoomScheduleView {

    @JvmField
    var room: RoomDTO? = null
    /**
     * This is set only from the "schedule_arg" argument, and null leaves the form unfilled.
     */
    private var schedule: RoomScheduleDTO? = null
    /**
     * When this is true, a saved schedule leads on to inviting friends instead of going back.
     */
    private var createMode: Boolean = false

    /**
     * Only hour and minute are ever set here, so the date part stays at the moment the fragment
     * was created.
     */
    @JvmField
    val calendar = Calendar.getInstance().apply {
        timeZone = TimeZone.getTimeZone("GMT+09")
    }

    lateinit var presenter: RoomSchedulePresenter

    private val clicker =  ScheduleCheckedListener(this, 1)

    @JvmField
    val items: ArrayList<Any> = ArrayList()
    private val binding by com.bumptech.glide.d_2.k0(this, CustomPickerRepeatTimeBinder)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        presenter = RoomSchedulePresenter(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        showDialogContent(binding.toolbar, getString(R.string.schedule_periodically), true, true)

        // The save button starts disabled, and updateTimeFromPickers enables it once a time change
        // happens while at least one day is checked.
        requireView().findViewById<TextView>(R.id.btnSetTimeCast).isEnabled = false

        val item = schedule
        // Any type other than 2 leaves the wheels at the current time and all days unchecked.
        val isEdit: Boolean = item?.type == 2

        val today = calendar

        if (isEdit && (item != null)) {
            val repeatDates = item.weekdays
            if (repeatDates != null) {
                // weekdays numbers 0 as Sunday through 6 as Saturday, which is the same numbering
                // onDayCheck uses.
                for (date in repeatDates) {
                    when (date) {
                        0 -> requireView().findViewById<CheckBox>(R.id.tvSunday).isChecked = true
                        1 -> requireView().findViewById<CheckBox>(R.id.tvMonday).isChecked = true
                        2 -> requireView().findViewById<CheckBox>(R.id.tvTuesday).isChecked = true
                        3 -> requireView().findViewById<CheckBox>(R.id.tvWednesday).isChecked = true
                        4 -> requireView().findViewById<CheckBox>(R.id.tvThursday).isChecked = true
                        5 -> requireView().findViewById<CheckBox>(R.id.tvFriday).isChecked = true
                        6 -> requireView().findViewById<CheckBox>(R.id.tvSaturday).isChecked = true
                    }
                }
            }

            val date = item.date
            if (date != null) {
                // Only hour and minute are taken from the stored date, read in GMT+09. For
                // example, a stored 21:30 puts 21 and 30 on the wheels.
                val previousTime = parseDate(date)
                val calTmp = Calendar.getInstance()
                calTmp.timeZone = TimeZone.getTimeZone("GMT+09")
                calTmp.time = previousTime
                today.set(Calendar.HOUR_OF_DAY, calTmp.get(Calendar.HOUR_OF_DAY))
                today.set(Calendar.MINUTE, calTmp.get(Calendar.MINUTE))
            }
        }

        val hourPicker = requireView().findViewById<NumberPicker>(R.id.pickerHour)
        val minusPicker = requireView().findViewById<NumberPicker>(R.id.pickerMinus)

        hourPicker.isFadingEdgeEnabled = true;
        hourPicker.isScrollerEnabled = true;
        hourPicker.wrapSelectorWheel = true;
        hourPicker.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        hourPicker.setAccessibilityDescriptionEnabled(true);

        minusPicker.isFadingEdgeEnabled = true
        minusPicker.isScrollerEnabled = true;
        minusPicker.wrapSelectorWheel = true;
        minusPicker.setSelectedTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        minusPicker.setAccessibilityDescriptionEnabled(true);

        val minus: ArrayList<String>  = ArrayList()
        for (x in 0..59) {
            // Each value is padded to two digits, so 7 becomes "07" and 42 stays "42". Entry x of
            // the list shows minute x.
            minus.add(if (x < 10) ("0" + x.toString()).toString() else x.toString())
        }
        minusPicker.displayedValues = minus.toTypedArray()

        val hour: ArrayList<String>  = ArrayList()
        for (i in 0..23) {
            hour.add(if (i < 10) ("0" + i.toString()).toString() else i.toString())
        }
        hourPicker.displayedValues = hour.toTypedArray()

        // The picker value is used directly as the hour and minute, and this matches the labels
        // because entry i displays i.
        hourPicker.value = today.get(Calendar.HOUR_OF_DAY)
        minusPicker.value = today.get(Calendar.MINUTE)

        // Kind 0 is passed for the minute wheel and kind 1 for the hour wheel.
        minusPicker.setOnValueChangedListener(CallRoomRefreshListener(this, 0))
        hourPicker.setOnValueChangedListener(CallRoomRefreshListener(this, 1))

        requireView().findViewById<TextView>(R.id.btnSetTimeCast).setOnClickListener(ScheduleSaveClickListener(this, 1))

        // One listener instance serves all seven weekday checkboxes.
        val q0 = clicker

        requireView().findViewById<CheckBox>(R.id.tvMonday).setOnCheckedChangeListener(q0
        )
        requireView().findViewById<CheckBox>(R.id.tvTuesday).setOnCheckedChangeListener(q0
        )
        requireView().findViewById<CheckBox>(R.id.tvWednesday).setOnCheckedChangeListener(q0)
        requireView().findViewById<CheckBox>(R.id.tvThursday).setOnCheckedChangeListener(q0)
        requireView().findViewById<CheckBox>(R.id.tvFriday).setOnCheckedChangeListener(q0)
        requireView().findViewById<CheckBox>(R.id.tvSaturday).setOnCheckedChangeListener(q0)
        requireView().findViewById<CheckBox>(R.id.tvSunday).setOnCheckedChangeListener(q0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // This runs before onActivityCreated, so schedule and room are in place when the form
            // is prefilled.
            schedule = arguments.getParcelable("schedule_arg")
            room = arguments.getParcelable("room_arg")
            createMode = arguments.getBoolean("create_mode_arg", false)
        }
    }

    /**
     * In create mode, the room takes the schedule's date_latest and the invite-friend screen is
     * added, but nothing happens if there is no room. Otherwise back is pressed twice. Both
     * branches throw if contentActivity is null.
     */
    private fun onScheduleSelected(item: RoomScheduleDTO) {
        if(createMode) {
            val mRoom = room
            if (mRoom != null) {
                mRoom.scheduleDate = item.date_latest
                val activity = contentActivity
                activity!!.addFragment(AppContextHolder.newInviteFriendFragment(mRoom), true)
            }
        } else {
            contentActivity!!.onBackPressed()
            contentActivity!!.onBackPressed()
        }
    }

    override fun onScheduleAdded(item: RoomScheduleDTO?) {
    }

    override fun onScheduleDeleted(item: RoomScheduleDTO?) {
        // A null result is ignored.
        if(item == null) {
            return
        }
        val mRoom= room
        if (mRoom != null) {
            // The room is marked as type 2 before moving on.
            mRoom.scheduleType = 2
        }
        onScheduleSelected(item)
    }

    override fun onScheduleUpdated(item: RoomScheduleDTO?) {
        if (item == null) return
        onScheduleSelected(item)

    }

    override fun showScheduleError(s: String) {
    }


    /**
     * Returns true when at least one weekday box is checked. The collected day numbers themselves
     * are not returned.
     */
    fun onDayCheck(): Boolean {
        val days: MutableList<Int> = ArrayList()
        if (requireView().findViewById<CheckBox>(R.id.tvMonday).isChecked) {
            days.add(1)
        }

        if (requireView().findViewById<CheckBox>(R.id.tvTuesday).isChecked) {
            days.add(2)
        }

        if (requireView().findViewById<CheckBox>(R.id.tvWednesday).isChecked) {
            days.add(3)
        }

        if (requireView().findViewById<CheckBox>(R.id.tvThursday).isChecked) {
            days.add(4)
        }

        if (requireView().findViewById<CheckBox>(R.id.tvFriday).isChecked) {
            days.add(5)
        }

        if (requireView().findViewById<CheckBox>(R.id.tvSaturday).isChecked) {
            days.add(6)
        }


        if (requireView().findViewById<CheckBox>(R.id.tvSunday).isChecked) {
           days.add(0)
        }

        return days.isNotEmpty()
    }


    /**
     * Reads both wheels into calendar. The button is enabled only if a day is also checked, and
     * this method never disables it.
     */
    fun updateTimeFromPickers() {

        calendar.set(Calendar.HOUR_OF_DAY, requireView().findViewById<NumberPicker>(R.id.pickerHour).value)
        calendar.set(Calendar.MINUTE, requireView().findViewById<NumberPicker>(R.id.pickerMinus).value)

        if(onDayCheck()) {
            requireView().findViewById<TextView>(R.id.btnSetTimeCast).isEnabled = true
        }
    }


    companion object

}
