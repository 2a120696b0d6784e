/*
 * Drives a create-room form with a room name, a room-type radio trio, a schedule radio trio (none,
 * once or periodic) and weekday checkboxes, plus a submit button that is enabled only when the
 * required inputs are present. The form's state lives in scheduleType, scheduledTimeMillis and
 * selectedWeekdayViews. Radio clicks, picker results and checkbox changes each update that state
 * and then call updateSubmitEnabled. Picker results arrive as bundles under DATE_PICKER_REQUEST
 * and TIME_PICKER_REQUEST and are shown in tvReservationDate in the GMT+09 zone. Subclasses
 * implement onOptionSelected, which runs on submit.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.core.view.children
import androidx.core.widget.addTextChangedListener
import app.binding.CreateRoomBinding
import app.binding.UserFollowBinding
import app.common.AppHelper
import jp.co.benesse.brabebex.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * ルーム作成画面
 */
internal abstract class CreateRoomFragment : BaseFragment(R.layout.fragment_create_room), ContentDisplay {
    /**
     * 予定種別（1: 1回のみ、2: 定期）
     */
    var scheduleType = 2

    /**
     * Sets of clickListener
     */
    val clickListener = ScheduleClickListener()

    /**
     * 予約日時
     */
    var scheduledTimeMillis:Long = 0

    /**
     * The delegate is given this fragment and CreateRoomBindingFactory, whose invoke throws
     * NullPointerException if any required child of the layout is absent.
     */
    val binding: CreateRoomBinding by com.bumptech.glide.d_2.k0(this, CreateRoomBindingFactory)

    /**
     * 選択された曜日View
     */
    val selectedWeekdayViews = HashSet<View>()

    /**
     * 予約日時を表示用の文字列に変換します。予定種別が1回のみ・定期以外の場合はnullを返します。
     */
    fun formatScheduledTime():String?{
        // Types other than 1 and 2, such as the 0 set for no schedule, give null. For 1 and 2 the
        // stored millis are printed in GMT+09, so the initial value 0 becomes 1970-01-01 09:00.
        if (scheduleType != 1 && scheduleType != 2) {
            return null
        }
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.JAPAN)
        dateFormat.timeZone = TimeZone.getTimeZone("GMT+09")
        return dateFormat.format(Date(scheduledTimeMillis))
    }

    /**
     * Validate room name
     */
    fun validateRoomName(roomName:String):Boolean{
        // When bd.t_2.q returns true for the name, the method shows the warning dialog and returns
        // false; any other result passes.
        if(bd.t_2.q(roomName)){
            AppHelper.showOkDialog(requireContext(), getString(R.string.warning_validate_room_name))
            return false
        }
        return true
    }

    /**
     * 選択したオプションに応じた処理を実施します。
     */
    abstract fun onOptionSelected(view:View)

    override fun onViewCreated(view:View, savedInstanceState:Bundle?){
        // 各種ボタンの表示切替
        binding.run {
            super.onViewCreated(view, savedInstanceState)

            edtRoomName.addTextChangedListener{
                updateSubmitEnabled()
            }
            // The all-users option starts out checked, and the inner listener's checkOnly keeps
            // the room-type trio mutually exclusive.
            rbtAllUsers.isChecked = true
            rbtAllUsers.setOnClickListener(clickListener)
            rbtLimitedRoom.setOnClickListener(clickListener)
            rbtOnlyFollow.setOnClickListener(clickListener)
            rbtNoSchedule.setOnClickListener(app.ui2.ScheduleClickListener(this@CreateRoomFragment, 0))
            rbtScheduleOnce.setOnClickListener(app.ui2.ScheduleClickListener(this@CreateRoomFragment, 0))
            rbtSchedulePeriodically.setOnClickListener(app.ui2.ScheduleClickListener(this@CreateRoomFragment, 0))

            tvReservationDate.setOnClickListener { showDateTimePicker() }

            btnSubmit.setOnClickListener { onOptionSelected(it) }
        }

        // 日時選択ダイアログ
        com.bumptech.glide.e_2.Q(this, "DATE_PICKER_REQUEST") { _, bundle ->
            val dateTimeUnixMillis =  bundle.getLong(AppConst.REQUEST_SELECTED_DATE_MILLIS)
            // Bundle.getLong returns 0 when the key is absent, so a result without it stores the
            // epoch.
            scheduledTimeMillis = dateTimeUnixMillis
            // Uses the same pattern and zone as formatScheduledTime, so for a date result the
            // label matches that method's output.
            binding.tvReservationDate.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.JAPAN).apply {
                timeZone = TimeZone.getTimeZone("GMT+09")
            }.format(Date(dateTimeUnixMillis))
            updateSubmitEnabled()
        }
        // 時刻選択ダイアログ（定期）: the chosen hours and minutes on the day already stored, in the
        // same GMT+09 zone that formatScheduledTime writes.
        com.bumptech.glide.e_2.Q(this, "TIME_PICKER_REQUEST") { _, bundle ->
            if (bundle.getBoolean("cancelled")) return@Q
            // A cancelled result has already returned, leaving everything unchanged. Seconds and
            // milliseconds stay as they were. For example, with 0 stored, hours 7 and minutes 5
            // give 1970-01-01 07:05 at GMT+09, which is -6,900,000 ms, and the label shows 07:05.
            val calendar = java.util.Calendar.getInstance(TimeZone.getTimeZone("GMT+09"))
            calendar.timeInMillis = scheduledTimeMillis
            calendar.set(java.util.Calendar.HOUR_OF_DAY, bundle.getInt("hours"))
            calendar.set(java.util.Calendar.MINUTE, bundle.getInt("minutes"))
            scheduledTimeMillis = calendar.timeInMillis
            binding.tvReservationDate.text = String.format(Locale.JAPAN, "%02d:%02d", bundle.getInt("hours"), bundle.getInt("minutes"))
            updateSubmitEnabled()
        }
        // 曜日チェックボックスの選択状態を監視

        binding.chipGroupWeek.children.forEach { child ->
            (child as CheckBox).setOnCheckedChangeListener { c, isChecked ->
                if (isChecked) {
                    // Every child of chipGroupWeek must be a CheckBox, or the cast above throws
                    // ClassCastException. The set holds views, so checking the same box twice
                    // keeps a single entry.
                    selectedWeekdayViews.add(c)
                } else {
                    selectedWeekdayViews.remove(c) // 未選択の場合は削除
                }
                updateSubmitEnabled()
            }
        }
    }

    /**
     * Opens the time picker for a periodic schedule, or the date picker for a one-off one.
     */
    fun showDateTimePicker() {
        // Uses the top-level app.ui2.ScheduleClickListener rather than the inner class, with 1 as
        // its second argument, and passes tvReservationDate as the clicked view.
        app.ui2.ScheduleClickListener(this, 1).onClick(binding.tvReservationDate)
    }

    /**
     * Only a one-off schedule (type 1) is checked, and a time earlier than now shows an alert and
     * returns false. For any other type the result is true, whatever scheduledTimeMillis holds.
     */
    fun isScheduleTimeInFuture():Boolean{
        if (scheduleType == 1) {
            if(scheduledTimeMillis < Date().time){
                AppHelper.showAlertDialogDefaults(requireContext(), R.string.label_action_ok, getString(R.string.please_specify_time_in_future), false, null, 56)
                return false
            }
        }
        return true
    }

    /**
     * Each selected view's tag must be a numeric String; any other tag throws ClassCastException
     * or NumberFormatException. The order follows HashSet iteration, and no selection gives an
     * empty list.
     */
    fun getSelectedWeekdays():ArrayList<Int>?{
        if (scheduleType == 2) {
            val weekdayIds = selectedWeekdayViews.mapTo(ArrayList<Int>(selectedWeekdayViews.size)) { view ->
                Integer.parseInt(view.tag as String)  // タグ（文字列）を取り出して整数に変換
            }
            return weekdayIds
        }
        return null
    }

    fun updateSubmitEnabled() {
        // For example, with the name "a", type 2, a filled date label and no weekday checked,
        // dateTimeEntered is false and the button stays disabled; with type 0 the name alone
        // enables it.
        val rooNameEntered = binding.edtRoomName.text.isNotEmpty()
        val dateTimeEntered = when(scheduleType){
            1 -> {
                binding.tvReservationDate.text.isNotEmpty()
            }
            2 -> {
                binding.tvReservationDate.text.isNotEmpty() && selectedWeekdayViews.isNotEmpty()
            }
            else -> true
        }
        binding.btnSubmit.isEnabled = rooNameEntered && dateTimeEntered
    }

    /**
     * Show & hide content.
     */
    override fun showContent(layout:RelativeLayout, title:String, isShow:Boolean) {
        com.bumptech.glide.e_2.A(layout, title, isShow)
    }

    /**
     * Show dialog content.
     */
    override fun showDialogContent(viewBinding:UserFollowBinding, title:String, isProgressShow:Boolean, isBackBtnShow:Boolean){
        com.bumptech.glide.e_2.B(this, viewBinding, title, isProgressShow, isBackBtnShow)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * RadioButton 選択時の処理
     */
    inner class ScheduleClickListener : View.OnClickListener {
        /**
         * A null view does nothing, not even updateSubmitEnabled. Schedule ids set scheduleType
         * and section visibility: once shows only the time section, periodic shows both sections
         * and none hides both. Room-type ids only move the check, and any other id just refreshes
         * the button.
         */
        override fun onClick(clickedView:View?){
            clickedView?.let{
                when(clickedView?.id) {
                    R.id.rbt_schedule_once -> {
                        scheduleType = 1
                        checkOnly(it, binding.rbtScheduleOnce, binding.rbtSchedulePeriodically, binding.rbtNoSchedule)
                        binding.layoutScheduleWeek.visibility = View.GONE
                        binding.layoutScheduleTime.visibility = View.VISIBLE
                    }
                    R.id.rbt_schedule_periodically -> {
                        scheduleType = 2
                        checkOnly(it, binding.rbtScheduleOnce, binding.rbtSchedulePeriodically, binding.rbtNoSchedule)
                        binding.layoutScheduleWeek.visibility = View.VISIBLE
                        binding.layoutScheduleTime.visibility = View.VISIBLE
                    }
                    R.id.rbt_no_schedule -> {
                        // 予定なし
                        scheduleType = 0
                        checkOnly(it, binding.rbtScheduleOnce, binding.rbtSchedulePeriodically, binding.rbtNoSchedule)
                        binding.layoutScheduleWeek.visibility = View.GONE
                        binding.layoutScheduleTime.visibility = View.GONE
                    }
                    R.id.rbt_only_follow -> {
                        checkOnly(it, binding.rbtAllUsers, binding.rbtLimitedRoom, binding.rbtOnlyFollow)
                    }
                    R.id.rbt_all_users -> {
                        checkOnly(it, binding.rbtAllUsers, binding.rbtLimitedRoom, binding.rbtOnlyFollow)
                    }
                    R.id.rbt_limited_room -> {
                        checkOnly(it, binding.rbtAllUsers, binding.rbtLimitedRoom, binding.rbtOnlyFollow)
                    }
                }
                updateSubmitEnabled()
            }
        }

        /**
         * 指定したRadioButtonのみを選択状態にします。
         */
        private fun checkOnly(checked:View, vararg buttons:RadioButton) {
            // Compares by identity, so only the clicked button ends up checked; if it is not among
            // the buttons, all of them are unchecked.
            buttons.forEach { button -> button.isChecked = button === checked }
        }
    }

}
