package app.time

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import java.util.Locale

/**
 * Formats study times given in seconds, and holds the shared default callbacks of the stream
 * helpers.
 */
object TimeFormatter {

    /** Mapper used when none is given: hands the value on unchanged. */
    @JvmField
    val defaultMapper: Function<Any?, Any?> = Functions.identity()

    /** Error handler of background polls: the failure is only logged, the screen goes on. */
    @JvmField
    val errorConsumer: Consumer<Throwable> = Consumer { it.printStackTrace() }

    /** Timer text: "mm:ss", or "h:mm:ss" when `withHours` is set or the time reaches an hour. */
    @JvmStatic
    fun formatTime(seconds: Long, withHours: Boolean): String {
        val s = if (seconds < 0) 0 else seconds
        val hours = s / 3600
        val minutes = s % 3600 / 60
        val secs = s % 60
        return if (withHours || hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, secs)
        }
    }

    /**
     * A day's study total for the quick report, "h 時間 mm 分": the report sets the numbers (the
     * first and third space-separated parts) larger than the units.
     */
    @JvmStatic
    fun formatDuration(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        return String.format(Locale.JAPAN, "%d 時間 %02d 分", s / 3600, s % 3600 / 60)
    }

    /** Duration text: "h:mm", or "h:mm:ss" with `withSeconds`. */
    @JvmStatic
    fun formatDuration(seconds: Long, withSeconds: Boolean): String {
        val s = if (seconds < 0) 0 else seconds
        val hours = s / 3600
        val minutes = s % 3600 / 60
        return if (withSeconds) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, s % 60)
        } else {
            String.format(Locale.US, "%d:%02d", hours, minutes)
        }
    }

    /** Total study time as hours and minutes, e.g. "12時間05分". */
    @JvmStatic
    fun formatStudyTime(seconds: Long): String = seconds.formatStudyTime(false)
}

/** Study time in seconds as "h時間mm分", with "ss秒" added when `withSeconds` is set. */
fun Long.formatStudyTime(withSeconds: Boolean): String {
    val s = if (this < 0) 0 else this
    val hours = s / 3600
    val minutes = s % 3600 / 60
    return if (withSeconds) {
        String.format(Locale.JAPAN, "%d時間%02d分%02d秒", hours, minutes, s % 60)
    } else {
        String.format(Locale.JAPAN, "%d時間%02d分", hours, minutes)
    }
}

fun Int.formatStudyTime(withSeconds: Boolean): String = toLong().formatStudyTime(withSeconds)
