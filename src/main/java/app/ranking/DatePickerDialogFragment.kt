/*
 * Dialog for choosing a report period, driven by the reportType, selectedDate and beginDateMillis
 * arguments. Month and week modes build labelled periods from the begin date up to today into
 * items, oldest first, show them on the wheel and preselect the current choice. Day mode hides
 * nothing and instead sets up the calendar picker on the selected start date, limited to dates
 * from the begin date to now. Wheel and calendar changes go to their listeners; Submit hands the
 * choice on.
 */
package app.ranking

import android.view.View
import androidx.core.os.bundleOf
import app.args.argument
import app.util.DateUtils
import app.ui2.BaseDialogFragment2
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.TimeUnitReportDTO
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DatePickerDialogFragment : BaseDialogFragment2(R.layout.dialog_report_date_picker, false) {
    companion object {}

    private val binding by com.bumptech.glide.d_2.k0(this, DatePickerDialogBinder)

    var selectedDate: TimeUnitReportDTO by argument()
    var reportType: String by argument()
    var beginDateMillis: Long by argument()

    /**
     * Filled by setupViews, oldest first; wheel value v stands for items[v - 1].
     */
    @JvmField
    val items: MutableList<TimeUnitReportDTO> = mutableListOf()

    override fun setupViews() {
        binding.firstButton.setOnClickListener {
            dismiss()
        }
        // Submits selectedDate, which the wheel and the calendar keep to the user's choice.
        binding.secondButton.setOnClickListener(DatePickerClickListener(this, 1))
        when (reportType) {
            "month" -> {
                binding.numberPicker.visibility = View.VISIBLE
                binding.datePicker.visibility = View.INVISIBLE
                val thisTime = Calendar.getInstance()
                // beginTime is moved to the first day of the begin month so that the begin month
                // itself passes the loop test.
                val beginTime = Calendar.getInstance()
                beginTime.timeInMillis = beginDateMillis
                beginTime[Calendar.DATE] = 1
                val dateFormat1 = SimpleDateFormat("yyyy年M月", Locale.getDefault())

                // Walks back month by month from the current month to the begin month
                val list = mutableListOf<TimeUnitReportDTO>()
                // Each pass labels the month thisTime is in, records its first and last day, then
                // steps back into the month before. As thisTime then sits on the 28th or later of
                // that month, the loop runs while that month is not before the begin month. With
                // the begin date two months back this gives three items, and as a do-while it
                // always gives at least the current month.
                do {
                    val date1 = dateFormat1.format(thisTime.time)
                    thisTime[Calendar.DATE] = 1
                    val beginDate = thisTime.time
                    thisTime.add(Calendar.MONTH, 1)
                    // Adding a month to the 1st and then subtracting a day gives the month's last
                    // day, whether it has 28, 30 or 31 days.
                    thisTime.add(Calendar.DATE, -1)
                    val endDate = thisTime.time
                    val begin = DateUtils.formatDate("yyyy.MM.dd", beginDate)
                    val end = DateUtils.formatDate("yyyy.MM.dd", endDate)
                    // Inserting at index 0 keeps the list oldest first while the loop walks
                    // backwards.
                    list.add(0, TimeUnitReportDTO(date1, begin, end))
                    thisTime.add(Calendar.MONTH, -1)
                } while (thisTime.time >= beginTime.time)

                items.addAll(list)
                val dateStrings =
                    Array(items.size) { index -> items[index].label }

                binding.numberPicker.displayedValues = dateStrings
                // Values run from 1 to the item count, so value 1 shows the oldest period.
                binding.numberPicker.minValue = 1
                binding.numberPicker.maxValue = binding.numberPicker.displayedValues.size

                // A match at index 2 gives value 3; with no match indexOfFirst gives -1, so the
                // value is 0.
                binding.numberPicker.value =
                    1 + items.indexOfFirst { it.label == selectedDate.label }

                binding.numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                    NumberPickerChangeListener(this, 0).onValueChange(newVal)
                    val map = mapOf(
                        "oldVal" to oldVal,
                        "newVal" to newVal,
                    )
                    // Month mode also sends the old and new positions under PAGE; the chosen item
                    // goes under DATES on Submit, as in week mode.
                    sendResult(RESULT_KEY, bundleOf(ExtraKeys.PAGE to map))
                }
            }
            "week" -> {
                binding.numberPicker.visibility = View.VISIBLE
                binding.datePicker.visibility = View.INVISIBLE
                val thisTime = Calendar.getInstance()
                val beginTime = Calendar.getInstance()
                beginTime.firstDayOfWeek = Calendar.MONDAY
                beginTime.timeInMillis = beginDateMillis
                // beginTime uses Monday as the week start, so this Monday is the one
                // on or before the begin date.
                beginTime[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
                val dateFormat1 = SimpleDateFormat("yyyy年M月d日", Locale.getDefault())

                var firstIteration = true
                val list = mutableListOf<TimeUnitReportDTO>()
                thisTime.firstDayOfWeek = Calendar.MONDAY

                // The first pass covers this week from Monday to now; each later pass covers
                // Monday to Sunday of an earlier week. After every pass thisTime steps back one
                // week, and the loop runs on while that instant is not before beginTime.
                do {
                    // thisTime may hold a Sunday here, and with Monday as the week start, setting
                    // the day moves it back to that week's Monday.
                    thisTime[Calendar.DAY_OF_WEEK] = thisTime.firstDayOfWeek
                    val beginDate = thisTime.time
                    // The current week ends today, earlier weeks end on Sunday
                    val endDate = if (firstIteration) {
                        firstIteration = false
                        Date()
                    } else {
                        // Adding 6 days to the Monday gives the Sunday, and thisTime is left on
                        // it, so the week step below lands on the previous Sunday.
                        thisTime.add(Calendar.DAY_OF_WEEK, 6)
                        thisTime.time
                    }
                    val date1 =
                        dateFormat1.format(beginDate) + "-" + dateFormat1.format(endDate)
                    val begin = DateUtils.formatDate("yyyy.MM.dd", beginDate)
                    val end = DateUtils.formatDate("yyyy.MM.dd", endDate)
                    list.add(0, TimeUnitReportDTO(date1, begin, end))
                    thisTime.add(Calendar.WEEK_OF_YEAR, -1)
                } while (thisTime.time >= beginTime.time)

                items.addAll(list)
                val dateStrings =
                    Array(items.size) { index -> items[index].label }

                binding.numberPicker.displayedValues = dateStrings
                binding.numberPicker.minValue = 1
                binding.numberPicker.maxValue = binding.numberPicker.displayedValues.size

                binding.numberPicker.value =
                    1 + items.indexOfFirst { it.label == selectedDate.label }

                binding.numberPicker.setOnValueChangedListener { picker, oldVal, newVal ->
                    NumberPickerChangeListener(this, 1).onValueChange(newVal)
                }
            }
            "day" -> {
                val datePicker = binding.datePicker
                // An empty string, a parse failure or a null result all fall back to Date(0), the
                // epoch.
                val date = selectedDate.startDate.let { dateString ->
                    try {
                        if (dateString.isNotEmpty()) {
                            val pattern = "yyyy.MM.dd"
                            // The string is read as a Japan-time date so that it matches the
                            // GMT+09 calendar below.
                            SimpleDateFormat(pattern, Locale.JAPAN).also {
                                it.timeZone = TimeZone.getTimeZone("GMT+09")
                            }.parse(dateString)
                        } else {
                            // Error
                            Date(0)
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        // Error
                        Date(0)
                    } ?: Date(0) // Error
                }
                // Using the same time zone as the parse keeps the year, month and day fields on
                // the date that was written.
                val calendar = Calendar.getInstance().also {
                    it.timeZone = TimeZone.getTimeZone("GMT+09")
                    it.time = date
                }

                // Calendar.MONTH is zero-based, the same as DatePicker.init expects, so it needs
                // no adjustment.
                binding.datePicker.init(
                    calendar[Calendar.YEAR],
                    calendar[Calendar.MONTH],
                    calendar[Calendar.DAY_OF_MONTH],
                    DateChangedListener(this)
                )
                // The earliest choice is the begin date and the latest is the moment the dialog
                // opens.
                datePicker.minDate = beginDateMillis
                datePicker.maxDate = System.currentTimeMillis()
            }
        }
    }
}
