package app.format

import java.util.Locale

/** Formats a report's study total given in seconds. */
object TimeFormatter {

    /**
     * Hours and minutes as four space-separated parts, "h 時間 mm 分" (e.g. 5400 → "1 時間 30 分"),
     * so the report card can enlarge the numbers; leftover seconds are dropped.
     */
    @JvmStatic
    fun formatTime(seconds: Long): String {
        val total = if (seconds < 0L) 0L else seconds
        return String.format(Locale.US, "%d 時間 %02d 分", total / 3600, total % 3600 / 60)
    }
}
