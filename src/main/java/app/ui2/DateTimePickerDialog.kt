/*
 * Date-and-time dialog that sends its answer through dispatchResult with DateApiMapper and then
 * closes itself: null on cancel, the picked Date on submit.
 */
package app.ui2

import com.github.florent37.singledateandtimepicker.widget.DateWithLabel as TodayLabel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import jp.co.benesse.brabebex.R

class DateTimePickerDialog : BaseDialogFragment2(R.layout.dialog_time_date_picker, false) {

    val binding by viewBinding(TimeDatePickerBinder)

    private val selectedDateTime by arg<Long>()

    override fun setupViews() {
        binding.btnCancel.setOnClickListener {
            dispatchResult(DateApiMapper(), null)
            dismissAllowingStateLoss()
        }

        binding.btnSubmit.setOnClickListener {
            // Falls back to the current time when the picker has no date.
            val date: Date = binding.pickerDate.date ?: Date()
            dispatchResult(DateApiMapper(), date)
            dismissAllowingStateLoss()
        }

        binding.pickerDate.apply {
            // A zero or negative argument starts the picker at the current time.
            val selectedDate = if (selectedDateTime > 0L) {
                Date(selectedDateTime)
            } else {
                Date()
            }

            setTodayText(
                TodayLabel(getString(R.string.label_today_calendar), Date())
            )
            setDefaultDate(selectedDate)
            // Shown in fixed GMT+09 whatever the device's zone, with 24-hour times.
            setTimeZone(TimeZone.getTimeZone("GMT+09"))
            setDayFormatter(SimpleDateFormat("M月d日 (EEE)", Locale.JAPAN))
            setIsAmPm(false)
        }
    }
}
