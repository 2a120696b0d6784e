/*
 * Shows a one-time booking time picker for a room, preset from the room's stored schedule date
 * read in Japan time. onViewCreated sets up the toolbar and turns scheduleDate into the picker's
 * default date. It then configures the picker for Japanese 24-hour display and writes the
 * formatted date into the summary line. showSelectedDate rewrites that same line with the same
 * pattern, so both paths keep one format.
 */
package app.openroom2

import app.args.argument
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import app.binding.UserFollowBinding
import app.booking.IndexedAction
import app.ui.action.ClickActionListener
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.RoomDTO

class CustomPickerOneTimeFragment : BaseFragment(R.layout.custom_picker_one_time), ContentDisplay {

    companion object {
        fun newInstance(roomDto: RoomDTO): CustomPickerOneTimeFragment {
            val fragment = CustomPickerOneTimeFragment().apply {
                this.roomDTO = roomDto
            }
            return fragment
        }
    }

    val binding by viewBinding(CustomPickerOneTimeBindFunction)
    var roomDTO: RoomDTO by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        showDialogContent(
            binding.toolbar,
            getString(R.string.label_one_time_booking_cast),
            true,
            true
        )
        binding.apply {
            // 予約日時が未設定なら現在時刻、空または解析できなければ 0 を初期値にする
            val scheduleDate = roomDTO.scheduleDate
            val minDate = if (scheduleDate != null) {
                var parsedDate: Date? = null
                if (!TextUtils.isEmpty(scheduleDate)) {
                    try {
                        // The pattern needs seconds, so text lacking them throws ParseException.
                        // The catch then leaves parsedDate null, and the fallback below yields
                        // Date(0L), the epoch.
                        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
                        format.timeZone = TimeZone.getTimeZone("GMT+09")
                        parsedDate = format.parse(scheduleDate) ?: Date(0L)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                parsedDate ?: Date(0L)
            } else {
                Date()
            }

            timePicker.setDayFormatter(SimpleDateFormat("M月d日 (EEE)", Locale.JAPAN))
            timePicker.setCustomLocale(Locale.JAPAN)
            timePicker.setTimeZone(TimeZone.getTimeZone("GMT+09"))
            // 24-hour mode, matching the HH pattern used for the summary text.
            timePicker.setIsAmPm(false)
            timePicker.setDefaultDate(minDate)
            timePicker.addOnDateChangedListener(IndexedAction(this@CustomPickerOneTimeFragment, 1))

            val sdf: DateFormat = SimpleDateFormat("yyyy年M月d日 (EEE) HH:mm", Locale.JAPAN)
            sdf.timeZone = TimeZone.getTimeZone("GMT+09")
            // Reads the date back from the picker after setDefaultDate, so the first summary shows
            // what the picker holds, in the same pattern showSelectedDate uses.
            val formattedDateTime = sdf.format(timePicker.date) // 日時部分をフォーマット
            selectedTimeView.text = formattedDateTime
            titleView.setOnClickListener(ClickActionListener(this@CustomPickerOneTimeFragment, 15))
        }
    }

    override fun showContent(layout: RelativeLayout, title: String, isShow: Boolean) {
        com.bumptech.glide.e_2.A(layout, title, isShow)
    }

    override fun showDialogContent(binding: UserFollowBinding, title: String, showBackButton: Boolean, showCancelButton: Boolean) {
        com.bumptech.glide.e_2.B(this, binding, title, showBackButton, showCancelButton)
    }

    /** Shows date in the summary line, in the same Japan-time format as the initial value. */
    fun showSelectedDate(date: Date) {
        val sdf: DateFormat = SimpleDateFormat("yyyy年M月d日 (EEE) HH:mm", Locale.JAPAN)
        sdf.timeZone = TimeZone.getTimeZone("GMT+09")
        binding.selectedTimeView.text = sdf.format(date)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
