package jp.co.calsazo.brabebex.model.home

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The home report graph: minutes studied this week, and one entry a day for this week, last week
 * and the average of last week. totalTime is in minutes.
 */
data class HomeReportDTO(
    @SerializedName("total_time_this_week")
    val totalTime: Long = 0,
    @SerializedName("this_week")
    val thisWeek: List<DayTime> = emptyList(),
    @SerializedName("last_week")
    val lastWeek: List<DayTime> = emptyList(),
    @SerializedName("average_last_week")
    val averageLastWeek: List<DayTime> = emptyList()
) {

    /** Minutes studied on one date ("yyyy-MM-dd"). */
    data class DayTime(
        @SerializedName("date")
        val date: String = "",
        @SerializedName("time")
        val time: Int = 0
    ) {
        /** The day of the week of date, as the graph's bottom label; empty if date doesn't parse. */
        val weekDay: String
            get() = try {
                val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date)
                if (day == null) "" else SimpleDateFormat("E", Locale.getDefault()).format(day)
            } catch (e: java.text.ParseException) {
                ""
            }
    }
}
