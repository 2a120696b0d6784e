package app.base

import java.util.Locale

/** Formats study and timer durations given in seconds. */
object TimeFormatter {

    /**
     * "h:mm:ss" (e.g. 3725 → "1:02:05"); with [withoutHours] the minutes carry the hours instead,
     * as a count-down shows them ("62:05").
     */
    @JvmStatic
    @JvmOverloads
    fun formatTime(seconds: Long, withoutHours: Boolean = false): String {
        val total = if (seconds < 0L) 0L else seconds
        val secs = total % 60
        return if (withoutHours) {
            String.format(Locale.US, "%02d:%02d", total / 60, secs)
        } else {
            String.format(Locale.US, "%d:%02d:%02d", total / 3600, (total / 60) % 60, secs)
        }
    }
}
