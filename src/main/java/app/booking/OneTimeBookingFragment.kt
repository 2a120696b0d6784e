/*
 * Lets the user choose a one-time booking date and time on a Japanese-formatted wheel picker, then
 * reacts to the outcome of saving it. Fragment arguments supply the schedule, the room and the
 * create mode, and a type-1 schedule that has a date sets the starting value of selectedDate. The
 * picker's change listener keeps selectedDate and the time label in step. RoomSchedulePresenter,
 * created in onCreate with this fragment as its view, pairs with the RoomScheduleView callbacks.
 * An update or delete ends in finishWithSchedule, which either opens the invite-friend screen or
 * backs out.
 */
package app.booking

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.UserFollowBinding
import app.jalvomex.RoomScheduleView
import app.core.AppContextHolder
import app.brabebex.presenter.RoomSchedulePresenter
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.util.parseDate
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.github.florent37.singledateandtimepicker.widget.WheelDayPicker
import com.github.florent37.singledateandtimepicker.widget.WheelHourPicker
import com.github.florent37.singledateandtimepicker.widget.WheelMinutePicker
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.benesse.brabebex.R
import app.binding.TimePickerBinding
import jp.co.calsazo.brabebex.model.RoomDTO
import jp.co.calsazo.brabebex.model.RoomScheduleDTO

class OneTimeBookingFragment : BaseFragment(R.layout.custom_picker_one_time), ContentDisplay,
    RoomScheduleView {

    val binding by d_2.k0(this, TimePickerBinding::bind)

    private var schedule: RoomScheduleDTO? = null
    /**
     * Chooses the exit path in finishWithSchedule and stays false when the argument is absent.
     */
    private var createMode = false
    @JvmField
    var room: RoomDTO? = null

    @JvmField
    var presenter: RoomSchedulePresenter? = null
    @JvmField
    var selectedDate = Date()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        e_2.C(this, binding.toolbar, getString(R.string.label_one_time_booking_cast), false, true, 4)

        // With no arguments, schedule and room stay null and createMode stays false.
        arguments?.let {
            schedule = it.getParcelable("schedule_arg")
            room = it.getParcelable("room_arg")
            createMode = it.getBoolean("create_mode_arg", false)

            schedule?.let {
                // Only a type-1 schedule with a non-null date seeds the picker. For example, a
                // type-2 schedule leaves selectedDate at the construction time.
                if (it.type == 1) {
                    it.date?.let {
                        selectedDate = parseDate(it)
                    }
                }
            }
        }

        // Align the day, hour and minute wheels inside the picker
        val layout = requireView()
            .findViewById<SingleDateAndTimePicker>(R.id.single_day_picker)
            .getChildAt(0) as FrameLayout

        // The picker's first child is a FrameLayout that wraps a LinearLayout of wheels. Each
        // wheel is matched by its class, so the order of the children does not matter.
        val layout1 = (layout.getChildAt(0) as LinearLayout)
        for (i in 0 until layout1.childCount) {
            val picker = ((requireView().findViewById(
                R.id.single_day_picker
            )) as SingleDateAndTimePicker).getChildAt(0) as FrameLayout
            val items = (picker.getChildAt(0) as LinearLayout)
            val pick = items.getChildAt(i)
            if (pick is WheelDayPicker) {
                pick.setItemAlign(0)
            }
            if (pick is WheelHourPicker) {
                pick.setItemAlign(2)
            }
            if (pick is WheelMinutePicker) {
                pick.setItemAlign(1)
            }
        }
        // Day wheel labels show month, day and short weekday in Japanese.
        val customDateTimeFormat = SimpleDateFormat("M月d日 (EEE)", Locale.JAPAN)
        requireView().findViewById<SingleDateAndTimePicker>(R.id.single_day_picker)
            .setDayFormatter(customDateTimeFormat)
        val dateFormat: DateFormat = SimpleDateFormat("yyyy年M月d日 (EEE) HH:mm", Locale.JAPAN)
        // The label is pinned to GMT+09, the same zone given to the picker below, so it matches
        // the wheels whatever the device's zone.
        dateFormat.timeZone = TimeZone.getTimeZone("GMT+09")
        requireView().findViewById<TextView>(R.id.tvTimeSelected).text =
            dateFormat.format(selectedDate)
        requireView().findViewById<SingleDateAndTimePicker>(R.id.single_day_picker)
            .setCustomLocale(Locale.JAPAN)
        requireView().findViewById<SingleDateAndTimePicker>(R.id.single_day_picker)
            .setTimeZone(TimeZone.getTimeZone("GMT+09"))
        requireView().findViewById<SingleDateAndTimePicker>(R.id.single_day_picker)
            .setDisplayYears(false)
        requireView().findViewById<SingleDateAndTimePicker>(R.id.single_day_picker)
            .setIsAmPm(false)
        // This is set after the locale and time zone, so the wheels open on selectedDate as read
        // in GMT+09.
        requireView().findViewById<SingleDateAndTimePicker>(R.id.single_day_picker)
            .setDefaultDate(selectedDate)
        // The listener reuses the same GMT+09 formatter, so the label stays consistent with its
        // first value.
        requireView().findViewById<SingleDateAndTimePicker>(R.id.single_day_picker)
            .addOnDateChangedListener(SingleDateAndTimePicker.OnDateChangedListener { displayed, date ->
            selectedDate = date

            requireView().findViewById<TextView>(R.id.tvTimeSelected).text =
                dateFormat.format(selectedDate)
        })

        // The save button passes this fragment and action 0 to ScheduleSaveClickListener.
        requireView().findViewById<TextView>(R.id.btnSetTimeCast).setOnClickListener(ScheduleSaveClickListener(this, 0))
    }

    override fun showContent(mHeader: RelativeLayout?, msg: String, showClose: Boolean) {
        e_2.A(mHeader, msg, showClose)
    }

    override fun showDialogContent(mHeader: UserFollowBinding, msg: String, showLeft: Boolean, show: Boolean) {
        e_2.B(this, mHeader, msg, showLeft, show)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is built in onCreate, so it exists before the view and the save button are set up.
        presenter = RoomSchedulePresenter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onScheduleUpdated(schedule: RoomScheduleDTO?) {
        // A null result is ignored and no navigation happens.
        schedule?.let { finishWithSchedule(it) }
    }

    override fun onScheduleAdded(schedule: RoomScheduleDTO?) {

    }

    override fun onScheduleDeleted(schedule: RoomScheduleDTO?) {
        schedule?.let {
            // The room is changed in place before finishing, so any screen that holds this room
            // sees scheduleType 1.
            room?.scheduleType = 1
            finishWithSchedule(it)
        }
    }

    override fun showScheduleError(msg: String) {

    }

    private fun finishWithSchedule(schedule: RoomScheduleDTO) {
        // In create mode with a null room, nothing happens.
        if (createMode) {
            room?.let { room ->
                activity().addFragment(
                    AppContextHolder.newInviteFriendFragment(room.apply {
                        // apply writes date_latest into the same room object that is passed to the
                        // new fragment.
                        scheduleDate = schedule.date_latest
                    }), true
                )
            }

        } else {
            // Back is called twice, so this screen and the one beneath it are both dismissed.
            activity().onBackPressed()
            activity().onBackPressed()
        }
    }

}
